/*
 * Fills one sign-in user row with the user's name, an avatar and the sign-in time. An empty avatar
 * string falls back to the bundled default_head drawable instead of a network load.
 */
package com.cynodex.youshiyun.ui.action.project.signstatistics;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.base.SignStatisticsEntity;
import com.cynodex.youshiyun.util.CommonUtils;

public class SignStatisticsAdapter extends QuickAdapter<SignStatisticsEntity.SignUserEntity> {
    /**
     * layoutResId is the row layout; it must contain tv_name, iv_head and tv_time, because convert
     * looks up all three for every row.
     */
    public SignStatisticsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SignStatisticsEntity.SignUserEntity item) {
        helper.getTextView(R.id.tv_name).setText(item.getName());

        if (!TextUtils.isEmpty(item.getAvatar())) {
            CommonUtils.loadHeadImag(context, item.getAvatar(), helper.getImageView(R.id.iv_head));
        } else {
            helper.getImageView(R.id.iv_head).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_head));
        }
        // Only rows with a sign date get the "签到时间" prefix and time. Other rows get an empty
        // tv_time.
        if (!TextUtils.isEmpty(item.getSignDate())) {
            helper.getTextView(R.id.tv_time).setText("签到时间" + item.getSignDate());
        } else {
            helper.getTextView(R.id.tv_time).setText("");
        }
    }
}
