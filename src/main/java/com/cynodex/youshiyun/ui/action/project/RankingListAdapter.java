/*
 * Binds ranking entries to list rows. Each row shows name, avatar and score, plus a rank drawn as
 * a badge image for ranks 1 to 3 and as a number otherwise.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.bean.ClassMemberBean;
import com.cynodex.youshiyun.util.CommonUtils;

import java.util.List;

public class RankingListAdapter extends QuickAdapter<ClassMemberBean> {


    public RankingListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    /**
     * Appends a later page to the current rows and redraws the whole list. A null list is ignored;
     * an empty one still triggers a redraw.
     */
    public void addData(List<ClassMemberBean> list) {
        if (list != null) {
            mItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ClassMemberBean item) {
        // Called for each visible row. Row views are reused, so every rank branch below sets both
        // the badge visibility and the rank text, leaving nothing from a previous row.
        helper.getTextView(R.id.tv_name).setText(item.getName());
        if (TextUtils.isEmpty(item.getUrl())) {
            // Rows with no avatar URL get the default head drawable rather than keeping a reused
            // image.
            helper.getImageView(R.id.iv_head).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_head));
        } else {
            CommonUtils.loadHeadImag(context, item.getUrl(), helper.getImageView(R.id.iv_head));
        }
        helper.getTextView(R.id.tv_score).setText(item.getScore() + "");
        switch (item.getRank()) {
            case 1:
                helper.getImageView(R.id.iv_rank).setVisibility(View.VISIBLE);
                helper.getImageView(R.id.iv_rank).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.project_rank_one));
                helper.getTextView(R.id.tv_rank).setText("");
                break;
            case 2:
                helper.getImageView(R.id.iv_rank).setVisibility(View.VISIBLE);
                helper.getImageView(R.id.iv_rank).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.project_rank_thred));
                helper.getTextView(R.id.tv_rank).setText("");
                break;
            case 3:
                helper.getImageView(R.id.iv_rank).setVisibility(View.VISIBLE);
                helper.getImageView(R.id.iv_rank).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.project_rank_three));
                helper.getTextView(R.id.tv_rank).setText("");
                break;
            // Any rank outside 1 to 3, including 0 or negative values, hides the badge and shows
            // the number: rank 4 shows "4".
            default:
                helper.getImageView(R.id.iv_rank).setVisibility(View.GONE);
                helper.getTextView(R.id.tv_rank).setText(item.getRank() + "");
                break;
        }
    }
}
