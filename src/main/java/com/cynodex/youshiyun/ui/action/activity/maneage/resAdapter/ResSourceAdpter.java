/*
 * Lists resources, binding each row to its bean and to a PubBean carrying the publisher's id,
 * avatar, name, view count and comment count. Tapping a row opens the resource's url in
 * WebViewActivity, or shows a warning toast when the url is empty. setData swaps the list, AddAll
 * appends and clear empties it, each followed by a full redraw.
 */
package com.cynodex.youshiyun.ui.action.activity.maneage.resAdapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynodex.youshiyun.BR;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.BindingViewHolder;
import com.cynodex.youshiyun.ui.action.activity.PubBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProAcSourceBean;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class ResSourceAdpter extends RecyclerView.Adapter<BindingViewHolder> {
    private List<NProAcSourceBean> data=new ArrayList<>();
    public void setData(List<NProAcSourceBean> pData){
        // Null is ignored and the current list kept; a non-null list is used as given, not copied.
        if (pData!=null)
            data=pData;
        notifyDataSetChanged();
    }
    public void clear(){
        data.clear();
        notifyDataSetChanged();
    }
    public void AddAll(List<NProAcSourceBean> pData){
        data.addAll(pData);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_ac_res_source_item, parent, false);
        return new BindingViewHolder<>(binding);
    }
    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        NProAcSourceBean bean = data.get(position);
        // A new PubBean is built on each bind, with the member id as its id, so the publisher part
        // of the layout can be fed from this bean type.
        PubBean pub=new PubBean();
        pub.setId(bean.getMemberId());
        pub.setHeadImg(bean.getHeadImg());
        pub.setUserName(bean.getName());
        pub.setLooking(bean.getBrowseQuantity());
        pub.setComment(bean.getCommentNum());
        holder.getBinding().setVariable(BR.pub, pub);
        holder.getBinding().setVariable(BR.bean, bean);
        // Bindings are applied right away, so the recycled row shows this item's values when it is
        // next drawn.
        holder.getBinding().executePendingBindings();

        // A new listener is set on every bind and captures this row's bean, so a recycled view
        // opens the url of the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RxDataTool.isEmpty(bean.getUrl())) {

                    WebViewActivity.loadUrl(v.getContext(),bean.getUrl());
                }else{
                    RxToast.warning("改资源没有详情url！");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
