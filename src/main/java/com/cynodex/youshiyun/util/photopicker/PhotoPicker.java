package com.cynodex.youshiyun.util.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.cynodex.youshiyun.util.PicAddActivity;

/**
 * Picks pictures for a screen: {@code PhotoPicker.builder().setPhotoCount(9)...start(activity, code)}.
 * The picking is PicAddActivity's; the chosen file paths come back to onActivityResult with
 * RESULT_OK as the string list {@link #KEY_SELECTED_PHOTOS}.
 */
public class PhotoPicker {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int mPhotoCount = 9;
        private boolean mShowCamera = true;
        private boolean mShowGif = false;

        /**
         * The most pictures that can be chosen; 1 returns on the first tap.
         */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            mPhotoCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            mShowCamera = showCamera;
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            mShowGif = showGif;
            return this;
        }

        /**
         * The picker has no preview screen, so the choice always returns as it is made.
         */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent lIntent = new Intent(activity, PicAddActivity.class);
            lIntent.putExtra(PicAddActivity.EXTRA_SHOW_CAMERA, mShowCamera);
            lIntent.putExtra(PicAddActivity.EXTRA_SHOW_GIF, mShowGif);
            lIntent.putExtra(PicAddActivity.EXTRA_SELECT_COUNT, mPhotoCount);
            lIntent.putExtra(PicAddActivity.EXTRA_SELECT_MODE,
                    mPhotoCount > 1 ? PicAddActivity.MODE_MULTI : PicAddActivity.MODE_SINGLE);
            activity.startActivityForResult(lIntent, requestCode);
        }
    }
}
