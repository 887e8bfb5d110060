/*
 * Lets the user pick organizations and users from a hierarchy that loads one level at a time from
 * the network, then passes the picks to HairActivitiesActivity. start() copies the caller's
 * current selections into the static lists sNorgs and sNusers. Both list adapters read and edit
 * those lists as checkboxes change, and the confirm button hands them back. Each getData call
 * shows a blocking progress dialog through uiHandler, fetches the child orgs and users of one org
 * code and refills both lists. Drilling into an org appends it to the static breadcrumb sOptions,
 * and tapping a breadcrumb trims the trail and reloads that level.
 */
package com.cynodex.youshiyun.ui.action.hair;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityNchooseUserBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NorgCodeBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:多级区划选择
 */
public class NChooseUserActivity extends AppCompatActivity {
    /**
     * Not cancelable. It is only shown and hidden through uiHandler messages 1 and 0.
     */
    private ProgressDialog mProgressDialog;
    /**
     * 区域Adapter
     */
    private SeleOrgAdapter mSeleOrgAdapter;
    /**
     * Org rows of the level on screen. setBeans replaces this reference with the list from each
     * response.
     */
    private List<NorgCodeBean.Norg> ANorgs = new ArrayList<>();
    /**
     * User rows of the level on screen. setData replaces this reference with the list from each
     * response.
     */
    private List<NorgCodeBean.Nuser> ANusers = new ArrayList<>();
    /**
     * 已选区域
     */
    private static List<NorgCodeBean.Norg> sNorgs = new ArrayList<>();
    /**
     * Selected users, kept static and set by start(). The adapters add and remove by equals, so a
     * user appears at most once.
     */
    private static List<NorgCodeBean.Nuser> sNusers = new ArrayList<>();
    private ActivityNchooseUserBinding bindingView;
    /**
     * 用户列表Adapter
     */
    private SelecUserAdapter mUserAdapter;
    /**
     * 面包屑导航
     */
    private static List<NorgCodeBean.Norg> sOptions = new ArrayList<>();
    /**
     * 面包屑导航Adapter
     */
    private OptionAdapter mOptionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_nchoose_user);
        setContentView(bindingView.getRoot());
        initView();
    }


    private void initView() {
        initToolBar();

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("数据加载中请稍后");
        mProgressDialog.setCancelable(false);
        mSeleOrgAdapter = new SeleOrgAdapter();
        bindingView.lvOrg.setAdapter(mSeleOrgAdapter);

        mUserAdapter = new SelecUserAdapter();
        bindingView.lvUser.setAdapter(mUserAdapter);

        mOptionAdapter = new OptionAdapter();
        bindingView.rvOption.setAdapter(mOptionAdapter);
        // Horizontal layout so the breadcrumb trail reads left to right.
        bindingView.rvOption.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        // 确认选择
        bindingView.btnSure.setOnClickListener((View v) -> {
            // Hands back this screen's copies of the lists that start() received, now carrying
            // this screen's edits.
            HairActivitiesActivity.setOrgUser(sNorgs, sNusers);
            finish();
        });

        // Starts disabled. iniSureBtn, called from initData, turns it on if start() passed in any
        // selections.
        bindingView.btnSure.setEnabled(false);
        initData();
    }


    /**
     * 初始化ToolBar
     */
    private void initToolBar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar back arrow behaves like the system back key, so it leaves without handing
        // back the selections.
        lToolBar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Must be used to open this screen, because the selection lists are passed through static
     * fields rather than the Intent. Without it, the lists keep whatever the previous start() left
     * in them.
     */
    public static void start(Context context, List<NorgCodeBean.Norg> pNorgs,
                             List<NorgCodeBean.Nuser> pNusers) {
        Intent starter = new Intent(context, NChooseUserActivity.class);
        // Copies the lists, so adding or removing items here does not change the caller's list
        // objects. The element objects are still shared with the caller.
        sNorgs = new ArrayList<>(pNorgs);
        sNusers = new ArrayList<>(pNusers);
        context.startActivity(starter);
    }


    @SuppressLint("SetTextI18n")
    private void iniSureBtn() {
        // Counts selected orgs and selected users together. For example, 2 orgs and 1 user show
        // "3" and enable confirm; 0 and 0 show "0" and disable it.
        int orgCount = sNorgs.size();
        int userCount = sNusers.size();
        int total = orgCount + userCount;
        bindingView.tvHasslect.setText("" + total);
        if (total > 0) {
            bindingView.btnSure.setEnabled(true);
        } else {
            bindingView.btnSure.setEnabled(false);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // sOptions is static and keeps its entries from earlier visits, so it is reset to a single
        // root crumb before loading.
        sOptions.clear();
        NorgCodeBean.Norg lNorg = new NorgCodeBean.Norg();
        lNorg.setOrgName("请选择区域");
        // Code "0" matches the getData("0") call below, so tapping this crumb reloads the top
        // level.
        lNorg.setOrgCode("0");
        sOptions.add(lNorg);
        mOptionAdapter.notifyDataSetChanged();
        getData("0");
        // Reflects any selections passed in through start() before the user touches anything.
        iniSureBtn();
    }

    public void getData(String OrgCode) {
        // Shows the progress dialog. Both callbacks send 0 to hide it before doing anything else.
        uiHandler.sendEmptyMessage(1);
        NetUtil.getInstance().selectUserOrgCode(OrgCode, new NetCacheCallback<NetCacheBean<NorgCodeBean>>() {
            @Override
            public void onNetCallErro(String errString) {
                uiHandler.sendEmptyMessage(0);
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NorgCodeBean>> response) {
                uiHandler.sendEmptyMessage(0);
                NorgCodeBean lData = response.body().data;
                // If the response has no data, both lists keep their previous rows.
                if (!RxDataTool.isEmpty(lData)) {
                    List<NorgCodeBean.Norg> lOrgList = lData.getOrgList();
                    mSeleOrgAdapter.setBeans(lOrgList);
                    List<NorgCodeBean.Nuser> lUserList = lData.getUserList();
                    mUserAdapter.setData(lUserList);
                }
            }
        });
    }

    /**
     * 选择区域Adapter
     */
    private class SeleOrgAdapter extends BaseAdapter {
        /**
         * A non-empty list replaces ANorgs by reference. An empty or null list clears the list
         * currently held.
         */
        void setBeans(List<NorgCodeBean.Norg> pBeans) {
            if (!RxDataTool.isEmpty(pBeans)) {
                NChooseUserActivity.this.ANorgs = pBeans;
            } else {
                NChooseUserActivity.this.ANorgs.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ANorgs.size();
        }

        @Override
        public Object getItem(int position) {
            return ANorgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through AreaHolder tags, so every listener and state is reassigned
            // for the org at this position.
            NorgCodeBean.Norg o = ANorgs.get(position);
            AreaHolder lAreaHolder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.layout_area_item, null);
                lAreaHolder = new AreaHolder(convertView);
                convertView.setTag(lAreaHolder);
            } else {
                lAreaHolder = (AreaHolder) convertView.getTag();
            }
            lAreaHolder.mTvNumPerson.setText("（共" + o.getPersonCount() + "人）");
            lAreaHolder.mTvCityName.setText(o.getOrgName());
            AreaHolder holder = lAreaHolder;
            // The listener is attached before the setChecked calls below, so restoring the checked
            // state also runs it. This keeps sNorgs, the drill-down controls and the selected
            // count in step with the row.
            lAreaHolder.mRadioSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (!sNorgs.contains(o)) {
                        sNorgs.add(o);
                    }
                    // A checked org cannot be drilled into. Unchecking it re-enables the "next"
                    // controls.
                    holder.mTvNext.setEnabled(false);
                    holder.mIvNext.setEnabled(false);
                    holder.mLlNext.setEnabled(false);
                } else {
                    sNorgs.remove(o);
                    holder.mTvNext.setEnabled(true);
                    holder.mIvNext.setEnabled(true);
                    holder.mLlNext.setEnabled(true);
                }
                iniSureBtn();
            });
            if (sNorgs.contains(o)) {
                lAreaHolder.mRadioSelect.setChecked(true);
            } else {
                lAreaHolder.mRadioSelect.setChecked(false);
            }
            // Drilling down appends this org to the breadcrumb and loads its children. The
            // breadcrumb list is changed before the request is sent.
            lAreaHolder.mLlNext.setOnClickListener(v -> {
                sOptions.add(o);
                mOptionAdapter.notifyDataSetChanged();
                getData(o.getOrgCode());
            });
            // Tapping anywhere on the row flips the checkbox, which runs the checked-change
            // listener above.
            lAreaHolder.rootView.setOnClickListener(v -> {
                if (holder.mRadioSelect.isChecked()) {
                    holder.mRadioSelect.setChecked(false);
                } else {
                    holder.mRadioSelect.setChecked(true);
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the org row's child views so recycled rows skip findViewById.
     */
    public static class AreaHolder {
        public View rootView;
        CheckBox mRadioSelect;
        TextView mTvCityName;
        TextView mTvNumPerson;
        ImageView mIvNext;
        TextView mTvNext;
        LinearLayout mLlNext;

        AreaHolder(View rootView) {
            this.rootView = rootView;
            mRadioSelect = rootView.findViewById(R.id.radio_select);
            mTvCityName = rootView.findViewById(R.id.tv_city_name);
            mTvNumPerson = rootView.findViewById(R.id.tv_num_person);
            mIvNext = rootView.findViewById(R.id.iv_next);
            mTvNext = rootView.findViewById(R.id.tv_next);
            mLlNext = rootView.findViewById(R.id.ll_next);
        }
    }

    /**
     * 选择用户
     */
    private class SelecUserAdapter extends BaseAdapter {
        /**
         * Same rule as setBeans: a non-empty list replaces ANusers by reference, and an empty one
         * clears the current list.
         */
        public void setData(List<NorgCodeBean.Nuser> pData) {
            if (!RxDataTool.isEmpty(pData)) {
                NChooseUserActivity.this.ANusers = pData;
            } else {
                NChooseUserActivity.this.ANusers.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ANusers.size();
        }

        @Override
        public Object getItem(int position) {
            return ANusers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NorgCodeBean.Nuser u = ANusers.get(position);
            NuserHolder h;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, null);
                h = new NuserHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (NuserHolder) convertView.getTag();
            }
            CommonUtils.loadHeadImag(h.rootView.getContext(), u.getPhoto(), h.mIvHead);
            h.mTvCityName.setText(u.getName());
            h.mTvNumPerson.setText(u.getRole());
            // 复用的视图上仍挂着上一个用户的监听，先移除
            h.mRadioSelect.setOnCheckedChangeListener(null);
            // The listener is cleared just above, so restoring the state here does not touch
            // sNusers or the count.
            if (sNusers.contains(u)) {
                h.mRadioSelect.setChecked(true);
            } else {
                h.mRadioSelect.setChecked(false);
            }
            // Keeps sNusers in step with the checkbox and refreshes the selected count after each
            // change.
            h.mRadioSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (!sNusers.contains(u)) {
                        sNusers.add(u);
                    }
                } else {
                    sNusers.remove(u);
                }
                iniSureBtn();
            });
            NuserHolder holder = h;
            // A tap on the row toggles the checkbox, which runs the listener above.
            h.rootView.setOnClickListener(v -> {
                if (holder.mRadioSelect.isChecked()) {
                    holder.mRadioSelect.setChecked(false);
                } else {
                    holder.mRadioSelect.setChecked(true);
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the user row's child views for recycling.
     */
    public static class NuserHolder {
        public View rootView;
        CheckBox mRadioSelect;
        ImageView mIvHead;
        TextView mTvCityName;
        TextView mTvNumPerson;

        NuserHolder(View rootView) {
            this.rootView = rootView;
            mRadioSelect = rootView.findViewById(R.id.radio_select);
            mIvHead = rootView.findViewById(R.id.iv_head);
            mTvCityName = rootView.findViewById(R.id.tv_city_name);
            mTvNumPerson = rootView.findViewById(R.id.tv_num_person);
        }
    }

    /**
     * Created on the main thread, so network callbacks can post 1 (show) or 0 (hide) and the
     * dialog still changes on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mProgressDialog.show();
                    break;
                case 0:
                    mProgressDialog.cancel();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 面包屑导航
     */
    private class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, null);
            return new OptionViewHolder(lView);
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, @SuppressLint("RecyclerView") int position) {
            NorgCodeBean.Norg lNorg = sOptions.get(position);
            // The first crumb is the root, so it has no leading arrow.
            if (position == 0) {
                holder.mIvRight.setVisibility(View.GONE);
            } else {
                holder.mIvRight.setVisibility(View.VISIBLE);
            }
            holder.mIvName.setText(lNorg.getOrgName());
            holder.mIvName.setOnClickListener(v -> {
                // Drops every crumb after the tapped one. With [root, A, B], tapping root
                // (position 0) removes index 2 and then index 1, leaving [root]. It then reloads
                // root's children.
                for (int i = sOptions.size(); i > (position + 1); i--) {
                    sOptions.remove(i - 1);
                }
                notifyDataSetChanged();
                getData(lNorg.getOrgCode());
            });
        }

        @Override
        public int getItemCount() {
            return sOptions.size();
        }
    }

    /**
     * Holds the arrow and name views of one breadcrumb item.
     */
    private class OptionViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        ImageView mIvRight;
        TextView mIvName;

        OptionViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            mIvRight = rootView.findViewById(R.id.iv_right);
            mIvName = rootView.findViewById(R.id.iv_name);
        }
    }
}
