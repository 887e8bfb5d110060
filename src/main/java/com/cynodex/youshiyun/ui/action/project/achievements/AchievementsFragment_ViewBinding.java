/*
 * Fills AchievementsFragment's tab strip, the app's MyTabLayout, and its pager from the fragment's
 * view tree, and nulls both in unbind(), which may run only once.
 */
package com.cynodex.youshiyun.ui.action.project.achievements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.MyTabLayout;

/**
 * Binds the annotated views of AchievementsFragment. Each lookup is required; unbind() clears the
 * fields, once.
 */
public class AchievementsFragment_ViewBinding<T extends AchievementsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AchievementsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if tb is missing or is not a MyTabLayout; viewpage is then left
    // unassigned.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", MyTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tb = null;
    target.viewpage = null;

    this.target = null;
  }
}
