package com.cynodex.youshiyun.View.Banner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of a MZBannerView. The banner asks its creator for a new holder per page, so a holder
 * may keep the views it creates in fields.
 */
public interface MZViewHolder<T> {
    /**
     * 创建页面的布局
     */
    View createView(Context context);

    /**
     * 绑定数据，position 为数据在列表中的位置
     */
    void onBind(Context context, int position, T data);
}
