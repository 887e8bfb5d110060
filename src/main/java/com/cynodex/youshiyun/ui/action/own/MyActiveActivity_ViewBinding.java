/*
 * Takes a root view that already holds the activity's layout, writes fourteen of its views into
 * the activity's fields, and attaches debouncing click listeners to ten views that all forward to
 * the activity's onViewClicked. The four check boxes are both stored in the activity and
 * clickable. The other six clickable views are held only by this binding. unbind undoes the work
 * in order: the activity fields first, then each listener and reference held here, and finally
 * target, which turns any later unbind into an IllegalStateException.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of MyActiveActivity and routes their clicks to onViewClicked. unbind()
 * clears both, once.
 */
public class MyActiveActivity_ViewBinding<T extends MyActiveActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled only at the end of unbind; the null check there treats null
   * as meaning the bindings are already cleared.
   */
  protected T target;

  /**
   * Each of these ten fields remembers a view that got a listener, so unbind can still detach it
   * after the activity's own field for it has been nulled, or when the activity has no field for
   * it.
   */
  private View viewCbSmartRank;

  private View viewCbUnstartRank;

  private View viewCbIngRank;

  private View viewCbFinishRank;

  private View viewBtnSure;

  private View viewBtnCancle;

  private View viewLlSmartrank;

  private View viewLlPersonCount;

  private View viewLlPush;

  private View viewLlScreen;

  /**
   * Must run on the UI thread once source contains the layout, and target is final because every
   * anonymous listener captures it. Every lookup is required: if source lacks an id or the view
   * has another type, IllegalStateException is thrown with the quoted description. For example, a
   * missing cb_smart_rank reports field 'cbSmartRank' and method 'onViewClicked', and every field
   * and listener after it stays unset.
   */
  @UiThread
  public MyActiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference for the clickable views; each block copies it into its own field before
    // the next lookup overwrites it.
    View view;
    target.anchorTagContainer = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'anchorTagContainer'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvSmart = Utils.findRequiredViewAsType(source, R.id.tv_smart, "field 'tvSmart'", TextView.class);
    // A view that needs both a field and a click is found once as a plain View, then cast with
    // castView, so one tree search serves both uses.
    view = Utils.findRequiredView(source, R.id.cb_smart_rank, "field 'cbSmartRank' and method 'onViewClicked'");
    target.cbSmartRank = Utils.castView(view, R.id.cb_smart_rank, "field 'cbSmartRank'", CheckBox.class);
    viewCbSmartRank = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners pass the clicked view into the same method, which must therefore tell
        // the sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_unstart_rank, "field 'cbUnstartRank' and method 'onViewClicked'");
    target.cbUnstartRank = Utils.castView(view, R.id.cb_unstart_rank, "field 'cbUnstartRank'", CheckBox.class);
    viewCbUnstartRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ing_rank, "field 'cbIngRank' and method 'onViewClicked'");
    target.cbIngRank = Utils.castView(view, R.id.cb_ing_rank, "field 'cbIngRank'", CheckBox.class);
    viewCbIngRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_finish_rank, "field 'cbFinishRank' and method 'onViewClicked'");
    target.cbFinishRank = Utils.castView(view, R.id.cb_finish_rank, "field 'cbFinishRank'", CheckBox.class);
    viewCbFinishRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", LinearLayout.class);
    target.ivRankMem = Utils.findRequiredViewAsType(source, R.id.iv_rank_mem, "field 'ivRankMem'", ImageView.class);
    target.ivRankPub = Utils.findRequiredViewAsType(source, R.id.iv_rank_pub, "field 'ivRankPub'", ImageView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.rvXuduan = Utils.findRequiredViewAsType(source, R.id.rv_xuduan, "field 'rvXuduan'", RecyclerView.class);
    target.rvXueke = Utils.findRequiredViewAsType(source, R.id.rv_xueke, "field 'rvXueke'", RecyclerView.class);
    // From here on the clickable views get no activity field, which is why the description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    viewBtnCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_smartrank, "method 'onViewClicked'");
    viewLlSmartrank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_count, "method 'onViewClicked'");
    viewLlPersonCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push, "method 'onViewClicked'");
    viewLlPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "method 'onViewClicked'");
    viewLlScreen = view;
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

    // Dropping these references lets the views be collected while the activity object lives on;
    // afterwards the activity must not dereference them.
    target.anchorTagContainer = null;
    target.viewpager = null;
    target.toolBar = null;
    target.tvSmart = null;
    target.cbSmartRank = null;
    target.cbUnstartRank = null;
    target.cbIngRank = null;
    target.cbFinishRank = null;
    target.lvMenu = null;
    target.ivRankMem = null;
    target.ivRankPub = null;
    target.drawer = null;
    target.rvXuduan = null;
    target.rvXueke = null;

    // Each listener captures target, so a view still holding one would keep the activity
    // reachable; the listener is removed before the only reference to the view here is dropped.
    viewCbSmartRank.setOnClickListener(null);
    viewCbSmartRank = null;
    viewCbUnstartRank.setOnClickListener(null);
    viewCbUnstartRank = null;
    viewCbIngRank.setOnClickListener(null);
    viewCbIngRank = null;
    viewCbFinishRank.setOnClickListener(null);
    viewCbFinishRank = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
    viewLlSmartrank.setOnClickListener(null);
    viewLlSmartrank = null;
    viewLlPersonCount.setOnClickListener(null);
    viewLlPersonCount = null;
    viewLlPush.setOnClickListener(null);
    viewLlPush = null;
    viewLlScreen.setOnClickListener(null);
    viewLlScreen = null;

    // Cleared last, marking the binding as spent for the check at the top.
    this.target = null;
  }
}
