/*
 * Connects StudentStatisticsActivity's view fields to the inflated layout for ButterKnife. The
 * constructor looks up each field's view by id and assigns it into the target. unbind nulls those
 * same fields and then drops the target, so it may run only once per binding.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

public class StudentStatisticsActivity_ViewBinding<T extends StudentStatisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StudentStatisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view is of another type, so a layout mismatch surfaces at bind time.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvStudentState = Utils.findRequiredViewAsType(source, R.id.tv_student_state, "field 'tvStudentState'", TextView.class);
    target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tv_achievement, "field 'tvAchievement'", TextView.class);
    target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tv_study_day, "field 'tvStudyDay'", TextView.class);
    target.tvCurriculum = Utils.findRequiredViewAsType(source, R.id.tv_curriculum, "field 'tvCurriculum'", TextView.class);
    target.curriculumProgressBar = Utils.findRequiredViewAsType(source, R.id.curriculum_progress_bar, "field 'curriculumProgressBar'", ProgressBar.class);
    target.tvHomework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'tvHomework'", TextView.class);
    target.homeworkProgressBar = Utils.findRequiredViewAsType(source, R.id.homework_progress_bar, "field 'homeworkProgressBar'", ProgressBar.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the target reference is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the views from the activity, so they are not held after the
    // screen is torn down.
    target.toolBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvStudentState = null;
    target.tvAchievement = null;
    target.tvStudyDay = null;
    target.tvCurriculum = null;
    target.curriculumProgressBar = null;
    target.tvHomework = null;
    target.homeworkProgressBar = null;
    target.gender = null;

    this.target = null;
  }
}
