/*
 * Binds comments on a resource as a timeline, with a date header shown only when a row's day
 * differs from the row before it. onBindViewHolder compares each item with the one at position -
 * 1, so the list must already be in display order. Position also controls the connecting line and
 * the start and end markers. setData swaps in a non-null list, and AddAll appends pages.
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
import com.cynodex.youshiyun.base.BindingViewHolder;
import com.cynodex.youshiyun.databinding.FragmentProAcResCommentBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProAcCommBean;
import com.vondear.rxtool.RxDataTool;

import java.util.ArrayList;
import java.util.List;

//相关资源的评论适配器
public class ResCommentAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private List<NProAcCommBean> data = new ArrayList<>();
    /**
     * A null argument keeps the current list but still redraws.
     */
    public void setData(List<NProAcCommBean>pData){
        if (pData!=null){
            this.data=pData;
        }
        notifyDataSetChanged();
    }
    public void AddAll( List<NProAcCommBean> pData){
        data.addAll(pData);
        notifyDataSetChanged();
    }
    /**
     * This doesn't notify the view; the next setData or AddAll call is what refreshes it.
     */
    public void clear(){
        data.clear();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_ac_res_comment, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        FragmentProAcResCommentBinding bind = (FragmentProAcResCommentBinding) holder.getBinding();
        NProAcCommBean prBean=null;
        // Row 0 has no predecessor, so prBean stays null, which forces the date header on and
        // hides the upward line.
        if (position==0){
            bind.vLineUp.setVisibility(View.INVISIBLE);
            bind.vOne.setVisibility(View.VISIBLE);
        }else{
            prBean = data.get(position-1);
            bind.vLineUp.setVisibility(View.VISIBLE);
            bind.vOne.setVisibility(View.GONE);
        }
        // With a single item, row 0 is both first and last and shows both markers.
        if (position==data.size()-1)
        {
            bind.vEnd.setVisibility(View.VISIBLE);
        }else {
            bind.vEnd.setVisibility(View.GONE);
        }
        NProAcCommBean Bean = data.get(position);

        String lCteateData = Bean.getcreateDate();
        // If either date is missing, the header is shown rather than merging rows that can't be
        // compared.
        if (prBean==null||prBean.getcreateDate()==null||lCteateData==null){
            bind.llData.setVisibility(View.VISIBLE);
        }else {//对比两个Bean的日期
            // Both times are cut to the day before comparing: comments at 09:00 and 18:30 on one
            // day give equal strings, so the second row hides its header.
            String pdate = CommonUtils.NODataString(prBean.getcreateDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            String ndate = CommonUtils.NODataString(lCteateData, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if (pdate.equals(ndate)){
                bind.llData.setVisibility(View.GONE);
            }else {
                bind.llData.setVisibility(View.VISIBLE);
            }
        }
        // Every text view is set in both branches so a recycled row never keeps the previous
        // comment's date.
        if (!RxDataTool.isEmpty(lCteateData)){
            String year=CommonUtils.NODataString( lCteateData,"yyyy-MM-dd HH:mm:ss","yyyy");
            String date=CommonUtils.NODataString( lCteateData,"yyyy-MM-dd HH:mm:ss","MM月dd日");
            String time=CommonUtils.NODataString( lCteateData,"yyyy-MM-dd HH:mm:ss","HH:mm");
            bind.tvYear.setText(year);
            bind.tvMonth.setText(date);
            bind.tvTime.setText(time);
        }else {
            bind.tvYear.setText("");
            bind.tvMonth.setText("");
            bind.tvTime.setText("");
        }
        bind.setVariable(BR.bean,Bean);
        bind.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
