/*
 * Shows one tag view per adapter item and toggles each view's selected state on tap. setAdapter
 * links the adapter back to this layout so that setSelectedList rebuilds all views. Each rebuild
 * reads the adapter's selected set, and each tap updates both the view and that set before calling
 * the adapter's callback.
 */
package com.cynodex.youshiyun.View.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;

/**
 * 标签流式布局: a FlowLayout filled from a TagAdapter. A tap on a tag toggles it; a selected tag
 * view is in the selected state, so a selector background or text colour shows it.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registered before the first build, so a later setSelectedList on this adapter rebuilds
        // the tags.
        mTagAdapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                changeAdapter();
            }
        });
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Every rebuild drops all tag views and asks getView again for a view at each position.
        removeAllViews();
        Set<Integer> lSelected = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View lTagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // Copied into a final local so each click listener keeps its own position.
            final int lPosition = i;
            lTagView.setSelected(lSelected.contains(i));
            lTagView.setClickable(true);
            lTagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(lPosition, v);
                }
            });
            // A view without params gets a wrap-content size and 5 dp margins on every side. A
            // view that already has params keeps them, converted to margin params if needed.
            if (lTagView.getLayoutParams() == null) {
                // 标签之间留出间距
                int lMargin = (int) (5 * getResources().getDisplayMetrics().density);
                MarginLayoutParams lParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lParams.setMargins(lMargin, lMargin, lMargin, lMargin);
                addView(lTagView, lParams);
            } else {
                addView(lTagView);
            }
        }
    }

    private void toggle(int position, View tagView) {
        Set<Integer> lSelected = mTagAdapter.getPreCheckedList();
        // The view's own selected state decides the direction, and nothing limits how many tags
        // can be selected.
        if (tagView.isSelected()) {
            tagView.setSelected(false);
            lSelected.remove(position);
            mTagAdapter.unSelected(position, tagView);
        } else {
            tagView.setSelected(true);
            lSelected.add(position);
            mTagAdapter.onSelected(position, tagView);
        }
    }
}
