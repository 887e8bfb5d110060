/*
 * Binds each ClassMemberBean row of the teacher or host list: avatar, name with a role badge,
 * subject, organisation name and last-login text. The owning screen sets roleType once to pick the
 * badge for every row and registers an ItemClick to receive taps. Rows are replaced through the
 * inherited setItem or appended through addData.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.bean.ClassMemberBean;
import com.cynodex.youshiyun.util.CommonUtils;

import java.util.List;

public class TeacherListAdapter extends QuickAdapter<ClassMemberBean> {
    private ItemClick itemClick;
    /**
     * Defaults to 0, which shows the teacher badge until setRoleType is called.
     */
    private int roleType;

    public TeacherListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public ItemClick getItemClick() {
        return itemClick;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * 8 shows the host badge on every row; any other value the teacher badge.
     */
    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    /**
     * Appends to the inherited mItems and redraws the whole list. A null list is ignored, while an
     * empty one still triggers a redraw.
     */
    public void addData(List<ClassMemberBean> data) {
        if (data != null) {
            mItems.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ClassMemberBean item) {
        // Rows without a head URL get the bundled default avatar. Setting it explicitly keeps a
        // recycled view from showing a previous row's image.
        if (TextUtils.isEmpty(item.getHeadUrl())) {
            helper.getImageView(R.id.iv_head).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_head));
        } else {
            CommonUtils.loadHeadImag(context, item.getHeadUrl(), helper.getImageView(R.id.iv_head));
        }
        helper.getTextView(R.id.tv_name).setText(item.getName());
        if (roleType == 8){
            Drawable drawableLeft = ContextCompat.getDrawable(context,R.drawable.project_role_8);
            // The badge goes into the right-hand compound drawable slot, after the name, with 4 px
            // of padding.
            helper.getTextView(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
            helper.getTextView(R.id.tv_name).setCompoundDrawablePadding(4);
        }else {
            Drawable drawableLeft = ContextCompat.getDrawable(context,R.drawable.project_role_5);
            helper.getTextView(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
            helper.getTextView(R.id.tv_name).setCompoundDrawablePadding(4);

        }
        helper.getTextView(R.id.tv_subject).setText(item.getSubject());
        helper.getTextView(R.id.tv_class_name).setText(item.getOrgName());
        // lastLogin is shown as returned with a fixed suffix appended. A null value would render
        // as the text null.
        helper.getTextView(R.id.tv_login_time).setText(item.getLastLogin() + "前登陆");
        // A new listener is set on every bind and replaces the one from whatever row this view
        // showed before, so a tap always reports the item currently bound.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) itemClick.itemClick(item);
            }
        });
    }

    /**
     * Package-private, so only classes in this package can implement the callback.
     */
    interface ItemClick {
        void itemClick(ClassMemberBean item);
    }
}
