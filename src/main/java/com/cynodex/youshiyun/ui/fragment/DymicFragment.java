/*
 * Shows the dynamics of the project held in AppApplication.Currentpro as a paged list. The base
 * class's loadData hook, the pull-to-refresh listener and the load-more listener all run loadData.
 * Each call requests the page held in `page`, and each non-empty answer is appended to the adapter
 * and advances the counter. A pull first resets the counter and empties the adapter. Tapping a row
 * opens that dynamic's data URL in WebViewActivity.
 */
package com.cynodex.youshiyun.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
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
import com.cynodex.youshiyun.databinding.FragmentListBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NMyDynamic;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxLogTool;

import java.util.ArrayList;
import java.util.List;

public class DymicFragment extends BasePagerFragment<FragmentListBinding> {

    private OwnDynamicAdapter mAdapter;
    /**
     * Next page to fetch, starting at 1; onSuccess raises it only when a page returns rows.
     */
    private int page=1;
    /**
     * Rows per page; an answer shorter than this ends paging.
     */
    private int limit=10;

    public static DymicFragment newInstance() {
        Bundle args = new Bundle();
        DymicFragment fragment = new DymicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_list;
    }


    @Override
    public void loadData() {
        // The project id is sent as a string, and page and limit come from the fields, so refresh
        // and load-more differ only in the page value.
        NetUtil.getInstance().getMydynamic(AppApplication.Currentpro.getId()+"", page, limit, new NetCacheCallback<NetCacheBean<NPList<NMyDynamic>>>() {
            @Override
            public void onNetCallErro(String errString) {
                // Callbacks can arrive after the fragment has left its activity; this check keeps
                // them from touching views or showing states then.
                if(!isDetached()&&isAdded()) {
                    RxLogTool.e(errString);
                    showError();
                    filishLoad();
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NPList<NMyDynamic>>> response) {
                if(!isDetached()&&isAdded()) {

                    showContentView();
                    filishLoad();
                    // Emptiness is checked on the list inside data, not on data itself.
                    List<NMyDynamic> lData = response.body().data.getList();
                    // For example, with limit 10, a 4-row answer to page 1 is appended, page
                    // becomes 2, and because 4 < 10 load-more is closed with no more data.
                    if (!RxDataTool.isEmpty(lData)) {
                        page += 1;
                        mAdapter.addAll(lData);
                        if (lData.size() < limit) {
                            bindingView.refresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // No rows on the first page shows the empty view; on any later page it
                        // only stops further loading.
                        if (page == 1)
                            showEmpty();
                        bindingView.refresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }

        });
    }

    /**
     * Stops both the refresh and load-more indicators, since the same callback serves either one.
     */
    private void filishLoad() {
        bindingView.refresh.finishRefresh();
        bindingView.refresh.finishLoadMore();
    }

    @Override
    public void initView() {
        mAdapter=new OwnDynamicAdapter();
        bindingView.lvList.setAdapter(mAdapter);
        // Resets to the content view, page 1 and an empty adapter before fetching, so a refresh
        // rebuilds the list instead of appending to it.
        bindingView.refresh.setOnRefreshListener(refreshlayout -> {
            showContentView();
            page=1;
            mAdapter.clear();
            bindingView.refresh.setEnableRefresh(true);
            loadData();
        });
        //加载更多
        bindingView.refresh.setOnLoadMoreListener(refreshLayout -> loadData());
        // Passes false, where ActivityFragment passes true, so the footer is set differently once
        // loading finishes.
        bindingView.refresh.setEnableFooterFollowWhenLoadFinished(false);
    }



    /**
     * Accumulates the rows of all pages fetched since the last refresh; both mutators notify the
     * list.
     */
    private class OwnDynamicAdapter extends BaseAdapter {
        private List<NMyDynamic> lList =new ArrayList<>();
        public void addAll (@NonNull  List<NMyDynamic> pList){
            lList.addAll(pList);
            notifyDataSetChanged();

        }
        public void clear(){
            lList.clear();
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return lList.size();
        }

        @Override
        public Object getItem(int position) {
            return lList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"InflateParams", "SetTextI18n"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NMyDynamic lNOwnDynamicBean= lList.get(position);
            ViewHolder holder;
            // A new row is inflated and given a holder only when no recycled view is passed in;
            // otherwise the cached holder is reused.
            if(convertView==null){
                convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_proospdymic_item,null);
                holder=new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            else
                holder = (ViewHolder) convertView.getTag();
            CommonUtils.loadHeadImag(parent.getContext(),lNOwnDynamicBean.getAvatar(), holder.mIvHeadAdpOspdymicItem);
            holder.mTvUsernameAdpOspdymicItem.setText(lNOwnDynamicBean.getRealName());
            holder.mTvCountAdpOspdymicItem.setText(lNOwnDynamicBean.getTitle());
            // The counts are turned into strings by concatenation, so setText receives text rather
            // than an int.
            holder.mTvNumLiulan.setText(lNOwnDynamicBean.getViewCount()+"");
            holder.mTvNumMessage.setText(lNOwnDynamicBean.getCommentCount()+"");
            // Unlike ActivityFragment, this opens the URL without a login check and passes a null
            // title.
            holder.rootView.setOnClickListener(v->WebViewActivity.loadUrl(getContext(),lNOwnDynamicBean.getDataUrl(),null));
            return convertView;
        }

        /**
         * Keeps a row's child views found once at inflation and stored in the row's tag.
         */
        public  class ViewHolder {
            public  View rootView;
            TextView mTvCountAdpOspdymicItem;

            ImageView mIvHeadAdpOspdymicItem;
            TextView mTvUsernameAdpOspdymicItem;
            TextView mTvNumLiulan;
            TextView mTvNumMessage;
            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.mTvCountAdpOspdymicItem = (TextView) rootView.findViewById(R.id.tv_count_adp_ospdymic_item);
                this.mIvHeadAdpOspdymicItem = (ImageView) rootView.findViewById(R.id.iv_head_adp_ospdymic_item);
                this.mTvUsernameAdpOspdymicItem = (TextView) rootView.findViewById(R.id.tv_username_adp_ospdymic_item);
                this.mTvNumLiulan = (TextView) rootView.findViewById(R.id.tv_num_liulan);
                this.mTvNumMessage = (TextView) rootView.findViewById(R.id.tv_num_message);
            }
        }

    }

}
