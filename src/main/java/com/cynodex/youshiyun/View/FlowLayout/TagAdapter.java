/*
 * Holds the tag data and a set of selected positions for TagFlowLayout. The layout builds tag
 * views through getView, reads and changes the same set when tags are tapped, and rebuilds when
 * setSelectedList signals it through the package-private listener.
 */
package com.cynodex.youshiyun.View.FlowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a TagFlowLayout: one view per item, and which positions are selected.
 */
public abstract class TagAdapter<T> {
    protected List<T> mTagDatas;
    private final Set<Integer> mSelectedPositions = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // The caller's list is kept, not copied; null becomes an empty list.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 设置预选中的位置。It marks the tags selected without calling onSelected.
     */
    public void setSelectedList(Set<Integer> set) {
        // Replaces any earlier selection, including taps made by the user, then asks the layout to
        // rebuild so the views show the new set.
        mSelectedPositions.clear();
        if (set != null) {
            mSelectedPositions.addAll(set);
        }
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        // Returns the live set. TagFlowLayout adds and removes positions in it on every tap, so it
        // holds the current selection.
        return mSelectedPositions;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 标签被选中
     */
    public void onSelected(int position, View view) {
    }

    /**
     * 标签取消选中
     */
    public void unSelected(int position, View view) {
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
