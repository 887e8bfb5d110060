/*
 * Feeds a RecyclerView with cards, one per CdBean, each showing a background image loaded by Glide
 * and a title. The adapter keeps the list it is given, so a caller who changes that list must
 * notify the adapter.
 */
package com.cynodex.youshiyun.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.MainBean;

import java.util.ArrayList;
import java.util.List;

public class AdpCardModeMain extends RecyclerView.Adapter<AdpCardModeMain.ViewHolder> {


    /**
     * Starts empty so getItemCount returns 0 when the constructor gets null.
     */
    private List<MainBean.CardBean.CdBean> lCdBeens = new ArrayList<>();

    public AdpCardModeMain(List<MainBean.CardBean.CdBean> lCdBeens) {
        // Keeps the caller's list object itself instead of copying it.
        if (lCdBeens != null) this.lCdBeens = lCdBeens;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied.
        View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adp_cardmode_main_item, null);
        return new ViewHolder(lView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MainBean.CardBean.CdBean lCdBean = lCdBeens.get(position);
        // Loads the card image from its URL and center-crops it to fill the image view.
        Glide.with(holder.mIvBgAdpCardmodeMainItem.getContext()).load(lCdBean.getImgurl())
                .apply(RequestOptions.centerCropTransform()).into(holder.mIvBgAdpCardmodeMainItem);
        // Joining with an empty string turns a null title into the text "null" instead of passing
        // null to setText.
        holder.mTvCountAdpCardmodeMainItem.setText(""+lCdBean.getTitle());
    }

    @Override
    public int getItemCount() {
        return lCdBeens.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvBgAdpCardmodeMainItem;
        TextView mTvCountAdpCardmodeMainItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvBgAdpCardmodeMainItem = (ImageView) itemView.findViewById(R.id.iv_bg_adp_cardmode_main_item);
            mTvCountAdpCardmodeMainItem = (TextView) itemView.findViewById(R.id.tv_count_adp_cardmode_main_item);
        }
    }
}
