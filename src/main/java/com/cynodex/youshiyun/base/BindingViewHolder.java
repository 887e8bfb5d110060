/*
 * Wraps a row's data-binding object in a RecyclerView holder, so adapters reach the row's views
 * through the typed binding.
 */
package com.cynodex.youshiyun.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView的ViewHolder，持有一行布局的数据绑定对象
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final T mBinding;

    public BindingViewHolder(T binding) {
        // The binding's root view becomes the holder's itemView.
        super(binding.getRoot());
        mBinding = binding;
    }

    public T getBinding() {
        return mBinding;
    }
}
