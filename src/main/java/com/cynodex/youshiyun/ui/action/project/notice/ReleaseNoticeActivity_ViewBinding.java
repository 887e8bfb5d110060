/*
 * Binds ReleaseNoticeActivity's toolbar, the view line, a title box, several layouts, a
 * RichTextEditor and a scroll view. It also wires debounced clicks on et_pic, et_enclosure and
 * tv_commit to onViewClicked(View). et_pic and et_enclosure are activity fields as well as click
 * sources, so each is looked up once and cast to TextView; tv_commit is only a click source.
 * unbind() nulls the ten activity fields, detaches all three listeners and clears the target.
 */
package com.cynodex.youshiyun.ui.action.project.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.xrichtext.RichTextEditor;

/**
 * Binds the annotated views of ReleaseNoticeActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class ReleaseNoticeActivity_ViewBinding<T extends ReleaseNoticeActivity> implements Unbinder {
  protected T target;

  private View viewEtPic;

  private View viewEtEnclosure;

  private View viewTvCommit;

  @UiThread
  public ReleaseNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // Checked only as a View, so any view type at this id is accepted.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    // Cast to TextView below, so any TextView at et_pic, EditText included, satisfies the check;
    // the same uncast view also carries the click listener.
    view = Utils.findRequiredView(source, R.id.et_pic, "field 'etPic' and method 'onViewClicked'");
    target.etPic = Utils.castView(view, R.id.et_pic, "field 'etPic'", TextView.class);
    viewEtPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share onViewClicked(View), which must tell et_pic, et_enclosure and
        // tv_commit apart by the tapped view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_enclosure, "field 'etEnclosure' and method 'onViewClicked'");
    target.etEnclosure = Utils.castView(view, R.id.et_enclosure, "field 'etEnclosure'", TextView.class);
    viewEtEnclosure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.llEnclosure = Utils.findRequiredViewAsType(source, R.id.ll_enclosure, "field 'llEnclosure'", LinearLayout.class);
    target.llUpdateFile = Utils.findRequiredViewAsType(source, R.id.ll_update_file, "field 'llUpdateFile'", LinearLayout.class);
    // Must be the app's RichTextEditor; any other view here throws IllegalStateException.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", RichTextEditor.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.scrollBottom = Utils.findRequiredViewAsType(source, R.id.scroll_bottom, "field 'scrollBottom'", ScrollView.class);
    // There is no field for tv_commit, so only the uncast view is kept, for unbind().
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced like the others, so a rapid double tap reaches the handler once.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.line = null;
    target.etPic = null;
    target.etEnclosure = null;
    target.etTitle = null;
    target.llEnclosure = null;
    target.llUpdateFile = null;
    target.etContent = null;
    target.llContent = null;
    target.scrollBottom = null;

    // The anonymous listeners hold the activity, so leaving them attached would keep it reachable
    // from these views.
    viewEtPic.setOnClickListener(null);
    viewEtPic = null;
    viewEtEnclosure.setOnClickListener(null);
    viewEtEnclosure = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    this.target = null;
  }
}
