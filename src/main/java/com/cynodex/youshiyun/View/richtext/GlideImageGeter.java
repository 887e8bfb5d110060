package com.cynodex.youshiyun.View.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of Html.fromHtml text with Glide. Each picture first takes no room; once it
 * is loaded it is shown as wide as the text view (smaller pictures keep their own width) and the
 * text is laid out again.
 */
public class GlideImageGeter implements Html.ImageGetter {
    private final Context mContext;
    private final TextView mTextView;

    public GlideImageGeter(Context context, TextView textView) {
        mContext = context;
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable lUrlDrawable = new UrlDrawable();
        Glide.with(mContext).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable lDrawable = new BitmapDrawable(mContext.getResources(), resource);
                int lWidth = resource.getWidth();
                int lHeight = resource.getHeight();
                int lMaxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                if (lMaxWidth > 0 && lWidth > lMaxWidth) {
                    lHeight = (int) ((float) lHeight * lMaxWidth / lWidth);
                    lWidth = lMaxWidth;
                }
                lDrawable.setBounds(0, 0, lWidth, lHeight);
                lUrlDrawable.setBounds(0, 0, lWidth, lHeight);
                lUrlDrawable.mDrawable = lDrawable;
                // 重新设置文字，让图片占位生效
                mTextView.setText(mTextView.getText());
            }
        });
        return lUrlDrawable;
    }

    /**
     * Stands in the text for a picture until it has loaded.
     */
    private static class UrlDrawable extends Drawable {
        private Drawable mDrawable;

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
