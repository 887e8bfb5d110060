/*
 * Builds the personal-space tab: a profile header, a grid of option tiles, four count shortcuts
 * and two lists of tappable rows. loadData runs on every onResume. It rebuilds the lists and the
 * grid, and only when a cached login exists it also fetches the profile and four counts. Each
 * network callback checks that the fragment is still added before touching bindingView. The loaded
 * profile is kept in the static mUserDetailBean, which the section list's fallback click handler
 * reads. A static activation-code dialog is built lazily from that handler and torn down, with the
 * other static fields, in onDestroy.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.bean.MainBean;
import com.cynodex.youshiyun.databinding.LayoutActiveraolosBinding;
import com.cynodex.youshiyun.databinding.OwnFragmentBinding;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.project.ProjectListActivity;
import com.cynodex.youshiyun.ui.action.setting.SettingActivity;
import com.cynodex.youshiyun.ui.action.setting.SuggestionActivity;
import com.cynodex.youshiyun.ui.adapter.AdpOptioonModeMain;
import com.cynodex.youshiyun.ui.fragment.util.GetBeaninterface;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NUserDetailBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class OwnFragment extends BasePagerFragment<OwnFragmentBinding> {

    /**
     * Returns a new instance on each call; nothing is cached here.
     */
    public static OwnFragment getInstance() {
        return new OwnFragment();
    }


    @Override
    public int setContent() {
        return R.layout.own_fragment;
    }

    @Override
    public void initView() {
        showContentView();
    }

    @Override
    public void loadData() {
        // The lists and the grid are rebuilt on every call, so each resume replaces the adapters
        // and click listeners instead of adding to them.
        initHeadmode();
        initOptions();
        initSection();
        initFunction();
        initMessage();

        // Without a cached login the four count requests are skipped, and the count views keep
        // whatever text they already show.
        if (AppApplication.getInstance().getCacheUserDate() != null){
            getCoursSatatics();
            getMyActiveCount();
            getMyRelease();
            getMyProject();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the whole load each time the fragment resumes, for example after coming back
        // from the settings, feedback or profile screens started from here.
        loadData();
    }

    private void initMessage() {
    }

    private void initFunction() {
        //功能区
        List<FunctionItem> lFunctionItems = new ArrayList<>();
        // Rows keep list order, with feedback first (id 1) and settings second (id 0); the click
        // handler below dispatches on id, not on position.
        FunctionItem item = new FunctionItem();
        item.setId(1);
        item.setTitle("意见反馈");
        item.setLocIconid(R.drawable.feedback);
        item.setDsce("功能异常或建议");
        lFunctionItems.add(item);
        FunctionItem lFunctionItem = new FunctionItem();
        lFunctionItem.setId(0);
        lFunctionItem.setTitle("设置");
        lFunctionItem.setLocIconid(R.drawable.shezhi);
        lFunctionItem.setDsce("点击设置");
        lFunctionItems.add(lFunctionItem);


        ChooserItemAdapter lChooserItemAdapter = new ChooserItemAdapter();
        // Setting this callback makes getView skip its title-based fallback, so click handling for
        // these two rows lives only here.
        lChooserItemAdapter.setGetBeaninterface(new GetBeaninterface<FunctionItem, ViewHolder>() {
            @Override
            public void onBindViewHolder(ViewHolder pViewHolder, final int position, FunctionItem pFunctionItem) {
                pViewHolder.rootViiew.setOnClickListener(v -> {
                    // The id is read from the captured list at the clicked position; any id other
                    // than 0 or 1 does nothing.
                    switch (lFunctionItems.get(position).getId()) {
                        case 0:
                            startActivity(new Intent(getActivity(), SettingActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), SuggestionActivity.class));
                            break;
                    }
                });
            }
        });
        lChooserItemAdapter.setItemList(lFunctionItems);
        bindingView.lvFunctionOwnFg.setAdapter(lChooserItemAdapter);


    }

    private void initSection() {
        List<FunctionItem> lFunctionItems = new ArrayList<>();
        FunctionItem lFunctionItem = new FunctionItem();
        // Both section rows carry id 0, so they can only be told apart by title.
        lFunctionItem.setId(0);
        lFunctionItem.setTitle("我的个人资料");
        lFunctionItem.setLocIconid(R.drawable.gerenziliao);
        lFunctionItem.setDsce("修改个人资料");
        lFunctionItems.add(lFunctionItem);

        FunctionItem lFunctionItem1 = new FunctionItem();
        lFunctionItem1.setId(0);
        lFunctionItem1.setTitle("我的个人成长");
        lFunctionItem1.setLocIconid(R.drawable.chengzhangjilu);
        lFunctionItem1.setDsce("查看我的个人成长");
        lFunctionItems.add(lFunctionItem1);

        // No callback is set, so getView attaches its fallback listener that switches on the exact
        // title strings; a title changed here must be changed in that switch too.
        ChooserItemAdapter lChooserItemAdapter = new ChooserItemAdapter();
        lChooserItemAdapter.setItemList(lFunctionItems);
        bindingView.lvSetionOwnFg.setAdapter(lChooserItemAdapter);
    }

    private void initOptions() {
        // Four tiles with ids 1, 2, 3 and 5, each with a drawable and a title.
        MainBean.OptionBean lOptionBean1 = new MainBean.OptionBean();
        List<MainBean.OptionBean.OptBean> lOptBeans = new ArrayList<>();
        MainBean.OptionBean.OptBean lOptBean = new MainBean.OptionBean.OptBean();
        lOptBean.setLocid(R.drawable.sequn);
        lOptBean.setTitle("社群");
        lOptBean.setId(1);
        lOptBeans.add(lOptBean);
        MainBean.OptionBean.OptBean lOptBean1 = new MainBean.OptionBean.OptBean();
        lOptBean1.setLocid(R.drawable.haoyou);
        lOptBean1.setTitle("好友");
        lOptBean1.setId(2);
        lOptBeans.add(lOptBean1);
        MainBean.OptionBean.OptBean lOptBean2 = new MainBean.OptionBean.OptBean();
        lOptBean2.setLocid(R.drawable.shouchang);
        lOptBean2.setTitle("收藏");
        lOptBean2.setId(3);
        lOptBeans.add(lOptBean2);

        MainBean.OptionBean.OptBean lOptBean4 = new MainBean.OptionBean.OptBean();
        lOptBean4.setLocid(R.drawable.guanli);
        lOptBean4.setTitle("管理");
        lOptBean4.setId(5);
        lOptBeans.add(lOptBean4);
        lOptionBean1.setOptBeans(lOptBeans);

        RecyclerView.LayoutManager lManager;
        // The column count is chosen to divide the tile count, trying 3, then 4, then 5, and
        // falling back to 4. With the four tiles here, 4 % 3 is 1 and 4 % 4 is 0, so the grid gets
        // 4 columns in a single row; six tiles would give 3 columns.
        int size = lOptionBean1.getOptBeans().size();
        if (size % 3 == 0) {
            lManager = new GridLayoutManager(getContext(), 3);
        } else if (size % 4 == 0) {
            lManager = new GridLayoutManager(getContext(), 4);
        } else if (size % 5 == 0) {
            lManager = new GridLayoutManager(getContext(), 5);
        } else {
            lManager = new GridLayoutManager(getContext(), 4);
        }
        bindingView.rvOptionOwnFg.setLayoutManager(lManager);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip relayout of the container.
        bindingView.rvOptionOwnFg.setHasFixedSize(true);
        AdpOptioonModeMain lAdpOptioonModeMain=new AdpOptioonModeMain(getActivity(),lOptionBean1.getOptBeans());
        lAdpOptioonModeMain.setOptionModeMain((holder,position1,pBean)->{
            holder.rootView.setOnClickListener(v->{
                switch (pBean.getTitle()) {
                    case "社群":
                        return;
                    case "好友":
                        return;
                    case "收藏":
                        return;
                    case "管理":
                        return;
                }
            });
        });
        bindingView.rvOptionOwnFg.setAdapter(lAdpOptioonModeMain);
        // The four count shortcuts open their list screens without checking login state.
        bindingView.llMyTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                startActivity(new Intent(getContext(), ProjectListActivity.class));
            }
        });
        bindingView.llMyRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyReleaseActivity.class));
            }
        });
        bindingView.llMyStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyActiveActivity.class));
            }
        });
        bindingView.llMylesson.setOnClickListener(v->startActivity(new Intent(getContext(), MyCourseActivity.class)));
    }

    /**
     * Static so the nested static adapter can pass the profile to UserDetailActivity. It is null
     * until a profile request succeeds and is cleared again in onDestroy.
     */
    public static NUserDetailBean mUserDetailBean;

    public void initHeadmode() {
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            NetUtil.getInstance().GetUserInfo(new NetCacheCallback<NetCacheBean<NUserDetailBean>>() {
                @Override
                public void onNetCallErro(@NonNull String errString) {
                    // On failure the header shows the same placeholders as the logged-out branch,
                    // plus an error toast with the message.
                    bindingView.tvTitle.setText("我的个人空间");
                    bindingView.tvUsernameOwnFg.setText("未登录");
                    bindingView.tvTagOwnFg.setText("非注册用户");
                    bindingView.tvIdOwnFg.setText("无");
                    bindingView.tvLocaOwnFg.setText("未知");
                    RxToast.error(errString);
                }

                @Override
                public void onSuccess(@NonNull Response<NetCacheBean<NUserDetailBean>> response) {
                    //界面已经退出了
                    if (isDetached() || !isAdded()) {
                        return;
                    }
                    // The field is assigned before the null check, so a response without data also
                    // drops the previously loaded profile.
                    OwnFragment.mUserDetailBean = response.body().data;
                    if (mUserDetailBean == null || mUserDetailBean.equals("{}")) {
                        return;
                    }
                    // The profile is handed to UserDetailActivity before the header views are
                    // filled.
                    UserDetailActivity.setB(response.body().data);
                    bindingView.tvTitle.setText("我的个人空间");
                    bindingView.tvUsernameOwnFg.setText(mUserDetailBean.getName() + "");
                    bindingView.tvTagOwnFg.setText(mUserDetailBean.getRole() + "");
                    // The cached login is re-read, given the photo from the fresh profile and
                    // passed to setCurrentUser.
                    if (AppApplication.getInstance().getCacheUserDate() != null) {
                        bindingView.tvIdOwnFg.setText(mUserDetailBean.getUsername() + "");
                        NLoginBean lNLoginBean = AppApplication.getInstance().getCacheUserDate();
                        lNLoginBean.setPhoto(mUserDetailBean.getPhoto());
                        AppApplication.getInstance().setCurrentUser(lNLoginBean);
                    }
                    CommonUtils.loadHeadImag(getContext(), mUserDetailBean.getPhoto(), bindingView.ivHeadOwnFg);
                    String lSex = mUserDetailBean.getSex();
                    // A null or empty sex, or any value other than the two matched cases, shows
                    // the neutral ic_sex icon.
                    if (lSex == null || lSex.equals("")) {
                        bindingView.ivSexOwnFg.setImageResource(R.drawable.ic_sex);
                    } else {
                        switch (lSex) {
                            case "男":
                                bindingView.ivSexOwnFg.setImageResource(R.drawable.man);
                                break;
                            case "女":
                                bindingView.ivSexOwnFg.setImageResource(R.drawable.woman);
                                break;
                            default:
                                bindingView.ivSexOwnFg.setImageResource(R.drawable.ic_sex);
                                break;
                        }
                    }
                    // A null or empty mobile clears the text. Otherwise the number goes through
                    // RxDataTool.hideMobilePhone4 before it is shown.
                    if (!TextUtils.isEmpty(mUserDetailBean.getMobile())) {
                        bindingView.tvLocaOwnFg.setText(RxDataTool.hideMobilePhone4(mUserDetailBean.getMobile()));
                    } else {
                        bindingView.tvLocaOwnFg.setText("");
                    }
                    // Set only after a successful load. The lambda reads the static field when
                    // tapped, so it opens whatever profile is current at that moment.
                    bindingView.llHeadOwnFg.setOnClickListener(v -> UserDetailActivity.start(getActivity(), mUserDetailBean));
                }
            });
        } else {
            bindingView.tvTitle.setText("我的个人空间");
            bindingView.tvUsernameOwnFg.setText("未登录");
            bindingView.tvTagOwnFg.setText("非注册用户");
            bindingView.tvIdOwnFg.setText("无");
            bindingView.tvLocaOwnFg.setText("未知");
            // When logged out, tapping the header goes to CommonUtils.MustLogin instead of a
            // profile screen.
            bindingView.llHeadOwnFg.setOnClickListener(v->{
                CommonUtils.MustLogin(getActivity());
            });
        }


    }

    /**
     * Holds the four child views of one chooseitem_layout row. They are looked up once and reused
     * through the row view's tag.
     */
    public static class ViewHolder {
        View rootViiew;
        ImageView mIvIcon;
        ImageView mIvRight;
        TextView mTvTitle;
        TextView mTvDesc;

        public ViewHolder(View pRootViiew) {
            rootViiew = pRootViiew;
            mIvIcon = pRootViiew.findViewById(R.id.iv_icon_choose_item);
            mIvRight = pRootViiew.findViewById(R.id.iv_right_choose_item);
            mTvTitle = pRootViiew.findViewById(R.id.tv_title_choose_item);
            mTvDesc = pRootViiew.findViewById(R.id.tv_desc_choose_item);
        }
    }

    /**
     * ListView adapter for FunctionItem rows showing icon, title and description. Click behaviour
     * comes either from the optional callback or from the title switch in getView.
     */
    static class ChooserItemAdapter extends BaseAdapter {

        /**
         * Starts as an empty list, so getCount returns 0 until setItemList supplies rows.
         */
        @Nullable
        private List<FunctionItem> mItemList = new ArrayList<>();
        private GetBeaninterface<FunctionItem, ViewHolder> mGetBeaninterface;

        void setGetBeaninterface(GetBeaninterface<FunctionItem, ViewHolder> pGetBeaninterface) {
            mGetBeaninterface = pGetBeaninterface;
        }

        /**
         * A null argument is ignored and the previous list is kept; a non-null list is stored by
         * reference, not copied.
         */
        void setItemList(@Nullable List<FunctionItem> pItemList) {
            if (pItemList != null) {
                mItemList = pItemList;
            }
        }

        @Override
        public int getCount() {
            assert mItemList != null;
            return mItemList.size();
        }

        @Override
        public Object getItem(int position) {
            assert mItemList != null;
            return mItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @SuppressLint("InflateParams")
        @Nullable
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            assert mItemList != null;
            final FunctionItem lItem = mItemList.get(position);
            ViewHolder lHolder;
            // Inflates only when no recycled view is offered. Recycled rows get their holder back
            // from the tag set here, so every row view must carry that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chooseitem_layout, null, false);
                lHolder = new ViewHolder(convertView);
                convertView.setTag(lHolder);
            } else {
                lHolder = (ViewHolder) convertView.getTag();

            }
            // locIconid is a drawable resource id, which Glide loads with a centre-crop transform.
            GlideApp.with(parent.getContext())
                    .load(lItem.getLocIconid())
                    .apply(RequestOptions.centerCropTransform())
                    .into(lHolder.mIvIcon);
            lHolder.mTvTitle.setText(lItem.getTitle());
            lHolder.mTvDesc.setText(lItem.getDsce());

            // A listener is attached on every bind, replacing the one a recycled view had from its
            // earlier row.
            if (mGetBeaninterface != null) {
                mGetBeaninterface.onBindViewHolder(lHolder, position, lItem);
            } else {
                lHolder.rootViiew.setOnClickListener(v -> {
                    switch (lItem.getTitle()) {
                        case "我的个人资料":
                            // The clicked view's context must be a MainActivity, or the cast
                            // throws ClassCastException.
                            UserDetailActivity.start((MainActivity) v.getContext(),mUserDetailBean);
                            return;
                        case "我的个人成长":
                            // Needs a cached user for the user id; without one, the login
                            // requirement is shown instead.
                            if (AppApplication.getInstance().getCacheUserDate() == null) {
                                CommonUtils.MustLogin((MainActivity) v.getContext());
                                return;
                            }
                            // The growth page URL comes from Urls.getOwnGrown with the cached user
                            // id as a string, and it opens with a title made of spaces.
                            WebViewActivity.loadUrl((MainActivity) v.getContext(), Urls.getOwnGrown("" + AppApplication.getInstance().getCacheUserDate().getUserId()), "    ");
                            return;
                        case "激活/更新角色激活码":
                            // The static dialog is built on first use and then reused; show is
                            // skipped while it is already visible.
                            if (mAlertDialog == null) {
                                initDailog();
                            }
                            if (!mAlertDialog.isShowing()) {
                                mAlertDialog.show();
                            }
                            return;
                    }
                });

            }


            return convertView;
        }
    }


    /**
     * Plain holder for one list row. Id drives the function list's click switch, locIconid is the
     * drawable Glide loads, and Title drives the section list's fallback switch.
     */
    public static class FunctionItem {
        private int Id;
        private int locIconid;
        private String Icourl;
        private String Title;
        private String Dsce;

        public int getId() {
            return Id;
        }

        public void setId(int pId) {
            Id = pId;
        }

        int getLocIconid() {
            return locIconid;
        }

        void setLocIconid(int pLocIconid) {
            locIconid = pLocIconid;
        }

        public void setIcourl(String pIcourl) {
            Icourl = pIcourl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String pTitle) {
            Title = pTitle;
        }

        String getDsce() {
            return Dsce;
        }

        void setDsce(String pDsce) {
            Dsce = pDsce;
        }
    }


    /**
     * Shared by all instances: created by initDailog and dismissed and cleared in onDestroy.
     */
    private static AlertDialog mAlertDialog;
    /**
     * Message text passed from the activation callbacks to the handler. It must be assigned before
     * messages 3 to 5 are sent, because the handler reads it when it handles them.
     */
    static String res;


    /**
     * Inflates layout_activeraolos with the application context, builds the dialog around it and
     * wires the activate, close, clear and input listeners. Callers use mAlertDialog right after
     * this returns, so it must always be assigned here.
     */
    private static void initDailog() {
        final LayoutActiveraolosBinding dialog = DataBindingUtil
                .inflate(LayoutInflater.from(AppApplication.getInstance()),
                        R.layout.layout_activeraolos, null, false);
        // Message codes: 1 shows the busy label and locks the input and the clear icon; 2 restores
        // them; 3, 4 and 5 show res as an error, info or warning toast.
        final Handler lHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        dialog.btnActive.setText("激活中...");
                        dialog.etInput.setEnabled(false);
                        dialog.ivClear.setClickable(false);
                        break;
                    case 2:
                        dialog.btnActive.setText("激  活");
                        dialog.etInput.setEnabled(true);
                        dialog.ivClear.setClickable(true);
                        break;
                    case 3:
                        RxToast.error(res);
                        break;
                    case 4:
                        RxToast.info(res);
                        break;
                    case 5:
                        RxToast.warning(res);
                        break;
                }
            }
        };
        mAlertDialog = new AlertDialog.Builder(AppApplication.getInstance())
                .setView(dialog.getRoot())
                .create();
        // Not cancelable, so back presses and outside taps do not close it; only btnClose or a
        // successful activation dismisses it.
        mAlertDialog.setCancelable(false);
        Window window = mAlertDialog.getWindow();
        // A transparent window background means only the inflated layout is drawn.
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.btnActive.setOnClickListener(new View.OnClickListener() {
            // Blocks a second request while one is pending. Both callbacks reset it, so the button
            // works again after any response.
            boolean ing = false;

            @Override
            public void onClick(View v) {
                String pollcode = dialog.etInput.getText().toString().trim();
                // Input is trimmed first, so whitespace-only input gets the warning and no request
                // is sent.
                if (TextUtils.isEmpty(pollcode)) {
                    RxToast.warning("请输入角色激活码");
                    return;
                }
                if (!ing) {
                    ing = true;
                    // The busy state is queued before the request goes out.
                    lHandler.sendEmptyMessage(1);
                    NetUtil.getInstance().activePollCode(pollcode, new NetCacheCallback<NetCacheBean<String>>() {
                        @Override
                        public void onNetCallErro(String errString) {
                            ing = false;
                            res = errString;
                            // Message 2 unlocks the form first, then message 3 toasts the error
                            // text stored in res.
                            lHandler.sendEmptyMessage(2);
                            lHandler.sendEmptyMessage(3);
                        }

                        @Override
                        public void onSuccess(@NonNull Response<NetCacheBean<String>> response) {
                            String lMessage = response.body().data;
                            // The form is unlocked first, and res is set before message 4 or 5 is
                            // queued. Data containing 成功 closes the dialog with an info toast. Any
                            // other text, or empty data, leaves the dialog open with a warning
                            // toast.
                            lHandler.sendEmptyMessage(2);
                            res = lMessage;
                            ing = false;
                            if (!TextUtils.isEmpty(lMessage)) {
                                if (lMessage.contains("成功")) {
                                    mAlertDialog.dismiss();
                                    lHandler.sendEmptyMessage(4);
                                } else {
                                    lHandler.sendEmptyMessage(5);
                                }
                            } else {
                                lHandler.sendEmptyMessage(5);
                            }
                        }
                    });
                }
            }
        });
        dialog.btnClose.setOnClickListener(v -> {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        });
        // Emptying the text triggers afterTextChanged, which then hides this clear icon.
        dialog.ivClear.setOnClickListener(v -> dialog.etInput.setText(""));
        dialog.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(@NonNull Editable s) {
                String code = s.toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    // The clear icon shows only while the trimmed text is non-empty.
                    dialog.ivClear.setVisibility(View.VISIBLE);
                    // Each edit that leaves a character other than a digit or ASCII letter removes
                    // the first such character. The delete fires this watcher again, so the check
                    // repeats on the shortened text.
                    if (!code.matches("[0-9a-zA-Z]+")) {
                        RxToast.warning("请输入数字或字母");
                        // indexOf maps the trimmed text back to its offset in s, and the split
                        // prefix counts the valid characters before the first bad one. For "
                        // ab-c", code is "ab-c", the offset is 1 and the prefix "ab" has length 2,
                        // so bad is 3 and the '-' is deleted, leaving " abc".
                        int bad = s.toString().indexOf(code) + code.split("[^0-9a-zA-Z]", 2)[0].length();
                        s.delete(bad, bad + 1);
                        // Keeps the cursor at the end after the deletion shortens the text.
                        dialog.etInput.setSelection(s.length());
                    }
                } else {
                    // Empty or whitespace-only text hides the clear icon.
                    dialog.ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The static fields outlive this fragment, so the dialog is dismissed and dropped here and
        // the next activation click builds a new one. The profile and the message text are reset
        // at the same time.
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            mAlertDialog = null;
        }
        mUserDetailBean = null;
        res = null;
        super.onDestroy();
    }

    /**
     * 获取成长数据
     * my_learn_num：我学习的课程
     * create_num：我创建的课程
     */
    private void getCoursSatatics() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                //界面已经退出了
                if (isDetached() || !isAdded()) {
                    return;
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                //界面已经退出了
                if (isDetached() || !isAdded()) {
                    return;
                }
                // Only error code 200 is read. The shown value is create_num plus my_learn_num as
                // integers; for example, 3 and 5 show "8", because the int addition runs before
                // the concatenation with "". A missing or non-numeric field makes parseInt throw,
                // which is caught and leaves the text unchanged.
                if (JsonUtils.getErrorCode(response.body()) == 200) {
                    try {
                        int create = Integer.parseInt(JsonUtils.getResult(JsonUtils.getData(response.body()), "create_num"));
                        int my = Integer.parseInt(JsonUtils.getResult(JsonUtils.getData(response.body()), "my_learn_num"));
                        bindingView.tvMyCourseOwnFg.setText(create + my + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Any other error code shows an info toast and leaves the count unchanged.
                    RxToast.info("抱歉,数据异常");
                }


            }
        };
        // An empty token is sent when no cached login exists, although loadData only calls this
        // when one does.
        String token = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            token = AppApplication.getInstance().getCacheUserDate().getToken();
        }
        NetUtil.getInstance().getCourseStatics(token, stringCallback);
    }

    private void getMyActiveCount() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                //界面已经退出了
                if (isDetached() || !isAdded()) {
                    // After the attachment guard, a failed request changes nothing on screen.
                    return;
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                //界面已经退出了
                if (isDetached() || !isAdded()) {
                    return;
                }
                // The data field is shown as it arrives; a non-200 response leaves the active
                // count unchanged without a toast.
                if (JsonUtils.getErrorCode(response.body()) == 200) {
                    try {
                        bindingView.tvMyStudyOwnFg.setText(JsonUtils.getData(response.body()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }
        };
        // Only the callback is passed, with no token argument, unlike the course statistics
        // request.
        NetUtil.getInstance().getMyAactiveCount(stringCallback);
    }

    private void getMyProject() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                //界面已经退出了
                if (isDetached() || !isAdded()) {
                    return;
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                //界面已经退出了
                if (isDetached() || !isAdded()) {
                    return;
                }
                // Same handling as the active count: code 200 shows the data field as-is, and
                // anything else is ignored.
                if (JsonUtils.getErrorCode(response.body()) == 200) {
                    try {
                        bindingView.tvMyTrianingOwnFg.setText(JsonUtils.getData(response.body()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }
        };
        // The result fills the training count, whose shortcut opens ProjectListActivity.
        NetUtil.getInstance().getMyProject(stringCallback);
    }

    private void getMyRelease() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                //界面已经退出了
                if (isDetached() || !isAdded()) {
                    return;
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                //界面已经退出了
                if (isDetached() || !isAdded()) {
                    return;
                }
                // Code 200 shows the data field as the release count; other codes and failures
                // leave the text unchanged.
                if (JsonUtils.getErrorCode(response.body()) == 200) {
                    try {
                        bindingView.tvMySourceOwnFg.setText(JsonUtils.getData(response.body()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The result fills tvMySourceOwnFg, whose shortcut opens MyReleaseActivity.
        NetUtil.getInstance().getMySouce(stringCallback);
    }
}
