/*
 * Binds NoticeEntity rows to a notice item layout. Each row gets its text fields, an author avatar
 * with a fallback drawable, a role badge beside the author name and a category label. Its image
 * area shows nothing, one large image, or a row of up to four thumbnails. Tapping a row opens the
 * notice URL in WebViewActivity. The operation icon is shown only for source 1 and forwards its
 * clicks to the ItemOperationClick listener set by the host. addData appends further pages to the
 * list the base adapter already holds.
 */
package com.cynodex.youshiyun.ui.action.project.notice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynodex.youshiyun.Constant;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.bean.NoticeEntity;
import com.cynodex.youshiyun.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends QuickAdapter<NoticeEntity> {

    /**
     * Optional; while it is null, taps on the operation icon do nothing.
     */
    private ItemOperationClick itemOperationClick;

    public NoticeListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void setItemOperationClick(ItemOperationClick itemOperationClick) {
        this.itemOperationClick = itemOperationClick;
    }

    /**
     * Appends to the list already held and redraws it. If either the incoming list or the held
     * list is null, nothing changes.
     */
    public void addData(List<NoticeEntity> items) {
        if (items == null || mItems == null) {
            return;
        }
        this.mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, NoticeEntity item) {

        helper.getTextView(R.id.tv_notice_title).setText(item.getTitle());
        helper.getTextView(R.id.tv_content).setText(item.getSimpleContent());
        // A null or empty avatar path falls back to default_head, which also replaces any image
        // still shown by a recycled row.
        if (!TextUtils.isEmpty(item.getAuthorImg())) {
            CommonUtils.loadHeadImag(context, item.getAuthorImg(), helper.getImageView(R.id.iv_head));
        } else {
            helper.getImageView(R.id.iv_head).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_head));
        }
        helper.getTextView(R.id.tv_name).setText(item.getAuthor());
        // Only role types 8, 3 and 5 get a badge. Any other value leaves drawable null and skips
        // the badge block below.
        Drawable drawable = null;
        if (item.getAuthorRoleType() == 8) {
            drawable = ContextCompat.getDrawable(context, R.drawable.project_role_8);
        } else if (item.getAuthorRoleType() == 3) {
            drawable = ContextCompat.getDrawable(context, R.drawable.project_role_3);
        } else if (item.getAuthorRoleType() == 5) {
            drawable = ContextCompat.getDrawable(context, R.drawable.project_role_5);
        }
        if (drawable != null) {
            helper.getTextView(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            helper.getTextView(R.id.tv_name).setCompoundDrawablePadding(4);
        }
        helper.getTextView(R.id.tv_look_count).setText("浏览 " + item.getReadCount());
        helper.getTextView(R.id.tv_time).setText("发布于 " + item.getBuildDate());

        // A category matching none of the five constants leaves the label text as it was.
        switch (item.getCategory()) {
            case Constant.ALL_NOTICE:
                helper.getTextView(R.id.tv_notice_type).setText("全部公告");
                break;
            case Constant.PROJECT_NOTICE:
                helper.getTextView(R.id.tv_notice_type).setText("项目公告");
                break;
            case Constant.AREA_NOTICE:
                helper.getTextView(R.id.tv_notice_type).setText("区域公告");
                break;
            case Constant.SUBJECT_NOTICE:
                helper.getTextView(R.id.tv_notice_type).setText("学科公告");
                break;
            case Constant.CLASS_NOTICE:
                helper.getTextView(R.id.tv_notice_type).setText("班级公告");
                break;
        }
        // Only notices whose source is 1 show the operation icon.
        if (item.getSource() == 1) {
            helper.getImageView(R.id.iv_operation).setVisibility(View.VISIBLE);
        } else {
            helper.getImageView(R.id.iv_operation).setVisibility(View.GONE);
        }
        // A new listener is set on every bind so that it captures this row's item rather than the
        // item from an earlier bind of the same recycled view.
        helper.getImageView(R.id.iv_operation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationClick != null) {
                    itemOperationClick.operationClick(v, item);
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.loadUrl(context, item.getUrl(), item.getTitle());
            }
        });
        // There are three cases. A null or empty list hides the whole image area. One image uses
        // the large iv_bg view and hides the thumbnail row. Two or more hide iv_bg and fill
        // ll_img.
        if (item.getImages() != null) {
            List<String> list = item.getImages();

            if (list.size() <= 0) {
                helper.getRelativeLayoutt(R.id.rl_image).setVisibility(View.GONE);
            } else if (list.size() == 1) {
                helper.getRelativeLayoutt(R.id.rl_image).setVisibility(View.VISIBLE);
                helper.getLinearLayout(R.id.ll_img).setVisibility(View.GONE);
                helper.getImageView(R.id.iv_bg).setVisibility(View.VISIBLE);
                CommonUtils.loadImag(context, list.get(0), helper.getImageView(R.id.iv_bg));
            } else {
                helper.getRelativeLayoutt(R.id.rl_image).setVisibility(View.VISIBLE);
                helper.getLinearLayout(R.id.ll_img).setVisibility(View.VISIBLE);
                helper.getImageView(R.id.iv_bg).setVisibility(View.GONE);
                addImageView(helper.getLinearLayout(R.id.ll_img), list);
            }
        } else {
            helper.getRelativeLayoutt(R.id.rl_image).setVisibility(View.GONE);
        }
    }

    /**
     * Splits HTML content at img tags through CommonUtils and keeps the src of each piece
     * containing both "<img" and "src=". Null or empty content gives an empty list.
     */
    private List<String> getImageList(String content) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            List<String> strings = CommonUtils.cutStringByImgTag(content);
            for (String string : strings) {
                if (string.contains("<img") && string.contains("src=")) {
                    String imagePath = CommonUtils.getImgSrc(string);
                    list.add(imagePath);
                }
            }

        }
        return list;
    }


    private void addImageView(LinearLayout linearLayout, List<String> list) {
        // Cleared first because a recycled row still holds the thumbnails of its earlier item.
        linearLayout.removeAllViews();
        // At most the first four images are added, even when the list is longer.
        for (int i = 0; i < list.size() && i < 4; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each thumbnail is a quarter of CommonUtils.getMobileWidth less 10 and fills the row
            // height. For example, if that returns 1080, the width is 1080 / 4 - 10 = 260, plus
            // the 10 of left padding set below.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.getMobileWidth(context) / 4 - 10 , LinearLayout.LayoutParams.MATCH_PARENT));

            imageView.setPadding(10, 0, 0, 0);
            CommonUtils.loadImag(context, list.get(i), imageView);
            linearLayout.addView(imageView);
        }

    }

    /**
     * Callback to the host for the operation icon. It receives the tapped icon, which the host
     * uses as the popup anchor, and the row's entity.
     */
    public interface ItemOperationClick {
        void operationClick(View view, NoticeEntity entity);
    }
}
