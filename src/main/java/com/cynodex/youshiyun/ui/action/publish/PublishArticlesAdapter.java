/*
 * Binds each ArticleItemEntity paragraph into a row showing its HTML text or a placeholder prompt
 * and its image or a default background. Taps on the row's text, image, add, delete-paragraph and
 * delete-image views all go to one AdapterListner, which owns the actual editing and list changes.
 * Each callback gets the item's index, looked up in the adapter's item list when the tap happens.
 * A tap on the tips icon only shows a toast saying that a long press drags to reorder.
 */
package com.cynodex.youshiyun.ui.action.publish;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.bean.ArticleItemEntity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class PublishArticlesAdapter extends QuickAdapter<ArticleItemEntity> {

    /**
     * Receives row actions and may stay null, in which case taps on the five action views do
     * nothing.
     */
    private AdapterListner adapterListner;

    public PublishArticlesAdapter(Context context, int layoutResId, List<ArticleItemEntity> data) {
        super(context, layoutResId, data);
    }

    public void setAdapterListner(AdapterListner adapterListner) {
        this.adapterListner = adapterListner;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ArticleItemEntity item) {
        // Null or empty content shows a prompt to add text; any other content is treated as HTML
        // markup and rendered through Html.fromHtml.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.getTextView(R.id.tv_scenic_text).setText("点击添加文字");
        } else {
            helper.getTextView(R.id.tv_scenic_text).setText(Html.fromHtml(item.getContent()));
        }

        // With no image, the delete-image button is hidden and the default background drawable is
        // set; with an image, it is loaded into iv_pic and the delete button is shown, so both
        // branches set the picture and the visibility.
        if (TextUtils.isEmpty(item.getImage())) {
            helper.getImageView(R.id.iv_delete).setVisibility(View.GONE);
            helper.getImageView(R.id.iv_pic).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.common_defult_bg));
        } else {
            CommonUtils.loadImag(context, item.getImage(), helper.getImageView(R.id.iv_pic));
            helper.getImageView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }

        helper.getTextView(R.id.tv_scenic_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListner != null) {
                    // indexOf runs at click time rather than at bind time, so the index follows
                    // the item after drag reordering; it matches with equals, so the first equal
                    // item's index is reported, and it is -1 if the item is no longer in the list.
                    adapterListner.editText(mItems.indexOf(item));
                }
            }
        });

        helper.getImageView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListner != null) {
                    adapterListner.editImage(mItems.indexOf(item));
                }
            }
        });

        helper.getImageView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListner != null) {
                    adapterListner.addItem(mItems.indexOf(item));
                }
            }
        });

        helper.getImageView(R.id.iv_delete_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListner != null) {
                    adapterListner.deleteItem(mItems.indexOf(item));
                }
            }
        });

        helper.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListner != null) {
                    adapterListner.deleteImage(mItems.indexOf(item));
                }
            }
        });

        helper.getImageView(R.id.iv_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.info("长按拖动排序");
            }
        });
    }

    /**
     * Implemented by the host screen; every method receives the item's index in the adapter's
     * list, which can be -1 as noted in convert.
     */
    public interface AdapterListner {

        //编辑文字
        void editText(int position);

        //编辑图文
        void editImage(int position);

        //添加段落
        void addItem(int position);

        //删除段落
        void deleteItem(int position);

        //删除文段的图片
        void deleteImage(int position);
    }
}
