/*
 * Data binding adapters for the android:imageUrl and android:headUrl attributes. Each one skips
 * loading when the URL is empty, which leaves the ImageView's current image in place. Otherwise it
 * hands the URL to CommonUtils.
 */
package com.cynodex.youshiyun.util;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.vondear.rxtool.RxDataTool;

public class BindingCommend {
    @BindingAdapter("android:imageUrl")
    public static void setImage(ImageView pImage, String imageUrl) {
        if (!RxDataTool.isEmpty(imageUrl)) {
            CommonUtils.loadImag(pImage.getContext(), imageUrl, pImage);
        }
    }


    @BindingAdapter("android:headUrl")
    public static void setHeadImage(ImageView pImage, String headUrl) {
        if (!RxDataTool.isEmpty(headUrl)) {
            CommonUtils.loadHeadImag(pImage.getContext(), headUrl, pImage);
        }

    }

}
