/*
 * Binds the toolbar, recycler view and cover image of PublishArticlesActivity, plus three
 * clickable views, under the source view. Taps on five controls (input, add-cover, add-item,
 * tv_prview and tv_commot) all go to onViewClicked with the tapped view. The last two are bound
 * for clicks only, so the binder keeps all five clicked views itself. unbind nulls the six fields,
 * then detaches each listener through those kept views. Construct it once on the UI thread and
 * unbind it once.
 */
package com.cynodex.youshiyun.ui.action.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of PublishArticlesActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class PublishArticlesActivity_ViewBinding<T extends PublishArticlesActivity> implements Unbinder {
  protected T target;

  private View viewTvInput;

  private View viewTvAddCover;

  private View viewIvAddItem;

  private View viewTvPrview;

  private View viewTvCommot;

  @UiThread
  public PublishArticlesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each clicked view gets its own debounced listener, but all five call the same
    // onViewClicked(View), which receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    viewTvInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_cover, "field 'tvAddCover' and method 'onViewClicked'");
    target.tvAddCover = Utils.castView(view, R.id.tv_add_cover, "field 'tvAddCover'", TextView.class);
    viewTvAddCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_add_item is cast to ImageView; a layout that gives it another class throws
    // IllegalStateException with the quoted field name.
    view = Utils.findRequiredView(source, R.id.iv_add_item, "field 'ivAddItem' and method 'onViewClicked'");
    target.ivAddItem = Utils.castView(view, R.id.iv_add_item, "field 'ivAddItem'", ImageView.class);
    viewIvAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_prview and tv_commot have no activity fields. The description passed names only the
    // method, for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_prview, "method 'onViewClicked'");
    viewTvPrview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commot, "method 'onViewClicked'");
    viewTvCommot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;
    target.tvInput = null;
    target.ivCover = null;
    target.tvAddCover = null;
    target.ivAddItem = null;

    // These five listener removals match the five setOnClickListener calls in the constructor. A
    // view added to one side must be added to the other, or its listener would keep target
    // reachable.
    viewTvInput.setOnClickListener(null);
    viewTvInput = null;
    viewTvAddCover.setOnClickListener(null);
    viewTvAddCover = null;
    viewIvAddItem.setOnClickListener(null);
    viewIvAddItem = null;
    viewTvPrview.setOnClickListener(null);
    viewTvPrview = null;
    viewTvCommot.setOnClickListener(null);
    viewTvCommot = null;

    this.target = null;
  }
}
