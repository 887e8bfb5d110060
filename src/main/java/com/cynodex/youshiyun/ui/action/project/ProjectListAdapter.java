/*
 * Binds project records into list rows: each row shows the name, the status with a background
 * chosen by status, the date range, and up to four optional tag texts. Taps on a row go to an
 * ItemClick listener set by the owning screen. setData replaces the rows and addData appends to
 * them, and both ignore a null list.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;

import java.util.List;

public class ProjectListAdapter extends QuickAdapter<NProJect> {

    /**
     * Read at click time, so it may be set after rows are bound; while it is null, taps do
     * nothing.
     */
    private ItemClick itemClick;


    public ProjectListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }


    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * A null list keeps the current rows, while an empty list clears them.
     */
    public void setData(List<NProJect> list) {
        if (list != null) {
            mItems.clear();
            mItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addData(List<NProJect> list) {
        if (list != null) {
            mItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final NProJect item) {
        // The start and end dates are joined with "~"; a null date prints as "null" through string
        // concatenation.
        String during=(item.getStartDate()+"~"+item.getEndDate());
        helper.getTextView(R.id.tv_title_adp_swithpro_ac).setText(item.getName());
        helper.getTextView(R.id.tv_statu_adp_swithpro_ac).setText(item.getStatus());
        // A status equal to the in-progress label gets one background, and every other status gets
        // the other.
        if ("进行中".equals(item.getStatus())) {
            helper.getTextView(R.id.tv_statu_adp_swithpro_ac).setBackground(ContextCompat.getDrawable(context, R.drawable.common_32cd32_icon));
        } else {
            helper.getTextView(R.id.tv_statu_adp_swithpro_ac).setBackground(ContextCompat.getDrawable(context, R.drawable.common_ea4336_icon));

        }
        helper.getTextView(R.id.tv_time_adp_swithpro_ac).setText(during);
        // Each optional tag is explicitly shown or hidden because RecyclerView reuses row views;
        // without the GONE branch, a reused row could keep the previous project's tag.
        if (!TextUtils.isEmpty(item.getType())) {
            helper.getTextView(R.id.tv_p1_adp_swithpro_ac).setText(item.getType());
            helper.getTextView(R.id.tv_p1_adp_swithpro_ac).setVisibility(View.VISIBLE);
        } else {
            helper.getTextView(R.id.tv_p1_adp_swithpro_ac).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getLevel())) {
            helper.getTextView(R.id.tv_p2_adp_swithpro_ac).setText(item.getLevel());
            helper.getTextView(R.id.tv_p2_adp_swithpro_ac).setVisibility(View.VISIBLE);
        } else {
            helper.getTextView(R.id.tv_p2_adp_swithpro_ac).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getYear())) {
            helper.getTextView(R.id.tv_p3_adp_swithpro_ac).setText(item.getYear());
            helper.getTextView(R.id.tv_p3_adp_swithpro_ac).setVisibility(View.VISIBLE);
        } else {
            helper.getTextView(R.id.tv_p3_adp_swithpro_ac).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getProvince())) {
            helper.getTextView(R.id.tv_p4_adp_swithpro_ac).setText(item.getProvince());
            helper.getTextView(R.id.tv_p4_adp_swithpro_ac).setVisibility(View.VISIBLE);
        } else {
            helper.getTextView(R.id.tv_p4_adp_swithpro_ac).setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so that it carries this row's item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.itemClick(item);
                }
            }
        });

    }

    /**
     * Package-private callback for row taps, implemented in ProjectListActivity.
     */
    interface ItemClick {
        void itemClick(NProJect item);
    }
}
