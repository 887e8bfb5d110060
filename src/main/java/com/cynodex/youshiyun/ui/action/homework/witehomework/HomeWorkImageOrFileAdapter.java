/*
 * Binds NFile items in one of two modes chosen by setType: image thumbnails with a remove button,
 * or file rows with a type icon and a delete button. In image mode an item whose URL is the
 * literal "add" is drawn as an add-image tile instead of a picture. Adding and removing are not
 * done here; they are reported through ImageItemListner, and removal passes the position stored as
 * the row view's tag.
 */
package com.cynodex.youshiyun.ui.action.homework.witehomework;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;

import java.util.List;

public class HomeWorkImageOrFileAdapter extends QuickAdapter<NFile> {

    /**
     * The mode constants are private, so callers of setType pass 0 for images or 1 for files; any
     * other value binds nothing.
     */
    private final int TYPE_IMAGE = 0;
    private final int TYPE_FILE = 1;
    private ImageItemListner imageItemListner;
    private int type = TYPE_IMAGE;

    /**
     * Callback for the owning screen; while none is set, add and delete taps are ignored.
     */
    public interface ImageItemListner {
        void addImage();

        void deleteImage(int position);
    }

    public HomeWorkImageOrFileAdapter(Context context, int layoutResId, List<NFile> data) {
        super(context, layoutResId, data);
    }

    public void setImageItemListner(ImageItemListner imageItemListner) {
        this.imageItemListner = imageItemListner;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, NFile item) {
        if (type == TYPE_IMAGE) {
            // 加载图片
            if ("add".equals(item.getUrl())) {
                helper.getImageView(R.id.iv_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_image));
                helper.getImageView(R.id.iv_close).setVisibility(View.GONE);
            } else {
                CommonUtils.loadImag(context, item.getUrl(), helper.getImageView(R.id.iv_image));
                helper.getImageView(R.id.iv_close).setVisibility(View.VISIBLE);
            }
            // Only the "add" tile reacts to a row tap in image mode; taps on real images do
            // nothing.
            helper.itemView.setOnClickListener(v -> {
                if ("add".equals(item.getUrl()) && imageItemListner != null) {
                    imageItemListner.addImage();
                }
            });
            // The position comes from the row view's tag and must be an Integer, otherwise the
            // cast throws when the button is tapped.
            helper.getImageView(R.id.iv_close).setOnClickListener(v -> {
                if (imageItemListner != null) {
                    imageItemListner.deleteImage((int)helper.itemView.getTag());
                }
            });
        } else if (type == TYPE_FILE) {
            // If looking up the icon for the file name throws, a fixed document icon is shown
            // instead so the row still binds.
            try {
                helper.getImageView(R.id.iv_accessary_item).setImageResource(CommonUtils.getFileico(item.getName()));
            } catch (Exception e) {
                e.printStackTrace();
                helper.getImageView(R.id.iv_accessary_item).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pptx_win));
            }
            helper.getTextView(R.id.tv_name_accessary_item).setText(item.getName());
            helper.itemView.setOnClickListener(v -> {
                WebViewActivity.loadUrl(context, item.getUrl(), item.getName());
            });
            helper.getImageView(R.id.iv_delete_accessary_item).setOnClickListener(v -> {
                if (imageItemListner != null) {
                    imageItemListner.deleteImage((int)helper.itemView.getTag());
                }
            });
        }
    }
}
