/*
 * Keeps one item list for a RecyclerView and hands holder creation and binding to subclasses,
 * passing the whole list and the position to each bind.
 */
package com.cynodex.youshiyun.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.vondear.rxtool.RxDataTool;

import java.util.ArrayList;
import java.util.List;

public abstract class BsRecyAdapter<Data, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<Data> mData = new ArrayList<>();

    public List<Data> getData() {
        return mData;
    }

    /**
     * A non-empty list is kept by reference, not copied. A list that RxDataTool reports as empty
     * clears the held list instead, and that held list may be one a caller passed earlier. Neither
     * path notifies the RecyclerView.
     */
    public void setData(List<Data> pData) {
        if (!RxDataTool.isEmpty(pData)) {
            mData = pData;
        } else {
            mData.clear();
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHoler(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindHoulder(holder, mData, position);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * These abstract methods are package-private, so subclasses must be in this package.
     */
    abstract void onBindHoulder(VH holder, List<Data> data, int position);

    abstract VH onCreateHoler(ViewGroup parent, int viewType);
}
