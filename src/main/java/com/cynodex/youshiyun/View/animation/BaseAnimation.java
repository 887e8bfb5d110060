package com.cynodex.youshiyun.View.animation;

import android.animation.Animator;
import android.view.View;

/**
 * An entry animation for a list row: the animators to play on the row's view.
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
