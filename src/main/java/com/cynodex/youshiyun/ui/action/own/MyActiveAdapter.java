/*
 * Binds each activity record into one list row: the cover image with a fallback drawable, the
 * title, a combined type and form label, the creator, the date, the participant count and a status
 * tag. The row mode given at construction picks the variant. Value 2 shows the overflow menu icon
 * and fills the organizer counters. Any other value hides that icon and fills the viewer's own
 * progress. Tapping a row opens the record's URL in the web view. Tapping the menu icon passes the
 * record to the listener registered through the setter.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.bean.ActiveBean;
import com.cynodex.youshiyun.util.CommonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class MyActiveAdapter extends QuickAdapter<ActiveBean> {
    /**
     * Row mode supplied by the owner. Only the value 2 is tested, so every other value gets the
     * participant layout; the constructor always replaces the initial 1.
     */
    private int isMyCreate = 1;

    public MyActiveAdapter(Context context, int layoutId,int isMyCreate) {
        super(context, layoutId);
        this.isMyCreate = isMyCreate;
    }

    /**
     * Optional; while it is null, taps on the menu icon do nothing.
     */
    private MyAdaprerClickListner myAdaprerClickListner;

    public void setMyAdaprerClickListner(MyAdaprerClickListner adaprerClickListner){
        this.myAdaprerClickListner = adaprerClickListner;
    }

    /**
     * Appends a further page after the rows already held and redraws the whole list. A null list
     * is ignored, while an empty list still triggers a redraw.
     */
    public void addData(List<ActiveBean> activeBeans){
        if(activeBeans!=null){
            mItems.addAll(activeBeans);
            notifyDataSetChanged();
        }
    }


    @Override
    protected void convert(BaseAdapterHelper helper, final ActiveBean item) {
        // Both branches set an image because row views are reused; without the else branch a
        // recycled row would keep the previous record's cover.
        if(!TextUtils.isEmpty(item.getCover())){
            CommonUtils.loadImag(context,item.getCover(),helper.getImageView(R.id.iv_image),R.drawable.pic_ac_cover);
        }else{
            helper.getImageView(R.id.iv_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.pic_ac_cover));
        }
        helper.getTextView(R.id.tv_title).setText(item.getActivityName());
        // The label uses whichever of type and form are present: both give "A-B", one alone gives
        // just that value, and neither clears the text so no old label survives recycling.
        if(!TextUtils.isEmpty(item.getActivityType()) && !TextUtils.isEmpty(item.getActivityForm())){
            helper.getTextView(R.id.tv_form).setText(item.getActivityType()+"-"+item.getActivityForm());
        }else if(!TextUtils.isEmpty(item.getActivityType())){
            helper.getTextView(R.id.tv_form).setText(item.getActivityType());
        }else if(!TextUtils.isEmpty(item.getActivityForm())){
            helper.getTextView(R.id.tv_form).setText(item.getActivityForm());
        }else {
            helper.getTextView(R.id.tv_form).setText("");
        }
        helper.getTextView(R.id.tv_name).setText(item.getCreator());
        helper.getTextView(R.id.tv_time).setText(item.getCreateDay());
        helper.getTextView(R.id.tv_participate).setText("共"+item.getMemberCount()+"人参与");
        // Visibility is set on every bind because a reused view may carry the other mode's state.
        if(isMyCreate==2){
            helper.getImageView(R.id.iv_opt_more).setVisibility(View.VISIBLE);
        }else{
            helper.getImageView(R.id.iv_opt_more).setVisibility(View.GONE);
        }
        // The listener is replaced on each bind and captures this row's item, so a recycled view
        // never reports an earlier record.
        helper.getImageView(R.id.iv_opt_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(myAdaprerClickListner!=null){
                    myAdaprerClickListner.menuClick(item);
                }
            }
        });

        // Only states 1 to 3 show a tag. Any other value clears the text and background so a
        // recycled row shows no stale status.
        switch (item.getActivityState()){
            case 1:
                helper.getTextView(R.id.tv_status).setText("未开始");
                helper.getTextView(R.id.tv_status).setBackground(ContextCompat.getDrawable(context,R.drawable.activity_tag_gray));
                break;
            case 2:
                helper.getTextView(R.id.tv_status).setText("进行中");
                helper.getTextView(R.id.tv_status).setBackground(ContextCompat.getDrawable(context,R.drawable.activity_tag_green));
                break;
            case 3:
                helper.getTextView(R.id.tv_status).setText("已结束");
                helper.getTextView(R.id.tv_status).setBackground(ContextCompat.getDrawable(context,R.drawable.activity_tag_gray));
                break;
            default:
                helper.getTextView(R.id.tv_status).setText("");
                helper.getTextView(R.id.tv_status).setBackground(null);
                break;
        }
        // Mode 2 writes the overall counters as plain numbers. Other modes show the schedule with
        // a percent sign, so 40 becomes "40%". They also show a personal state where only 1 maps
        // to the first label and every other value maps to the second.
        if(isMyCreate==2){
            helper.getLinearLayout(R.id.all_statistics).setVisibility(View.GONE);
            helper.getLinearLayout(R.id.ll_my_statistics).setVisibility(View.GONE);
            helper.getTextView(R.id.completerate).setText(item.getSchedule()+"");
            helper.getTextView(R.id.completenum).setText(item.getCompleteCount()+"");
            helper.getTextView(R.id.nocompelete).setText(item.getIncompleteCount()+"");
            helper.getTextView(R.id.commentcount).setText(item.getResultCount()+"");

        }else{
            helper.getLinearLayout(R.id.all_statistics).setVisibility(View.GONE);
            helper.getLinearLayout(R.id.ll_my_statistics).setVisibility(View.GONE);
            helper.getTextView(R.id.tv_finish_percet).setText(item.getSchedule()+"%");
            if(item.getMyState()==1){
                helper.getTextView(R.id.tv_my_status).setText("未完成");
            }else{
                helper.getTextView(R.id.tv_my_status).setText("已完成");
            }
            helper.getTextView(R.id.tv_progress).setText(item.getCurrent());
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing or empty URL shows a toast instead of opening a page.
                if(item!=null && !TextUtils.isEmpty(item.getUrl())){
                    WebViewActivity.loadUrl(context,item.getUrl(),"活动",1);
                }else{
                    RxToast.info("抱歉数据异常");
                }
            }
        });

    }

    /**
     * Package-private callback, implemented by the fragment in this package.
     */
    interface MyAdaprerClickListner{
        void menuClick(ActiveBean item);
    }
}
