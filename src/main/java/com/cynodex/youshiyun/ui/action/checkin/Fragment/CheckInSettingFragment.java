/*
 * Shows the sign-in groups as cards in a pull-to-refresh list and opens the screens for global
 * sign rules, sign requirements and per-group rule changes. onCreateView inflates the data-binding
 * layout and calls initView, which wires the click listeners, attaches RolsCardAdapter and starts
 * an automatic refresh. The refresh listener calls loadData, whose network callback ends the
 * refresh through falishload and hands the returned list to the adapter. onDestroyView clears the
 * binding while the adapter keeps its list, so falishload checks the binding for null before
 * touching the refresh layout. One instance is shared through getInstance.
 */
package com.cynodex.youshiyun.ui.action.checkin.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.LayoutFragmentSignSettingBinding;
import com.cynodex.youshiyun.ui.action.checkin.ChangeRoulsOfSignActivity;
import com.cynodex.youshiyun.ui.action.checkin.GloabSignSetting;
import com.cynodex.youshiyun.ui.action.hair.HairAriticleActivity;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NSignGrop;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class CheckInSettingFragment extends Fragment {
    /**
     * Created by getInstance on its first call and returned unchanged by every later call.
     */
    private static CheckInSettingFragment instance;

    /**
     * Set in onCreateView and cleared to null in onDestroyView, so callbacks that can arrive after
     * the view is gone must check it first.
     */
    private LayoutFragmentSignSettingBinding bindingView;

    public static CheckInSettingFragment getInstance() {
        if (instance == null) {
            synchronized (CheckInSettingFragment.class) {
                // The second check runs inside the lock, so a thread that waited for the lock does
                // not build a second instance.
                if (instance == null)
                    instance = new CheckInSettingFragment();
            }
        }
        return instance;
    }

    /**
     * Replaced in initView each time the view is built. loadData writes to it, so loadData must
     * not run before the first onCreateView.
     */
    private RolsCardAdapter mCardAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToParent false; the returned root is handed back to
        // the fragment manager, which places it in the container.
        bindingView = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_sign_setting, null, false);
        initView();
        return bindingView.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be released while the shared fragment
        // instance lives on.
        bindingView = null;
    }

    /**
     * These three values are passed to GloabSignSetting.start on each click of the global-rule
     * row. Within this class they keep their empty initial values.
     */
    private String signParamTx = "";
    private String signParamCd = "";
    private String signParamZz = "";

    private void initView() {

        // The add-group row is hidden each time the view is created.
        bindingView.llAddGroup.setVisibility(View.GONE);

        bindingView.llSettingGloableRoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GloabSignSetting().start(getActivity(), signParamTx, signParamCd, signParamZz);
            }
        });

        bindingView.tvHelpVodio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        bindingView.tvLookforHelpFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        bindingView.llSettingNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HairAriticleActivity().start(getActivity(), "修改签到要求");
            }
        });


        mCardAdapter = new RolsCardAdapter();
        bindingView.lvCard.setAdapter(mCardAdapter);

        // Only pull-to-refresh is used because loadData fetches the whole group list in one call.
        bindingView.srfresh.setEnableLoadMore(false);
        bindingView.srfresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });

        // Fires the refresh listener, and with it loadData, as soon as setup ends. The refresh
        // animation runs until falishload stops it.
        bindingView.srfresh.autoRefresh();
    }


    /**
     * Each row is a card built in getView, with its child views cached in a ViewHolder stored as
     * the view's tag.
     */
    private class RolsCardAdapter extends BaseAdapter {

        private List<NSignGrop> lGroups = new ArrayList<>();

        /**
         * A null list empties the current one instead of storing null, so getCount always has a
         * list to measure. A non-null list is kept by reference. Example: passing null while three
         * groups are shown leaves a count of 0 and redraws an empty list.
         */
        public void setlGroups(List<NSignGrop> pLGroups) {
            if (pLGroups != null)
                lGroups = pLGroups;
            else
                lGroups.clear();

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return lGroups.size();
        }

        @Override
        public Object getItem(int position) {
            return lGroups.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id follows the row slot rather than the group.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final NSignGrop b = lGroups.get(position);
            final ViewHolder h;
            // Inflate and look up child views only for a new row; a recycled row reuses the
            // ViewHolder from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_card_rouls, parent, false);
                h = new ViewHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (ViewHolder) convertView.getTag();
            }

            h.mTvGroupName.setText(b.getName());
            // The user count is shown with a per-person suffix appended.
            h.mTvGroupCount.setText(b.getUserCount() + "人");
            h.mTvClassmater.setText(b.getManage());
            // Sign way 1 shows QR sign-in and 2 shows location sign-in. Any other value clears
            // the text.
            switch (b.getSignWay()) {
                case 1:
                    h.mTvSignWay.setText("扫码签到");
                    break;
                case 2:
                    h.mTvSignWay.setText("地理位置签到");
                    break;
                default:
                    h.mTvSignWay.setText("");
                    break;
            }

            h.mTvSignCount.setText(b.getSignPlaceName());
            // A new listener is set on each bind and replaces the one left from the row's previous
            // position. It uses the parent's context to open the rule screen.
            h.mTvChangeRuls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ChangeRoulsOfSignActivity().start(parent.getContext(), "规则设置");
                }
            });

            return convertView;
        }
    }

    /**
     * Holds one card's child views. They are found once when the row is inflated, so getView skips
     * repeated findViewById calls.
     */
    public static class ViewHolder {
        public View rootView;
        public TextView mTvGroupName;
        public ImageView mIvDelete;
        public TextView mTvGroupCount;
        public TextView mTvClassmater;
        public TextView mTvSignWay;
        public TextView mTvSignCount;
        public TextView mTvChangeRuls;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mTvGroupName = (TextView) rootView.findViewById(R.id.tv_group_name);
            this.mIvDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
            this.mTvGroupCount = (TextView) rootView.findViewById(R.id.tv_group_count);
            this.mTvClassmater = (TextView) rootView.findViewById(R.id.tv_classmater);
            this.mTvSignWay = (TextView) rootView.findViewById(R.id.tv_sign_way);
            this.mTvSignCount = (TextView) rootView.findViewById(R.id.tv_sign_count);
            this.mTvChangeRuls = (TextView) rootView.findViewById(R.id.tv_change_ruls);
        }

    }

    /**
     * Both callbacks end the refresh first. On error the message appears as a toast and the list
     * stays as it was. On success the body's data goes to setlGroups, which empties the list when
     * that data is null.
     */
    public void loadData() {
        NetUtil.getInstance().getSignGroup(new NetCacheCallback<NetCacheBean<List<NSignGrop>>>() {
            @Override
            public void onNetCallErro(String errString) {
                falishload();
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NSignGrop>>> response) {
                falishload();
                List<NSignGrop> lData = response.body().data;
                mCardAdapter.setlGroups(lData);
            }
        });
    }

    /**
     * Network replies can arrive after onDestroyView, when the binding is null, so the refresh is
     * only finished while a view exists.
     */
    private void falishload() {
        if (bindingView != null)
            bindingView.srfresh.finishRefresh();
    }
}
