/*
 * Shows one row per homework submission in a RecyclerView, filled from a list of HomeWorkBean
 * items that callers replace, append to or clear. Binding maps each item's device name, grade,
 * images, content, attached files and review date onto show/hide states and labels in the row.
 * Each part of the row is set on both branches, because recycled rows keep whatever the previous
 * item left. Tapping a row or its action area writes this adapter's constructor position into the
 * static ReadHomeWorkActivity.postion, then opens ReadActivity for that item.
 */
package com.cynodex.youshiyun.ui.action.homework.pickhomework;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CorrectHomeWorkListBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.vondear.rxtool.RxDataTool;

import java.util.ArrayList;
import java.util.List;

public class ReadHomeWorkItemRecyclerViewAdapter extends RecyclerView.Adapter<ReadHomeWorkItemRecyclerViewAdapter.ViewHolder> {
    /**
     * Comes only from the one-argument constructor (0 otherwise) and is copied to
     * ReadHomeWorkActivity.postion on every click; it is unrelated to the row index passed to
     * onBindViewHolder.
     */
    private int position;
    private List<CorrectHomeWorkListBean.HomeWorkBean> data = new ArrayList<>();

    public ReadHomeWorkItemRecyclerViewAdapter() {
    }

    public ReadHomeWorkItemRecyclerViewAdapter(int postion) {
        this.position = postion;
    }

    public List<CorrectHomeWorkListBean.HomeWorkBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list object itself, so later addAll, refreshData or clear calls change
     * that same list; a null or empty argument is ignored and the current rows stay.
     */
    public void setData(List<CorrectHomeWorkListBean.HomeWorkBean> pData) {
        if (!RxDataTool.isEmpty(pData)) {
            data = pData;
            notifyDataSetChanged();
        }

    }

    /**
     * Appends after the existing rows, e.g. 10 shown plus 5 given gives 11 to 15 as new rows; null
     * or empty input does nothing and sends no notification.
     */
    public void addAll(List<CorrectHomeWorkListBean.HomeWorkBean> pData) {
        if (!RxDataTool.isEmpty(pData)) {
            data.addAll(pData);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents in place rather than swapping the list reference; an empty or null
     * argument leaves the old rows, so use clear() to empty the list.
     */
    public void refreshData(List<CorrectHomeWorkListBean.HomeWorkBean> pData) {
        if (!RxDataTool.isEmpty(pData)) {
            data.clear();
            data.addAll(pData);
            notifyDataSetChanged();
        }

    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }


    /**
     * Inflates with attachToRoot false, so the RecyclerView adds the row itself and the parent's
     * layout params still apply.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_homeworkitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final CorrectHomeWorkListBean.HomeWorkBean item = data.get(position);
        CommonUtils.loadHeadImag(holder.rootView.getContext(), item.getAvatar(), holder.mIvHead);
        holder.mTvUsername.setText(item.getAuthor());
        String lName = item.getDeviceName();
        // An empty device name clears the icon explicitly, so a recycled row does not keep the
        // icon from its previous item.
        if (RxDataTool.isEmpty(lName)) {
            holder.mIvSebei.setImageDrawable(null);
            holder.mTvSebeiName.setText("未知设备");
        } else {
            // Only the exact lowercase or uppercase substring selects the ipone drawable; any
            // other non-empty name, in any other letter case, gets the android drawable.
            if (lName.contains("iphone") || lName.contains("IPHONE")) {
                holder.mIvSebei.setImageDrawable(holder.rootView.getContext().getResources().getDrawable(R.drawable.ipone));

            } else {
                holder.mIvSebei.setImageDrawable(holder.rootView.getContext().getResources().getDrawable(R.drawable.android));

            }
            holder.mTvSebeiName.setText(item.getDeviceName());
        }
        holder.mTvTime.setText(item.getTime());
        holder.mTvTilte.setText("#" + item.getTitle() + "#");
        String lGrade = item.getGrade();
        // The literal text "null" is treated the same as an empty grade, meaning not yet graded:
        // the tag is hidden, the title may be 20 ems wide and the action label marks a first
        // review.
        if (TextUtils.isEmpty(lGrade) || lGrade.equals("null")) {
            holder.mTvTag.setVisibility(View.GONE);
            holder.mTvTilte.setMaxEms(20);
            holder.mIvTag.setVisibility(View.GONE);
            holder.mTvAction.setText("批阅作业");
        } else {

            holder.mTvAction.setText("修改批阅");
            holder.mTvTag.setVisibility(View.VISIBLE);
            // A visible tag takes room from the title, so its width drops to 16 ems, and to 14 in
            // the GA case, which also shows the extra tag image.
            holder.mTvTilte.setMaxEms(16);
            holder.mIvTag.setVisibility(View.VISIBLE);
            // The grade must be a numeric string, because Integer.valueOf throws
            // NumberFormatException otherwise; each case sets its own text, colour and background
            // drawable.
            switch (Integer.valueOf(item.getGrade())) {
                case HomeWorkListFragment.GE:
                    holder.mTvTag.setText("抄袭");
                    holder.mTvTag.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.GE));
                    holder.mTvTag.setBackground(holder.rootView.getContext().getResources().getDrawable(R.drawable.tv_e));
                    // GE through GB hide the extra tag image that was made visible above; only GA
                    // keeps it and gives it the tag_jinghua drawable.
                    holder.mIvTag.setVisibility(View.GONE);
                    break;
                case HomeWorkListFragment.GD:
                    holder.mTvTag.setText("不合格");
                    holder.mTvTag.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.GD));
                    holder.mTvTag.setBackground(holder.rootView.getContext().getResources().getDrawable(R.drawable.tv_d));
                    holder.mIvTag.setVisibility(View.GONE);
                    break;
                case HomeWorkListFragment.GC:
                    holder.mTvTag.setText("合格");
                    holder.mTvTag.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.GC));
                    holder.mTvTag.setBackground(holder.rootView.getContext().getResources().getDrawable(R.drawable.tv_c));
                    holder.mIvTag.setVisibility(View.GONE);
                    break;
                case HomeWorkListFragment.GB:
                    holder.mTvTag.setText("良好");
                    holder.mTvTag.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.GB));
                    holder.mTvTag.setBackground(holder.rootView.getContext().getResources().getDrawable(R.drawable.tv_b));
                    holder.mIvTag.setVisibility(View.GONE);
                    break;
                case HomeWorkListFragment.GA:
                    holder.mTvTag.setText("优秀");
                    holder.mTvTag.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.GA));
                    holder.mTvTag.setBackground(holder.rootView.getContext().getResources().getDrawable(R.drawable.tv_a));
                    holder.mTvTilte.setMaxEms(14);
                    holder.mIvTag.setImageDrawable(holder.rootView.getContext().getResources().getDrawable(R.drawable.tag_jinghua));
                    break;
            }

        }

        List<NFile> lImages = item.getImages();
        // The cover shows only the first image, and the counter shows the total, e.g. three images
        // give the first URL and the text "3".
        if (RxDataTool.isEmpty(lImages)) {
            holder.mRlpic.setVisibility(View.GONE);
        } else {
            holder.mRlpic.setVisibility(View.VISIBLE);
            CommonUtils.loadImag(holder.rootView.getContext(), lImages.get(0).getUrl(), holder.mIvCover);
            holder.mTvCoverNum.setText("" + lImages.size());
        }
        // Text wins whenever content is non-empty or there are no files; the file row appears only
        // for empty content with at least one file, and then shows only the first file's icon and
        // name.
        if (!TextUtils.isEmpty(item.getContent()) || item.getFiles() == null || item.getFiles().size() <= 0) {
            // A null content is rendered as an empty string so Html.fromHtml gets text to parse.
            holder.mTvDetil.setText(Html.fromHtml(item.getContent() == null ? "" : item.getContent()));
            holder.ll_files.setVisibility(View.GONE);
            holder.mTvDetil.setVisibility(View.VISIBLE);

        } else {

            holder.iv_accessary_item.setImageResource(CommonUtils.getFileico(item.getFiles().get(0).getName()));
            holder.mTvDetil.setVisibility(View.GONE);
            holder.ll_files.setVisibility(View.VISIBLE);
            holder.tv_file_name.setText(item.getFiles().get(0).getName());
        }


        String lPerusalDate = item.getPerusalDate();
        // As with the grade, the literal "null" hides the review-date row like an empty value.
        if (TextUtils.isEmpty(lPerusalDate) || lPerusalDate.equals("null")) {
            holder.mLlPicksta.setVisibility(View.GONE);
        } else {
            holder.mLlPicksta.setVisibility(View.VISIBLE);
            holder.mTvActionState.setText(lPerusalDate);
        }


        // Both listeners capture the bound item, so a recycled row opens the item it was last
        // bound to; the static position is assigned before ReadActivity is launched.
        holder.mLlAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadHomeWorkActivity.postion = ReadHomeWorkItemRecyclerViewAdapter.this.position;
                ReadActivity.start(v.getContext(), item);
            }
        });

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadHomeWorkActivity.postion = ReadHomeWorkItemRecyclerViewAdapter.this.position;
                ReadActivity.start(v.getContext(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up every child view once, when the row is inflated, so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView mTvTilte;
        public ImageView mIvCover;
        public TextView mTvCoverNum;
        public TextView mTvDetil;
        public LinearLayout mLlAction;
        public TextView mTvActionState;
        public ImageView mIvHead;
        public TextView mTvUsername;
        public ImageView mIvSebei;
        public TextView mTvSebeiName;
        public TextView mTvTime;
        public TextView mTvTag;
        public ImageView mIvTag;
        public LinearLayout mLlPicksta;
        public RelativeLayout mRlpic;
        public TextView mTvAction;
        public LinearLayout ll_files;
        public TextView tv_file_name;
        public ImageView iv_accessary_item;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            mTvTilte = rootView.findViewById(R.id.tv_tilte);
            mIvCover = rootView.findViewById(R.id.iv_cover);
            mTvCoverNum = rootView.findViewById(R.id.tv_cover_num);
            mTvDetil = rootView.findViewById(R.id.tv_detil);
            mLlAction = rootView.findViewById(R.id.ll_action);
            mTvActionState = rootView.findViewById(R.id.tv_action_state);
            mIvHead = rootView.findViewById(R.id.iv_head);
            mTvUsername = rootView.findViewById(R.id.tv_username);
            mIvSebei = rootView.findViewById(R.id.iv_sebei);
            mTvSebeiName = rootView.findViewById(R.id.tv_sebei_name);
            mTvTime = rootView.findViewById(R.id.tv_time);
            mTvTag = rootView.findViewById(R.id.tv_tag_statu);
            mIvTag = rootView.findViewById(R.id.iv_tag_youxiu);
            mLlPicksta = rootView.findViewById(R.id.ll_pick_state);
            mRlpic = rootView.findViewById(R.id.rv_cover_pic);
            mTvAction = rootView.findViewById(R.id.tv_action);
            ll_files = rootView.findViewById(R.id.ll_files);
            tv_file_name = rootView.findViewById(R.id.tv_file_name);
            iv_accessary_item = rootView.findViewById(R.id.iv_accessary_item);
        }
    }
}
