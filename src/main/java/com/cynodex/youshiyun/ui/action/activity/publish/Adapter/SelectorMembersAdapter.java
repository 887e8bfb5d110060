/*
 * Shows a strip of member avatars capped at seven slots. How many slots show comes only from
 * setDataCount, not from the stored list. Binding never reads the list: every slot shows the
 * default head except the seventh, which shows a "more" image. setData and setDataCount each
 * refresh the whole strip.
 */
package com.cynodex.youshiyun.ui.action.activity.publish.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.ActiveMembersBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员展示的Adapter
 */

public class SelectorMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ActiveMembersBean> list = new ArrayList<>();
    private Context context;
    /**
     * Drives getItemCount alone; it starts at zero, so nothing shows until setDataCount is called.
     */
    private int dataCount;

    public SelectorMembersAdapter(Context context) {
        this.context = context;
    }


    public SelectorMembersAdapter(List<ActiveMembersBean> list, Context context) {
        // Entries are copied into this adapter's own list, so later changes to the caller's list
        // do not reach it.
        this.list.addAll(list);
        this.context = context;
    }

    /**
     * 替换数据
     *
     * @param list
     */
    public void setData(List<ActiveMembersBean> list) {
        // The list is cleared and refilled in place rather than replaced, so the same instance
        // stays referenced.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lView = View.inflate(context, R.layout.select_user_item_layout, null);
        MyHolder lMyHolder = new MyHolder(lView);
        return lMyHolder;
    }

    @Override
    public int getItemCount() {
        // The slot count is dataCount capped at seven. For example, 12 gives 7 slots and 5 gives
        // 5.
        if (dataCount <= 7) {
            return dataCount;
        } else {
            return 7;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position 6 is the seventh slot, so the "more" image appears whenever dataCount is 7 or
        // more, even at exactly 7. Its background is cleared.
        if (position == 6) {
            ((MyHolder) holder).mIvAddUserItem.setBackground(null);
            ((MyHolder) holder).mIvAddUserItem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_more));
        } else {
            ((MyHolder) holder).mIvAddUserItem.setBackground(ContextCompat.getDrawable(context, R.drawable.round_bule));
            ((MyHolder) holder).mIvAddUserItem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_head));
        }

    }

    /**
     * Holds the avatar image and the tv_pic text view of one slot.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView mTvpic;
        public ImageView mIvAddUserItem;

        public MyHolder(View itemView) {
            super(itemView);
            mTvpic = itemView.findViewById(R.id.tv_pic);
            mIvAddUserItem = itemView.findViewById(R.id.iv_add_user_item);
        }

    }


}
