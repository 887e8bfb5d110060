// Stand-in for RxTool (not served): a full-screen image preview that zooms with two fingers and closes on a tap.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RxDialogScaleView extends RxDialog {

    private static final float MAX_SCALE = 4f;

    private ImageView mImageView;

    public RxDialogScaleView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        mImageView = new ImageView(getContext());
        mImageView.setBackgroundColor(Color.BLACK);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final ScaleGestureDetector lScale = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float lTo = Math.max(1f, Math.min(MAX_SCALE, mImageView.getScaleX() * detector.getScaleFactor()));
                        mImageView.setScaleX(lTo);
                        mImageView.setScaleY(lTo);
                        return true;
                    }
                });
        final GestureDetector lTap = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                dismiss();
                return true;
            }
        });
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                lScale.onTouchEvent(event);
                lTap.onTouchEvent(event);
                return true;
            }
        });
        setContentView(mImageView);
        mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * @param path   a file path when isFile, else the name of an asset
     * @param isFile whether path names a file
     */
    public void setImage(String path, boolean isFile) {
        DisplayMetrics lMetrics = getContext().getResources().getDisplayMetrics();
        int lMaxSide = Math.max(lMetrics.widthPixels, lMetrics.heightPixels) * 2;
        Bitmap lBitmap = null;
        try {
            BitmapFactory.Options lOptions = new BitmapFactory.Options();
            lOptions.inJustDecodeBounds = true;
            decode(path, isFile, lOptions);
            lOptions.inSampleSize = 1;
            while (Math.max(lOptions.outWidth, lOptions.outHeight) / lOptions.inSampleSize > lMaxSide) {
                lOptions.inSampleSize *= 2;
            }
            lOptions.inJustDecodeBounds = false;
            lBitmap = decode(path, isFile, lOptions);
        } catch (IOException e) {
            // no such picture: the preview stays empty
        }
        mImageView.setImageBitmap(lBitmap);
    }

    private Bitmap decode(String path, boolean isFile, BitmapFactory.Options options) throws IOException {
        InputStream lIn = isFile ? new FileInputStream(path) : getContext().getAssets().open(path);
        try {
            return BitmapFactory.decodeStream(lIn, null, options);
        } finally {
            lIn.close();
        }
    }
}
