/*
 * Binds CourseEntity items to course cards. The layout and actions depend on whether the cached
 * user created the course. Creators see member count, price, publish status and manage links;
 * learners see progress and serialization status. Each bind reads the current token into a shared
 * field, and the click handlers build web URLs from it. addAnimation zooms in each item the first
 * time a position beyond the furthest one already shown is bound.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.animation.BaseAnimation;
import com.cynodex.youshiyun.View.animation.ZoomAnimation;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.bean.CourseEntity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.Urls;

import java.util.List;

public class MyCourseAdapter extends QuickAdapter<CourseEntity> {
    /**
     * Shared across items and overwritten on each bind; click lambdas read this field when tapped,
     * not when bound, so they use the most recent token.
     */
    private String token = "";
    /**
     * Highest layout position already animated. Starting at -1 lets position 0 animate on its
     * first bind.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    private int mDuration = 300;
    private BaseAnimation mSelectAnimation = new ZoomAnimation();

    public MyCourseAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    /**
     * Appends to the inherited item list and refreshes the whole list. A null list is ignored.
     */
    public void addData(List<CourseEntity> ziyuanEntity) {
        if (ziyuanEntity != null) {
            mItems.addAll(ziyuanEntity);
            notifyDataSetChanged();
        }
    }

    /**
     * Only positions above mLastPosition animate. Scrolling back up to rows already seen rebinds
     * them without animating again.
     */
    public void addAnimation(RecyclerView.ViewHolder holder) {
        if (holder.getLayoutPosition() > mLastPosition) {
            BaseAnimation animation = null;
            if (mSelectAnimation != null) {
                animation = mSelectAnimation;
            }
            for (Animator anim : animation.getAnimators(holder.itemView)) {
                startAnim(anim);
            }
            mLastPosition = holder.getLayoutPosition();
        }
    }

    private void startAnim(Animator animator) {
        animator.setDuration(mDuration).start();
        animator.setInterpolator(mInterpolator);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CourseEntity item) {
        helper.getTextView(R.id.tv_name).setText(item.getTitle());
        helper.getTextView(R.id.tv_hour).setText(item.getTaskNum() + "");
        helper.getTextView(R.id.tv_score).setText(item.getRating() + "评分");
        if (item.getCover() != null) {
            String url = (String) item.getCover().get("middle");
            CommonUtils.loadImag(context, url, helper.getImageView(R.id.iv_image), R.drawable.course_bg);
        } else {
            helper.getImageView(R.id.iv_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.course_bg));
        }
        // The user id is turned into a string so it can be compared with the creator id string.
        // With no cached user, the learner layout is used.
        if (AppApplication.getInstance().getCacheUserDate() != null && (AppApplication.getInstance().getCacheUserDate().getUserId() + "").equals(item.getCreator_ysy_id())) {
            helper.getLinearLayout(R.id.ll_member).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.tv_member).setText(item.getStudentNum() + "");
            helper.getLinearLayout(R.id.ll_rate).setVisibility(View.GONE);
            helper.getLinearLayout(R.id.ll_money).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.tv_money).setText(item.getPrice() + "元");

            helper.getRelativeLayoutt(R.id.rl_manager).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.tv_status).setVisibility(View.VISIBLE);
            // Any status other than published, including null, is shown as unpublished.
            if ("published".equals(item.getStatus())) {
                helper.getTextView(R.id.tv_status).setText("已发布");
                helper.getTextView(R.id.tv_status).setBackground(ContextCompat.getDrawable(context, R.drawable.activity_tag_green));
            } else {
                helper.getTextView(R.id.tv_status).setText("未发布");
                helper.getTextView(R.id.tv_status).setBackground(ContextCompat.getDrawable(context, R.drawable.activity_tag_yellowd));
            }
        } else {
            helper.getLinearLayout(R.id.ll_member).setVisibility(View.GONE);
            helper.getLinearLayout(R.id.ll_rate).setVisibility(View.VISIBLE);
            helper.getLinearLayout(R.id.ll_money).setVisibility(View.GONE);
            helper.getProgressBar(R.id.curriculum_progress_bar).setProgress(item.getPercent());
            helper.getTextView(R.id.tv_rate).setText(item.getPercent() + "%");
            helper.getRelativeLayoutt(R.id.rl_manager).setVisibility(View.GONE);
            // Only serialized and finished show a tag. Any other mode hides the status view, which
            // the creator branch may have made visible on this recycled holder.
            if ("serialized".equals(item.getSerializeMode())) {
                Log.d("serilized", "serilized");
                helper.getTextView(R.id.tv_status).setVisibility(View.VISIBLE);
                helper.getTextView(R.id.tv_status).setText("更新中");
                helper.getTextView(R.id.tv_status).setBackground(ContextCompat.getDrawable(context, R.drawable.activity_tag_green));
            } else if ("finished".equals(item.getSerializeMode())) {
                Log.d("serilized", "finished");
                helper.getTextView(R.id.tv_status).setVisibility(View.VISIBLE);
                helper.getTextView(R.id.tv_status).setText("已完结");
                helper.getTextView(R.id.tv_status).setBackground(ContextCompat.getDrawable(context, R.drawable.activity_tag_origle));
            } else {
                Log.d("serilized", "none");
                helper.getTextView(R.id.tv_status).setVisibility(View.GONE);
            }
        }

        // The cast drops the fractional part, so a rating of 4.7 shows the 4-star image. Values
        // outside 0 to 5 match no case and leave whatever star image the holder already had.
        switch ((int) item.getRating()) {

            case 0:
                helper.getImageView(R.id.iv_star).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.start_0));
                break;
            case 1:
                helper.getImageView(R.id.iv_star).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.start_1));
                break;
            case 2:
                helper.getImageView(R.id.iv_star).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.start_2));
                break;
            case 3:
                helper.getImageView(R.id.iv_star).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.start_3));
                break;
            case 4:
                helper.getImageView(R.id.iv_star).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.start_4));
                break;
            case 5:
                helper.getImageView(R.id.iv_star).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.start_5));
                break;
        }
        // Without a cached user, the token keeps its previous value, which starts out empty.
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            token = AppApplication.getInstance().getCacheUserDate().getToken();
        }

        //编辑课程
        helper.getTextView(R.id.modify_course).setOnClickListener(v -> {
            String url = Urls.HK_URL + "/mobile/courseset/" + item.getId() + "/edit?ysy_token=" + token;
            WebViewActivity.loadUrl(context, url, item.getTitle(), 1);
        });

        //课时管理
        helper.getTextView(R.id.hour_manager).setOnClickListener(v -> {
            String url = Urls.HK_URL + "/mobile/course_set/" + item.getId() + "/manage/course/" +
                    item.getCourse_id() + "/tasks?ysy_token=" + token;
            WebViewActivity.loadUrl(context, url, item.getTitle(), 1);
        });

        //学员管理
        helper.getTextView(R.id.tv_stu_manage).setOnClickListener(v -> {
            String url = Urls.HK_URL + "/course_set/" + item.getId() + "/manage/course/" +
                    item.getCourse_id() + "/students?ysy_token=" + token;
            WebViewActivity.loadUrl(context, url, item.getTitle(), 1);
        });

        //查看课程
        helper.getTextView(R.id.tv_see).setOnClickListener(v -> {
            String url = Urls.HK_URL + "/course_set/" + item.getId() + "?ysy_token=" + token;
            WebViewActivity.loadUrl(context, url, item.getTitle(), 1);
        });

        //点击课程
        helper.itemView.setOnClickListener(v -> {
            String url = Urls.HK_URL + "/course_set/" + item.getId() + "?ysy_token=" + token;
            WebViewActivity.loadUrl(context, url, item.getTitle(), 1);

        });
        // Runs last so the animation plays on a card that is already filled in.
        addAnimation(helper);
    }

}
