package com.cynodex.youshiyun.View.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter with one row layout. Subclasses fill a row in convert(). Each row's view
 * carries its position as its tag.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {
    protected final Context context;
    protected final int layoutResId;
    protected List<T> mItems;

    public QuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    /**
     * The given list is kept, not copied: changes the caller makes to it show after
     * notifyDataSetChanged.
     */
    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.mItems = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new BaseAdapterHelper(view);
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        helper.itemView.setTag(position);
        convert(helper, mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * 替换全部数据。A null list empties the adapter.
     */
    public void setItem(List<T> items) {
        if (items != mItems) {
            mItems.clear();
            if (items != null) {
                mItems.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);
}
