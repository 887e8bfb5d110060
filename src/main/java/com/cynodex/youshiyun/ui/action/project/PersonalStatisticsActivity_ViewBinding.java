/*
 * Looks up twenty-one views of PersonalStatisticsActivity by id and assigns each, checked and
 * cast, to the activity field it is bound to. These are a toolbar, the head image, a message row
 * and eighteen text views. unbind() nulls the same fields in the same order and then drops the
 * target; there are no listeners to detach.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of PersonalStatisticsActivity. Each lookup is required; unbind() clears
 * the fields, once.
 */
public class PersonalStatisticsActivity_ViewBinding<T extends PersonalStatisticsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; nulled at the end of unbind() so repeat calls are
   * caught.
   */
  protected T target;

  @UiThread
  public PersonalStatisticsActivity_ViewBinding(T target, View source) {
    // Stored before the lookups, but if any lookup throws, the constructor never returns, so no
    // half-filled binding reaches a caller that could unbind it.
    this.target = target;

    // Ids and field names do not always match in spelling, such as tool_bar to toolBar and
    // do_homework_title to doHomeWorkTitle. The layout id is what is looked up, and the quoted
    // name only labels the error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvLastLogin = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvLastLogin'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    // Title and count views are fetched independently of one another, so their order here has no
    // effect beyond which missing view is reported first.
    target.tvStaticsTitle = Utils.findRequiredViewAsType(source, R.id.tv_statics_title, "field 'tvStaticsTitle'", TextView.class);
    target.loginCount = Utils.findRequiredViewAsType(source, R.id.login_count, "field 'loginCount'", TextView.class);
    target.unLoginCount = Utils.findRequiredViewAsType(source, R.id.un_login_count, "field 'unLoginCount'", TextView.class);
    target.relseaseArticle = Utils.findRequiredViewAsType(source, R.id.relsease_article, "field 'relseaseArticle'", TextView.class);
    target.activeCount = Utils.findRequiredViewAsType(source, R.id.active_count, "field 'activeCount'", TextView.class);
    target.tvArticlTitle = Utils.findRequiredViewAsType(source, R.id.tv_articlTitle, "field 'tvArticlTitle'", TextView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.postingNumberTitle = Utils.findRequiredViewAsType(source, R.id.posting_number_title, "field 'postingNumberTitle'", TextView.class);
    target.doHomework = Utils.findRequiredViewAsType(source, R.id.do_homework, "field 'doHomework'", TextView.class);
    target.articleCount = Utils.findRequiredViewAsType(source, R.id.article_count, "field 'articleCount'", TextView.class);
    target.questionCount = Utils.findRequiredViewAsType(source, R.id.question_count, "field 'questionCount'", TextView.class);
    target.doHomeWorkTitle = Utils.findRequiredViewAsType(source, R.id.do_homework_title, "field 'doHomeWorkTitle'", TextView.class);
    target.postingNumber = Utils.findRequiredViewAsType(source, R.id.posting_number, "field 'postingNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() must run at most once; after it, every field listed below is null, and any activity
    // code still touching them will see null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvSubject = null;
    target.tvLastLogin = null;
    target.tvPhone = null;
    target.rlMessage = null;
    target.tvStaticsTitle = null;
    target.loginCount = null;
    target.unLoginCount = null;
    target.relseaseArticle = null;
    target.activeCount = null;
    target.tvArticlTitle = null;
    target.tvQuestionTitle = null;
    target.postingNumberTitle = null;
    target.doHomework = null;
    target.articleCount = null;
    target.questionCount = null;
    target.doHomeWorkTitle = null;
    target.postingNumber = null;

    this.target = null;
  }
}
