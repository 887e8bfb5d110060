/*
 * Shows pinned resources, binding each row to its bean and to a PubBean built from it. The row
 * then picks an image layout from how many images the item has. setData swaps in a non-null list
 * and ignores null; addAll appends and clear empties. Each of these redraws every row.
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

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.BindingViewHolder;
import com.cynodex.youshiyun.databinding.FragmentProAcResTopItemBinding;
import com.cynodex.youshiyun.ui.action.activity.PubBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NproAcTopBean;
import com.vondear.rxtool.RxDataTool;

import java.util.ArrayList;
import java.util.List;

// 详情的 置顶评论资源
public class ResTopAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private List<NproAcTopBean> data=new ArrayList<>();
    public void setData( List<NproAcTopBean> pData) {
        if (pData!=null)
            data=pData;
        notifyDataSetChanged();
    }

    public void addAll(List<NproAcTopBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    public void clear() {
        this.data.clear();
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_ac_res_top_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        FragmentProAcResTopItemBinding bind = (FragmentProAcResTopItemBinding) holder.getBinding();

        NproAcTopBean bean = data.get(position);
        PubBean pub=new PubBean();
        // The PubBean id here comes from the item's own id rather than a member id.
        pub.setId(bean.getId());
        pub.setHeadImg(bean.getHeadImg());
        pub.setUserName(bean.getName());
        pub.setLooking(bean.getBrowseQuantity());
        pub.setComment(bean.getCommentNum());

        bind.setBean(bean);
        bind.setPub(pub);
        holder.getBinding().executePendingBindings();
        //根据图片数目的处理，
        List<String> lImgList = bean.getImgList();
        // Each branch sets both views so a recycled row is reset. No images hides both. One or two
        // images show the single-image view. Three or more show the three-image row: two images
        // give ivImgOne, five give llImgThree.
        if (RxDataTool.isEmpty(lImgList)){
            //都不显示
            bind.ivImgOne.setVisibility(View.GONE);
            bind.llImgThree.setVisibility(View.GONE);
        }else if (lImgList.size()<3) {
            //显示单图
            bind.ivImgOne.setVisibility(View.VISIBLE);
            bind.llImgThree.setVisibility(View.GONE);
        } else {
            //显示3个图
            bind.ivImgOne.setVisibility(View.GONE);
            bind.llImgThree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
