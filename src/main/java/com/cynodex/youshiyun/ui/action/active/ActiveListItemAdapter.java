/*
 * Binds activity beans to rows of a RecyclerView, showing title, image, date, author and a
 * coloured status badge. A tap on a row passes the bean to the registered ItemClickListener. Each
 * row runs a zoom animation the first time its position is bound. The owning fragment feeds pages
 * in through setData, which replaces the items for page 1 and appends for any other page.
 */
package com.cynodex.youshiyun.ui.action.active;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.animation.BaseAnimation;
import com.cynodex.youshiyun.View.animation.ZoomAnimation;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NActivityitmeBean;

import java.util.List;

public class ActiveListItemAdapter extends QuickAdapter<NActivityitmeBean> {
    /**
     * Highest position animated so far; it starts at -1 so that position 0 also animates.
     */
    private int mLastPosition = -1;
    private int mPosition = 0;
    private Interpolator mInterpolator = new LinearInterpolator();
    private int mDuration = 300;
    private BaseAnimation mSelectAnimation = new ZoomAnimation();
    private ItemClickListener itemClickListener;
    public ActiveListItemAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
    /**
     * mItems comes from QuickAdapter. Example: page 1 with 10 items gives 10 rows, then page 2
     * with 10 gives 20.
     */
    public void setData(List<NActivityitmeBean> data, int page){
        if(page==1){
            mItems.clear();
        }
        mItems.addAll(data);
        notifyDataSetChanged();
    }
    public void addAnimation(RecyclerView.ViewHolder holder) {
        // Only positions beyond the last animated one run the animation, so scrolling back up does
        // not replay it on rows already shown.
        if (holder.getLayoutPosition() > mLastPosition) {
            BaseAnimation mSelectAnimation = null;
            if (this.mSelectAnimation != null) {
                mSelectAnimation = this.mSelectAnimation;
            }
            for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                startAnim(anim);
            }
            mLastPosition = holder.getLayoutPosition();
        }
    }

    private void startAnim(Animator anim) {
        // Each animator runs for mDuration, which is 300 ms.
        anim.setDuration(mDuration).start();
        anim.setInterpolator(mInterpolator);
    }
    public void setAnimation(BaseAnimation animation) {
        mSelectAnimation = animation;
    }
    @Override
    protected void convert(BaseAdapterHelper helper, NActivityitmeBean item) {
        helper.getTextView(R.id.tv_name).setText(item.getTitle());
        // Rows with no image URL show the default background drawable, which is also passed to
        // loadImag.
        if(!TextUtils.isEmpty(item.getImgUrl())){
            CommonUtils.loadImag(context,item.getImgUrl(),helper.getImageView(R.id.iv_image),R.drawable.common_defult_bg);
        }else{
            helper.getImageView(R.id.iv_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.common_defult_bg));
        }
        helper.getTextView(R.id.tv_time).setText("发表于："+item.getDatetime());
        helper.getTextView(R.id.tv_author).setText("作者： "+item.getUserName());
        // Status 1, 2 and 3 map to not started (red), in progress (green) and ended (gray); any
        // other value leaves the badge text and colour as they were.
        switch (item.getStatus()){
            case 1:
                helper.getTextView(R.id.tv_state).setText("未开始");
                helper.getTextView(R.id.tv_state).setBackgroundColor(context.getResources().getColor(R.color.red1));
                break;
            case 2:
                helper.getTextView(R.id.tv_state).setText("进行中");
                helper.getTextView(R.id.tv_state).setBackgroundColor(context.getResources().getColor(R.color.green));
                break;
            case 3:
                helper.getTextView(R.id.tv_state).setText("已结束");
                helper.getTextView(R.id.tv_state).setBackgroundColor(context.getResources().getColor(R.color.gray1));
                break;
                default:
                    break;
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item captured here is the bean bound in this convert call, so a recycled row
                // reports its current item.
                if(itemClickListener!=null) itemClickListener.itemClick(item);
            }
        });
        addAnimation(helper);
    }
    /**
     * Package-private, so only classes in this package, such as ActiveFragment, can implement it.
     */
    interface ItemClickListener{
        void itemClick(NActivityitmeBean nActivityitmeBean);
    }
}
