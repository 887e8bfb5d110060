package com.cynodex.youshiyun.View.Banner.holder;

/**
 * Makes the holder of one banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
