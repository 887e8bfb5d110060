/*
 * Shows a paged, pull-to-refresh list of activities loaded from the network. A pull resets the
 * page counter to 1 and empties the adapter before fetching. Load-more fetches with the same
 * counter, and each non-empty response appends its rows and advances it. Each row shows a status
 * tag, image, title, date and author. Tapping a row goes through CommonUtils.MustLogin and, if the
 * user is then logged in, opens the activity's URL with the cached user's id, token and device
 * code added.
 */
package com.cynodex.youshiyun.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.FragmentActivityBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NActivityitmeBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends BasePagerFragment<FragmentActivityBinding> {
    private ActivityAdapter mAdapter;
    /**
     * Next page number to request, starting at 1; onSuccess advances it only after a page comes
     * back with data.
     */
    private int page=1;
    /**
     * Page size sent with each request; a page shorter than this is taken as the last one.
     */
    private int limit=10;
    public static ActivityFragment newInstance() {
        Bundle args = new Bundle();
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int setContent() {
        return R.layout.fragment_activity;
    }

    @Override
    public void loadData() {
        // Fires the refresh listener set in initView, so this load follows the same
        // reset-and-fetch path as a user's pull.
        bindingView.srefresh.autoRefresh();
    }

    @Override
    public void initView() {
        // A pull must reset paging first: without clearing the adapter and resetting page, the old
        // rows would stay and the request would ask for a later page. setNoMoreData(false)
        // re-enables load-more after an earlier end of list.
        bindingView.srefresh.setOnRefreshListener(refreshlayout -> {
            page=1;
            mAdapter.clear();
            bindingView.srefresh.setNoMoreData(false);
            LoadData();
        });
        // Load-more sends the current page value, which onSuccess has already moved past the last
        // page shown.
        bindingView.srefresh.setOnLoadMoreListener(refreshLayout -> {
            LoadData();
        });
        bindingView.srefresh.autoRefresh();
        bindingView.srefresh.setEnableFooterFollowWhenLoadFinished(true);
        mAdapter=new ActivityAdapter();
        bindingView.lvActivityFg.setAdapter(mAdapter);

    }



    /**
     * Holds the rows of every page fetched since the last refresh; addAll and clear both notify
     * the list so it redraws.
     */
    private class ActivityAdapter extends BaseAdapter {
        private List<NActivityitmeBean> mNActivities=new ArrayList<>();

        public void addAll(List<NActivityitmeBean> pNActivities){
            mNActivities.addAll(pNActivities);
            notifyDataSetChanged();
        }
        public void clear(){
            mNActivities.clear();
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return mNActivities.size();
        }

        @Override
        public Object getItem(int position) {
            return mNActivities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so an id does not stay tied to the same activity after clear or
            // addAll.
            return position;
        }

        @SuppressLint({"ResourceAsColor", "SetTextI18n"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NActivityitmeBean lNActivityitmeBean=   mNActivities.get(position);
            ActivityHolder holder;
            // Reuses a recycled row and the holder stored in its tag; a new row is inflated only
            // when none is passed in.
            if(convertView==null){
                convertView=View.inflate(parent.getContext(), R.layout.activity_item,null);
                holder=new ActivityHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ActivityHolder) convertView.getTag();
            }
            // Only statuses 1, 2 and 3 set the tag's text and background color.
            switch (lNActivityitmeBean.getStatus()) {
                case 1:
                    holder.mTvTagStatuActivityItem.setText(getString(R.string.weikaishi));
                    holder.mTvTagStatuActivityItem.setBackgroundColor(getActivity().getResources().getColor(R.color.red1));
                    break;
                case 2:
                    holder.mTvTagStatuActivityItem.setText(getString(R.string.jinxingzhong));
                    holder.mTvTagStatuActivityItem.setBackgroundColor(getActivity().getResources().getColor(R.color.green));
                    break;
                case 3:
                    holder.mTvTagStatuActivityItem.setText(getString(R.string.yiwancheng));
                    holder.mTvTagStatuActivityItem.setBackgroundColor(getActivity().getResources().getColor(R.color.gray1));
                    break;
            }

            CommonUtils.loadImag(holder.rootView.getContext(),lNActivityitmeBean.getImgUrl(),holder.mIvPicActivityItem);
            holder.mTvNameActivityItem.setText(lNActivityitmeBean.getTitle());
            holder.mTvDateActivityItem.setText("发表于："+lNActivityitmeBean.getDatetime());
            holder.mTvAuthorActivityItem.setText("作者： "+lNActivityitmeBean.getUserName());
            ActivityHolder holder1 = holder;
            // The listener is set again on every bind, so a recycled row opens the item it
            // currently shows. MustLogin runs first, and the URL opens only if isLogin is true
            // afterwards.
            holder.rootView.setOnClickListener(v->{
                CommonUtils.MustLogin(getActivity());
                if(CommonUtils.isLogin()){
                    if(lNActivityitmeBean.getUrl()!=null&&!lNActivityitmeBean.getUrl().equals("")) {
                        // The user id, token and device code from the cached user data are joined
                        // to the URL with "&" as extra query parameters; the title argument is
                        // empty.
                        WebViewActivity.loadUrl(holder1.rootView.getContext(), lNActivityitmeBean.getUrl()+"&userId=" + AppApplication.getInstance().getCacheUserDate().getUserId()
                                +"&token="+AppApplication.getInstance().getCacheUserDate().getToken()+"&deviceCode="+AppApplication.getInstance().getCacheUserDate().getDeviceCode(),"");
                    }else
                        RxToast.warning("请重新刷新活动列表！");
                }

            });

            return  convertView;
        }
    }
    /**
     * Caches a row's child views, so findViewById runs once per inflated row rather than on every
     * bind.
     */
    public static class ActivityHolder{
        public View rootView;
        ImageView mIvPicActivityItem;
        TextView mTvTagStatuActivityItem;
        TextView mTvNameActivityItem;
        TextView mTvDateActivityItem;
        TextView mTvAuthorActivityItem;

        ActivityHolder(View rootView) {
            this.rootView = rootView;
            this.mIvPicActivityItem = (ImageView) rootView.findViewById(R.id.iv_pic_activity_item);
            this.mTvTagStatuActivityItem = (TextView) rootView.findViewById(R.id.tv_tag_statu_activity_item);
            this.mTvNameActivityItem = (TextView) rootView.findViewById(R.id.tv_name_activity_item);
            this.mTvDateActivityItem = (TextView) rootView.findViewById(R.id.tv_date_activity_item);
            this.mTvAuthorActivityItem = (TextView) rootView.findViewById(R.id.tv_author_activity_item);
        }
    }

    /**
     * Shows the list and hides the login prompt, then requests the page held in `page` with
     * `limit` rows.
     */
    private void LoadData() {
        bindingView.lvActivityFg.setVisibility(View.VISIBLE);
        bindingView.tvTologin.setVisibility(View.GONE);
        NetUtil.getInstance().getActivityList(page, limit, new NetCacheCallback<NetCacheBean<NPList<NActivityitmeBean>>>() {

            @Override
            public void onNetCallErro(String errString) {
                // Ends whichever of refresh or load-more started this request, then shows the
                // error view and logs the message.
                falishLoad();
                showError();
                Log.e("ActivityFragment", "getActivityList: "+errString );
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NPList<NActivityitmeBean>>> response) {
                showContentView();
                falishLoad();
                NPList<NActivityitmeBean> lData=response.body().data;
                // A non-empty result is appended and advances the counter. For example, with limit
                // 10, a 7-row answer to page 1 is appended, page becomes 2, and because 7 < 10 the
                // footer is set to no more data.
                if(!RxDataTool.isEmpty(lData)){
                    List<NActivityitmeBean> lList=response.body().data.getList();
                    mAdapter.addAll(lList);
                    page+=1;
                    if(lList.size()<limit){
                        bindingView.srefresh.finishLoadMoreWithNoMoreData();
                    }
                }
                else {
                    // An empty result on page 1 means there is nothing to list, so the empty view
                    // is shown; on later pages it only ends paging.
                    if(page==1)
                        showEmpty();
                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                }
            }



        });

    }
    /**
     * Called on both success and error, so the header or footer spinner stops, whichever was
     * running.
     */
    private void falishLoad(){
        bindingView.srefresh.finishRefresh();
        bindingView.srefresh.finishLoadMore();

    }
}
