/*
 * Runs the screen that completes a new user's profile: a login name, a real name, a stage/subject
 * choice and a school choice, which are then submitted together with the phone number passed in
 * the intent. initData loads the stage/subject tree into a two-level picker whose selection sets
 * mXk. The school dialog walks an organisation tree starting at code "6". OptionAdapter holds the
 * breadcrumb path, and DetailAdapter lists the children of the current node. Both getDetil
 * overloads fetch a node's children, and when a node has none they take it as the chosen school,
 * set mXx, and reset and close the dialog. After a successful submit the user is cached locally
 * and MainActivity replaces this screen.
 */
package com.cynodex.youshiyun.ui.action.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityCompleUserInfoBinding;
import com.cynodex.youshiyun.databinding.LayoutChoosecenjiDailogBinding;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNOBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class CompleUserInfoActivity extends AppCompatActivity {

    private List<NCNLBean> options1Items = new ArrayList<>();
    private List<List<NCNLBean>> options2Items = new ArrayList<>();
    private List<List<List<NCNLBean>>> options3Items = new ArrayList<>();
    private OptionsPickerView xueduanPicker;
    private List<String> mLsXueduan;
    private List<List<String>> mLlsXueke;
    private OptionsPickerView xuexiaoPicker;
    private OptionsPickerView xuekePicker;
    private LayoutChoosecenjiDailogBinding DailogLayot;
    private DetailAdapter mDetailAdapter;
    private AlertDialog mShoolChooseDailog;
    private OptionAdapter mOptionAdapter;
    private String phone;
    private ActivityCompleUserInfoBinding bindingView;
    private String userName;
    private String mRealName;
    private String mXk;
    private String mXx;
    private String mXd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_comple_user_info);
        iniView();
        initData();
    }

    private void initData() {
        // The phone number comes from the extra that start() sets and is sent unchanged with the
        // final submit.
        phone = getIntent().getStringExtra("phone");
        NetUtil.getInstance().getEduInfo(new NetCacheCallback<NetCacheBean<List<NCNLBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.info(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NCNLBean>>> response) {
                mLsXueduan = new ArrayList<>();
                mLlsXueke = new ArrayList<>();
                // Each top-level entry is a stage, and its optional list holds the subjects; the
                // two parallel lists built here give the picker its first and second columns, with
                // an empty subject list when a stage has none.
                List<NCNLBean> lData = response.body().data;
                for (int i = 0; i < lData.size(); i++) {
                    NCNLBean lNCNLBean = lData.get(i);
                    List<NCNLBean> list = lNCNLBean.getList();
                    List<String> lsXueke = new ArrayList<>();
                    if (list != null) {
                        for (int j = 0; j < list.size(); j++) {
                            NCNLBean lNCNLBean1 = list.get(j);
                            lsXueke.add(lNCNLBean1.getName());
                        }
                    }

                    mLsXueduan.add(lNCNLBean.getName());
                    mLlsXueke.add(lsXueke);
                    xueduanPicker = new OptionsPickerBuilder(CompleUserInfoActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // A stage with no subjects yields its own name and code; otherwise the
                            // names are joined and the subject's code wins. For example, stage "A"
                            // with subject "B" shows "AB" and stores B's code in mXk.
                            if (RxDataTool.isEmpty(lData.get(options1).getList())) {
                                String res = lData.get(options1).getName();
                                bindingView.tvXueduan.setText(res);
                                mXk = lData.get(options1).getCode();
                            } else {
                                String res = lData.get(options1).getName();
                                String tx = lData.get(options1).getList().get(options2).getName();
                                res = res + tx;
                                mXk = lData.get(options1).getList().get(options2).getCode();
                                bindingView.tvXueduan.setText(res);
                            }
                        }
                    }).setTitleText("请选择学段学科").build();
                    xueduanPicker.setPicker(mLsXueduan, mLlsXueke);
                }
            }
        });
    }

    /**
     * Loads the children of a node that is already the last breadcrumb entry (the root or a tapped
     * breadcrumb), so unlike the bean overload it does not add to the path.
     */
    private void getDetil(String code) {
        NetUtil.getInstance().getTree(code, new DialogCallback<NetCacheBean<NCNOBean>>(this) {
            @Override
            public void onSuccess(Response<NetCacheBean<NCNOBean>> response) {
                NCNOBean lData = response.body().data;
                List<NCNOBean.TreeListBean> lTreeList = lData.getTreeList();
                if (!RxDataTool.isEmpty(lTreeList)) {
                    mDetailAdapter.setData(lTreeList);
                } else {
                    // No children means the last path entry is the chosen school. Names are joined
                    // from index 1 to leave out the "请选择" placeholder, so a path [请选择, X, Y] shows
                    // "XY" and stores Y's org code in mXx.
                    List<NCNOBean.TreeListBean> lOptonData = mOptionAdapter.getOptonData();
                    mXx = lOptonData.get(lOptonData.size() - 1).getOrgCode();
                    StringBuffer lStringBuffer = new StringBuffer();
                    for (int i = 1; i < lOptonData.size(); i++) {
                        lStringBuffer.append(lOptonData.get(i).getName());
                    }
                    bindingView.tvXuexiao.setText(lStringBuffer.toString());
                    // Resetting both adapters before closing makes the next opening start again
                    // from the root path.
                    mDetailAdapter.clear();
                    mOptionAdapter.clear();
                    mShoolChooseDailog.cancel();
                }
            }
        });
    }

    /**
     * Called when a child in the list is tapped; the child is added to the breadcrumb only after
     * its subtree has loaded, so the leaf check below sees it as the last entry.
     */
    private void getDetil(NCNOBean.TreeListBean pBean) {
        NetUtil.getInstance().getTree(pBean.getCode(), new DialogCallback<NetCacheBean<NCNOBean>>(this) {
            @Override
            public void onSuccess(Response<NetCacheBean<NCNOBean>> response) {
                NCNOBean lData = response.body().data;
                List<NCNOBean.TreeListBean> lTreeList = lData.getTreeList();
                mOptionAdapter.add(pBean);
                if (!RxDataTool.isEmpty(lTreeList)) {

                    mDetailAdapter.setData(lTreeList);
                } else {
                    List<NCNOBean.TreeListBean> lOptonData = mOptionAdapter.getOptonData();
                    mXx = lOptonData.get(lOptonData.size() - 1).getOrgCode();
                    StringBuffer lStringBuffer = new StringBuffer();
                    for (int i = 1; i < lOptonData.size(); i++) {
                        lStringBuffer.append(lOptonData.get(i).getName());
                    }
                    bindingView.tvXuexiao.setText(lStringBuffer.toString());
                    mDetailAdapter.clear();
                    mOptionAdapter.clear();
                    mShoolChooseDailog.cancel();
                }
            }
        });
    }

    private void initDailog() {
        mOptionAdapter = new OptionAdapter();
        // The dialog has a horizontal breadcrumb strip (rvZsq) above a vertical list of the
        // current node's children (lvXx).
        DailogLayot = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_choosecenji_dailog, null, false);
        DailogLayot.rvZsq.setAdapter(mOptionAdapter);

        DailogLayot.rvZsq.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDetailAdapter = new DetailAdapter();
        DailogLayot.lvXx.setAdapter(mDetailAdapter);
        DailogLayot.ivClose.setOnClickListener((v) -> {
            if (mShoolChooseDailog != null && mShoolChooseDailog.isShowing()) {
                mShoolChooseDailog.cancel();
            }
        });
        // Loads the root level into the list before the dialog is first shown.
        getDetil("6");
        AlertDialog.Builder lBuilder = new AlertDialog.Builder(this);
        lBuilder.setView(DailogLayot.getRoot());
        mShoolChooseDailog = lBuilder.create();
        // Not cancelable, so the dialog closes only through the close icon or when a leaf school
        // is picked.
        mShoolChooseDailog.setCancelable(false);
        Window window = mShoolChooseDailog.getWindow();
        assert window != null;
        window.setBackgroundDrawableResource(R.color.transparent);

    }

    private void iniView() {
        bindingView.llXueduan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxKeyboardTool.hideSoftInput(CompleUserInfoActivity.this);
                // The picker exists only after initData's request has succeeded, so earlier taps
                // show a loading warning.
                if (xueduanPicker != null) {
                    xueduanPicker.show();
                } else {
                    RxToast.warning("学段学科数据加载中，请稍后……");
                }
            }
        });
        bindingView.llXueke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xuekePicker != null) {
                    xuekePicker.show();
                } else {
                    RxToast.warning("学段学科数据加载中，请稍后……");
                }
            }
        });
        bindingView.llXuexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built lazily on the first tap; each later opening reloads the root
                // level.
                if (mShoolChooseDailog == null) {
                    initDailog();
                }
                if (!mShoolChooseDailog.isShowing()) {
                    getDetil("6");
                    mShoolChooseDailog.show();
                }
            }
        });
        bindingView.btnBaocun.setOnClickListener(new View.OnClickListener() {
            // Lives in this listener so repeated taps are ignored while a submit request is
            // pending; both callbacks clear it.
            boolean isSubmitting = false;

            @Override
            public void onClick(View v) {
                if (!isSubmitting) {
                    userName = bindingView.etUsername.getText().toString().trim();
                    if (TextUtils.isEmpty(userName)) {
                        RxToast.warning("请输入登录名！");
                        return;
                    }
                    // matches() needs the whole name to be 6-20 letters or digits, and the
                    // lookaheads reject names made only of digits or only of letters: "abc123"
                    // passes, while "123456" and "abcdef" fail.
                    if (!userName.matches("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
                        RxToast.warning("登录名6-20位字母、数字组合");
                        return;
                    }
                    mRealName = bindingView.etName.getText().toString().trim();
                    if (TextUtils.isEmpty(mRealName)) {
                        RxToast.warning("请输入姓名！");
                        return;
                    }
                    isSubmitting = true;

                    // mXk and mXx keep whatever the pickers set; the code never checks here that
                    // they were chosen.
                    NetUtil.getInstance().ComplectUserInfo(phone, mRealName, userName, mXk, mXx, new NetCacheCallback<NetCacheBean<String>>() {

                        @Override
                        public void onNetCallErro(String errString) {
                            RxToast.error(errString + "\n 请稍后重试！");
                            isSubmitting = false;
                        }

                        @Override
                        public void onSuccess(Response<NetCacheBean<String>> response) {
                            isSubmitting = false;
                            String lData = response.body().data;
                            // Success is judged by whether the returned data text contains "成功",
                            // not by a status code.
                            if (lData != null && lData.contains("成功")) {
                                RxToast.info("信息补全完成，注册成功！");
                                NLoginBean lCurentUser;
                                // Reuses the cached user object if there is one, so fields already
                                // cached are kept and only the mobile and user info are
                                // overwritten.
                                if (AppApplication.getInstance().getCacheUserDate() != null) {
                                    lCurentUser = AppApplication.getInstance().getCacheUserDate();
                                } else {
                                    lCurentUser = new NLoginBean();
                                }
                                lCurentUser.setMobile(phone);
                                lCurentUser.setUserInfo("123456");
                                AppApplication.getInstance().CacheUserData(lCurentUser);
                                // Replaces this screen with the main screen; finish() is also
                                // called so the profile screen is not left on the back stack.
                                RxActivityTool.skipActivity(CompleUserInfoActivity.this, MainActivity.class);
                                finish();
                            } else {
                                RxToast.error(response.body().message + "\n 请稍后重试！");
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Entry point for opening this screen; the phone number is passed as the "phone" extra that
     * initData reads.
     */
    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, CompleUserInfoActivity.class);
        starter.putExtra("phone", phone);
        context.startActivity(starter);
    }

    /**
     * Holds one breadcrumb chip: its name and the arrow icon that precedes every chip except the
     * first.
     */
    private static class OptionViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        ImageView mIvRight;
        TextView mIvName;

        OptionViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mIvRight = (ImageView) rootView.findViewById(R.id.iv_right);
            mIvName = (TextView) rootView.findViewById(R.id.iv_name);
        }
    }

    /**
     * Breadcrumb path of the school tree. Index 0 is always a "请选择" placeholder with the root code
     * "6", because the constructor and clear() both seed it, and later entries are the nodes
     * chosen in order.
     */
    private class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {
        private List<NCNOBean.TreeListBean> optonData = new ArrayList<>();

        public OptionAdapter() {
            NCNOBean.TreeListBean prBean = new NCNOBean.TreeListBean();
            prBean.setName("请选择");
            prBean.setCode("6");
            optonData.add(prBean);
        }

        public void add(NCNOBean.TreeListBean pBean) {
            optonData.add(pBean);
            notifyDataSetChanged();
        }

        public List<NCNOBean.TreeListBean> getOptonData() {
            return optonData;
        }

        /**
         * Resets to the placeholder alone, not to an empty list, so index 0 stays valid for the
         * name-joining and arrow logic.
         */
        public void clear() {
            optonData.clear();
            NCNOBean.TreeListBean prBean = new NCNOBean.TreeListBean();
            prBean.setName("请选择");
            prBean.setCode("6");
            optonData.add(prBean);
            notifyDataSetChanged();
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, null);

            return new OptionViewHolder(lView);
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, @SuppressLint("RecyclerView") int position) {
            NCNOBean.TreeListBean lNCNBean = optonData.get(position);
            // The first chip gets no leading arrow.
            if (position == 0) {
                holder.mIvRight.setVisibility(View.GONE);
            } else {
                holder.mIvRight.setVisibility(View.VISIBLE);
            }
            holder.mIvName.setText(lNCNBean.getName());
            holder.mIvName.setOnClickListener((v) -> {
                // Tapping a chip cuts the path back to that chip and reloads its children; for
                // example, tapping index 1 in [root, X, Y] leaves [root, X] and fetches X's
                // subtree.
                for (int n = optonData.size() - 1; n > position; n--) {
                    optonData.remove(n);
                }
                String lCode = lNCNBean.getCode();
                getDetil(lCode);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return optonData.size();
        }


    }

    /**
     * Lists the children of the current tree node; tapping a row goes one level deeper through the
     * bean overload of getDetil.
     */
    private class DetailAdapter extends BaseAdapter {


        List<NCNOBean.TreeListBean> data = new ArrayList<>();

        public DetailAdapter() {
        }

        /**
         * Keeps the given list itself rather than a copy, so a later clear() empties that same
         * list; empty input just clears the current rows.
         */
        public void setData(List<NCNOBean.TreeListBean> pData) {
            if (RxDataTool.isEmpty(pData)) {
                data.clear();
            } else {
                data = pData;
            }
            notifyDataSetChanged();
        }

        public void clear() {
            data.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NCNOBean.TreeListBean lNCNBean = data.get(position);
            ViewHolder h;
            if (convertView == null) {
                // Rows are inflated once and reused through the tag holder, but the click listener
                // is set again on every bind so it always refers to the row's current node.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poiitem, null);
                h = new ViewHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (ViewHolder) convertView.getTag();
            }
            h.mTvName.setText(lNCNBean.getName());
            h.mLinearLayout.setOnClickListener((v) -> {
                getDetil(lNCNBean);
            });
            return convertView;
        }
    }

    /**
     * Caches the name text and the clickable row layout of one school-list row.
     */
    static class ViewHolder {
        public View rootView;
        TextView mTvName;
        LinearLayout mLinearLayout;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mTvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.mLinearLayout = (LinearLayout) rootView.findViewById(R.id.item_poiitem);
        }
    }
}
