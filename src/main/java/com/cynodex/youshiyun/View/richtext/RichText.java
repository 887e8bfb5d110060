package com.cynodex.youshiyun.View.richtext;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;

/**
 * 富文本: a TextView that shows HTML, with its pictures loaded by GlideImageGeter.
 */
public class RichText extends AppCompatTextView {

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null text shows nothing.
     */
    public void setRichText(Context context, String html) {
        if (html == null) {
            setText("");
            return;
        }
        setText(Html.fromHtml(html, new GlideImageGeter(context, this), null));
    }
}
