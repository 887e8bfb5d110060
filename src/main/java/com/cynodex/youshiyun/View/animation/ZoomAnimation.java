package com.cynodex.youshiyun.View.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 缩放进入: the row grows from half its size to full size.
 */
public class ZoomAnimation implements BaseAnimation {
    private static final float SCALE_FROM = .5f;

    @Override
    public Animator[] getAnimators(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", SCALE_FROM, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", SCALE_FROM, 1f);
        return new Animator[]{scaleX, scaleY};
    }
}
