/*
 * Binds each class member to one list row and forwards row taps to an optional listener. The base
 * quick adapter calls convert once per item when it builds a row. addData appends to the adapter's
 * backing list and refreshes the whole list. setItemClick can be called at any time, because the
 * listener is read again on every tap.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.bean.ClassMemberBean;
import com.cynodex.youshiyun.util.CommonUtils;

import java.util.List;

public class MemberManagementAdapter extends QuickAdapter<ClassMemberBean> {
    private ItemClick itemClick;

    public MemberManagementAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Appends rather than replaces; a null list is ignored and the display stays as it was.
     */
    public void addData(List<ClassMemberBean> clist) {
        if (clist != null) {
            mItems.addAll(clist);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ClassMemberBean item) {
        // A head image is loaded only for a non-empty URL; otherwise the image view is left
        // untouched.
        if (!TextUtils.isEmpty(item.getUrl()))
            CommonUtils.loadHeadImag(context, item.getUrl(), helper.getImageView(R.id.iv_head));
        helper.getTextView(R.id.tv_name).setText(item.getName());
        helper.getTextView(R.id.tv_class).setText(item.getClassName());
        // Appending an empty string turns the score into a String, so setText shows it as text.
        helper.getTextView(R.id.tv_achievement).setText(item.getScore() + "");
        try {
            helper.getTextView(R.id.tv_study_day).setText(item.getStudyTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // State 1 shows the qualified label; every other state value shows the still-learning
        // label.
        if (item.getState() == 1)
            helper.getTextView(R.id.tv_assessment_state).setText("合格");
        else
            helper.getTextView(R.id.tv_assessment_state).setText("学习中");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the row is tapped, so one set after binding still
                // receives taps; with none set, taps do nothing.
                if (itemClick != null) {
                    itemClick.itemClick(item);
                }
            }
        });
    }

    interface ItemClick {
        void itemClick(ClassMemberBean bean);
    }
}
