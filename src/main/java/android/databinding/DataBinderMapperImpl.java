/*
 * Maps layout resource ids and view tag strings to binding classes, and binding-field ids to their
 * names, by overriding the three lookups of DataBinderMapper. getDataBinder switches on a layout
 * id and then checks the root view's tag against the exact string that layout expects before
 * constructing the matching binding class. getLayoutId goes the other way, turning a tag string
 * into a layout id by switching on the tag's hash and confirming with equals. convertBrIdToString
 * indexes a static name array that is loaded only when it is first read. The class has no instance
 * fields, so the methods can be called in any order and on any instance.
 */
package android.databinding;

import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActiveEditactiveLayoutBinding;
import com.cynodex.youshiyun.databinding.ActivityAboutBinding;
import com.cynodex.youshiyun.databinding.ActivityActivateBinding;
import com.cynodex.youshiyun.databinding.ActivityAddAccessaryBinding;
import com.cynodex.youshiyun.databinding.ActivityBaseBinding;
import com.cynodex.youshiyun.databinding.ActivityBindPhoneBinding;
import com.cynodex.youshiyun.databinding.ActivityBlackListBinding;
import com.cynodex.youshiyun.databinding.ActivityChangePasswordBinding;
import com.cynodex.youshiyun.databinding.ActivityChangeRoulsOfSignBinding;
import com.cynodex.youshiyun.databinding.ActivityCheckInBinding;
import com.cynodex.youshiyun.databinding.ActivityChoosePartBinding;
import com.cynodex.youshiyun.databinding.ActivityCompleUserInfoBinding;
import com.cynodex.youshiyun.databinding.ActivityEditExportCountBinding;
import com.cynodex.youshiyun.databinding.ActivityFileListBinding;
import com.cynodex.youshiyun.databinding.ActivityGallaryBinding;
import com.cynodex.youshiyun.databinding.ActivityGloabSignSettingBinding;
import com.cynodex.youshiyun.databinding.ActivityHairActivitiesBinding;
import com.cynodex.youshiyun.databinding.ActivityHairAriticleBinding;
import com.cynodex.youshiyun.databinding.ActivityHasBindPhoneBinding;
import com.cynodex.youshiyun.databinding.ActivityHomeWorkBinding;
import com.cynodex.youshiyun.databinding.ActivityLeadBinding;
import com.cynodex.youshiyun.databinding.ActivityListNoticeBinding;
import com.cynodex.youshiyun.databinding.ActivityLocaCheckInBinding;
import com.cynodex.youshiyun.databinding.ActivityLocationCheckInBinding;
import com.cynodex.youshiyun.databinding.ActivityLoginBinding;
import com.cynodex.youshiyun.databinding.ActivityMainBindingImpl;
import com.cynodex.youshiyun.databinding.ActivityMainBindingV21Impl;
import com.cynodex.youshiyun.databinding.ActivityManeageAcBinding;
import com.cynodex.youshiyun.databinding.ActivityMyProjectBinding;
import com.cynodex.youshiyun.databinding.ActivityNchooseUserBinding;
import com.cynodex.youshiyun.databinding.ActivityNoticeBinding;
import com.cynodex.youshiyun.databinding.ActivityOtherSpaceBinding;
import com.cynodex.youshiyun.databinding.ActivityPagerBinding;
import com.cynodex.youshiyun.databinding.ActivityPicAddBinding;
import com.cynodex.youshiyun.databinding.ActivityPickHomeWorkBinding;
import com.cynodex.youshiyun.databinding.ActivityPikcerBinding;
import com.cynodex.youshiyun.databinding.ActivityPrepExpBinding;
import com.cynodex.youshiyun.databinding.ActivityPrepStuBinding;
import com.cynodex.youshiyun.databinding.ActivityProBinding;
import com.cynodex.youshiyun.databinding.ActivityProduceProBinding;
import com.cynodex.youshiyun.databinding.ActivityPubProAcBinding;
import com.cynodex.youshiyun.databinding.ActivityPubProScreenSetionSubjectBinding;
import com.cynodex.youshiyun.databinding.ActivityQuestionBinding;
import com.cynodex.youshiyun.databinding.ActivityReSetPassWordBinding;
import com.cynodex.youshiyun.databinding.ActivityReadTaskBinding;
import com.cynodex.youshiyun.databinding.ActivityRoulsOfLocationBinding;
import com.cynodex.youshiyun.databinding.ActivitySafeBinding;
import com.cynodex.youshiyun.databinding.ActivityScreeningBinding;
import com.cynodex.youshiyun.databinding.ActivitySettingBinding;
import com.cynodex.youshiyun.databinding.ActivitySettingLearnNeadBinding;
import com.cynodex.youshiyun.databinding.ActivitySignRoulsSettingBinding;
import com.cynodex.youshiyun.databinding.ActivitySlectLessionBinding;
import com.cynodex.youshiyun.databinding.ActivityStudyLearningBinding;
import com.cynodex.youshiyun.databinding.ActivitySuggestionBinding;
import com.cynodex.youshiyun.databinding.ActivitySwitchProjectBinding;
import com.cynodex.youshiyun.databinding.ActivityTaskDetailBinding;
import com.cynodex.youshiyun.databinding.ActivityTaskListBinding;
import com.cynodex.youshiyun.databinding.ActivityTextInputBinding;
import com.cynodex.youshiyun.databinding.ActivityUpdataUserDataBinding;
import com.cynodex.youshiyun.databinding.ActivityUserDetailBinding;
import com.cynodex.youshiyun.databinding.ActivityWebViewBinding;
import com.cynodex.youshiyun.databinding.ChildLayoutBinding;
import com.cynodex.youshiyun.databinding.DialogInputBinding;
import com.cynodex.youshiyun.databinding.DialogLayoutBinding;
import com.cynodex.youshiyun.databinding.DialogProManeageLayoutBinding;
import com.cynodex.youshiyun.databinding.DialogSimpleBinding;
import com.cynodex.youshiyun.databinding.FgMainPagermodeBinding;
import com.cynodex.youshiyun.databinding.FgMianBinding;
import com.cynodex.youshiyun.databinding.FragmentAcTaskBinding;
import com.cynodex.youshiyun.databinding.FragmentActivityBinding;
import com.cynodex.youshiyun.databinding.FragmentBaseBinding;
import com.cynodex.youshiyun.databinding.FragmentBsRecyleBinding;
import com.cynodex.youshiyun.databinding.FragmentHomeworkListBinding;
import com.cynodex.youshiyun.databinding.FragmentHomeworkitemBinding;
import com.cynodex.youshiyun.databinding.FragmentHomeworkitemListBinding;
import com.cynodex.youshiyun.databinding.FragmentLearnstepBinding;
import com.cynodex.youshiyun.databinding.FragmentListBinding;
import com.cynodex.youshiyun.databinding.FragmentPersonstatsBinding;
import com.cynodex.youshiyun.databinding.FragmentPrePsttingBinding;
import com.cynodex.youshiyun.databinding.FragmentPreSettingBinding;
import com.cynodex.youshiyun.databinding.FragmentPreSettingCountBinding;
import com.cynodex.youshiyun.databinding.FragmentProAcListBinding;
import com.cynodex.youshiyun.databinding.FragmentProAcResCommentBinding;
import com.cynodex.youshiyun.databinding.FragmentProAcResLayoutBinding;
import com.cynodex.youshiyun.databinding.FragmentProAcResSourceItemBinding;
import com.cynodex.youshiyun.databinding.FragmentProAcResTopItemBinding;
import com.cynodex.youshiyun.databinding.FragmentSimpleWebBinding;
import com.cynodex.youshiyun.databinding.FragmentWebBinding;
import com.cynodex.youshiyun.databinding.LayotPublishMessageBinding;
import com.cynodex.youshiyun.databinding.LayoutActiveraolosBinding;
import com.cynodex.youshiyun.databinding.LayoutActivityTaskDetailIndicatorBinding;
import com.cynodex.youshiyun.databinding.LayoutActivityTaskDetailRecordBinding;
import com.cynodex.youshiyun.databinding.LayoutAddIdcardnumBinding;
import com.cynodex.youshiyun.databinding.LayoutBaseStatusBinding;
import com.cynodex.youshiyun.databinding.LayoutBindPhoneBinding;
import com.cynodex.youshiyun.databinding.LayoutCardRoulsBinding;
import com.cynodex.youshiyun.databinding.LayoutCardmodMianFgBinding;
import com.cynodex.youshiyun.databinding.LayoutChoosecenjiDailogBinding;
import com.cynodex.youshiyun.databinding.LayoutDialogOutlineBinding;
import com.cynodex.youshiyun.databinding.LayoutDynamicmodeMianBinding;
import com.cynodex.youshiyun.databinding.LayoutFragmentCheckInBinding;
import com.cynodex.youshiyun.databinding.LayoutFragmentSignSettingBinding;
import com.cynodex.youshiyun.databinding.LayoutHelpmodeMainAcBinding;
import com.cynodex.youshiyun.databinding.LayoutPagermodeMainFgBinding;
import com.cynodex.youshiyun.databinding.LayoutTopmodeMainFgBinding;
import com.cynodex.youshiyun.databinding.LayoutWeixinshareBinding;
import com.cynodex.youshiyun.databinding.OwnFragmentBinding;
import com.cynodex.youshiyun.databinding.ParentLayoutBinding;
import com.cynodex.youshiyun.databinding.ProActivityItemBinding;
import com.cynodex.youshiyun.databinding.RvListLayoutBinding;
import com.cynodex.youshiyun.databinding.ScreenSetionItemBinding;
import com.cynodex.youshiyun.databinding.ScreenTvItemBinding;
import com.cynodex.youshiyun.databinding.TfragmentBaseBinding;
import com.cynodex.youshiyun.databinding.UpgradeDialogBinding;

/**
 * Holds no per-instance state: every answer depends only on the arguments and on the static key
 * array in InnerBrLookup. Because it is package-private, only classes in android.databinding can
 * name it directly.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Takes no arguments and sets nothing. Any two instances behave the same, because no method
   * reads or writes instance state.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Picks the binding class first by layoutId and then by the root view's tag. For a known
   * layoutId the view must carry a non-null tag equal to one of that case's expected strings, or
   * the call throws. On success, bindingComponent and view go unchanged to the binding
   * constructor. An unknown layoutId leaves the switch and returns null instead of throwing.
   * Example: R.layout.activity_about with a view tagged "layout/activity_about_0" returns a new
   * ActivityAboutBinding, while the same id with a view tagged "layout/activity_login_0" throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java requires case labels to be compile-time constants, so each R.layout field used here
    // must be a constant int. Two layouts with the same value would be rejected as a duplicate
    // label. Every case body ends in a return or a throw, so no case falls through into the next
    // one.
    switch(layoutId) {
      // Each case body sits in its own braces so that it can declare a local named tag. Without
      // the braces, the many tag locals would share one switch scope and clash.
      case  R.layout.active_editactive_layout:
        {
          // getTag() returns an Object, not a String. It is compared below with String.equals, so
          // a tag of any other type never matches and ends in the IllegalArgumentException.
          final Object tag = view.getTag();
          // A view with no tag gets a plain RuntimeException, while a view with the wrong tag gets
          // an IllegalArgumentException. A caller can therefore tell an untagged view from a
          // mislabelled one by the exception type.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The literal is the receiver of equals, so the comparison never dereferences tag. The
          // match is exact and case-sensitive, including the "layout/" prefix and the trailing
          // "_0".
          if ("layout/active_editactive_layout_0".equals(tag)) {
            // Each successful call constructs a fresh binding; nothing is cached here, so two
            // calls for the same view build two separate binding objects.
            return new ActiveEditactiveLayoutBinding(bindingComponent, view);
          }
          // Reached for any non-null tag other than the expected one, for example
          // "layout/activity_about_0" arriving with R.layout.active_editactive_layout. String
          // concatenation calls the tag's toString(), so the message shows whatever the tag object
          // prints.
          throw new IllegalArgumentException("The tag for active_editactive_layout is invalid. Received: " + tag);
        }
      // With R.layout.activity_about, the switch jumps straight to this label, so no other case's
      // tag comparison runs. A view tagged "layout/activity_about_0" then returns on the first
      // equals.
      case  R.layout.activity_about:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
      // activity_activate and active_editactive_layout are distinct layouts whose tags differ
      // right after the slash. Neither case accepts a view carrying the other's tag.
      case  R.layout.activity_activate:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_activate_0".equals(tag)) {
            return new ActivityActivateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_activate is invalid. Received: " + tag);
        }
      // The expected tag copies the layout name verbatim, spelling included. Renaming this layout
      // means the literal here, the binding class, the error message and the matching getLayoutId
      // entry must all change together, or views of the renamed layout will throw.
      case  R.layout.activity_add_accessary:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_add_accessary_0".equals(tag)) {
            return new ActivityAddAccessaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_accessary is invalid. Received: " + tag);
        }
      // activity_base, fragment_base and tfragment_base are three separate cases with three
      // separate tags. A view tagged "layout/fragment_base_0" passed with R.layout.activity_base
      // does not fall back to FragmentBaseBinding; it throws IllegalArgumentException.
      case  R.layout.activity_base:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
      // Three layouts contain bind_phone: activity_bind_phone, activity_has_bind_phone and
      // layout_bind_phone. Each case accepts only its own full tag, so overlapping words never
      // produce a match, e.g. "layout/activity_has_bind_phone_0" is rejected here.
      case  R.layout.activity_bind_phone:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
      // Every case has the same shape and differs only in four pieces: the layout constant, the
      // expected literal, the binding class and the name in the message. All four must agree for a
      // view of that layout to bind.
      case  R.layout.activity_black_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
      // activity_change_password and activity_re_set_pass_word are separate entries with separate
      // binding classes. A view tagged for one and passed with the other's id throws rather than
      // binding.
      case  R.layout.activity_change_password:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
      case  R.layout.activity_change_rouls_of_sign:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_change_rouls_of_sign_0".equals(tag)) {
            return new ActivityChangeRoulsOfSignBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_rouls_of_sign is invalid. Received: " + tag);
        }
      // Four layouts end in check_in: activity_check_in, activity_loca_check_in,
      // activity_location_check_in and layout_fragment_check_in. Because equals compares the whole
      // string, "layout/activity_loca_check_in_0" does not satisfy this case even though it ends
      // with check_in_0.
      case  R.layout.activity_check_in:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_check_in_0".equals(tag)) {
            return new ActivityCheckInBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in is invalid. Received: " + tag);
        }
      case  R.layout.activity_choose_part:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_choose_part_0".equals(tag)) {
            return new ActivityChoosePartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_part is invalid. Received: " + tag);
        }
      case  R.layout.activity_comple_user_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_comple_user_info_0".equals(tag)) {
            return new ActivityCompleUserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_comple_user_info is invalid. Received: " + tag);
        }
      // The message names the layout without prefix or suffix but prints the received tag in full.
      // For example, passing this id with a view tagged "layout/activity_file_list_0" yields "The
      // tag for activity_edit_export_count is invalid. Received: layout/activity_file_list_0".
      case  R.layout.activity_edit_export_count:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_edit_export_count_0".equals(tag)) {
            return new ActivityEditExportCountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_export_count is invalid. Received: " + tag);
        }
      case  R.layout.activity_file_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_file_list_0".equals(tag)) {
            return new ActivityFileListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
        }
      case  R.layout.activity_gallary:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_gallary_0".equals(tag)) {
            return new ActivityGallaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallary is invalid. Received: " + tag);
        }
      case  R.layout.activity_gloab_sign_setting:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_gloab_sign_setting_0".equals(tag)) {
            return new ActivityGloabSignSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gloab_sign_setting is invalid. Received: " + tag);
        }
      // activity_hair_activities and activity_hair_ariticle share their first words but are
      // independent cases. A tag valid for one is rejected by the other.
      case  R.layout.activity_hair_activities:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_hair_activities_0".equals(tag)) {
            return new ActivityHairActivitiesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hair_activities is invalid. Received: " + tag);
        }
      case  R.layout.activity_hair_ariticle:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_hair_ariticle_0".equals(tag)) {
            return new ActivityHairAriticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hair_ariticle is invalid. Received: " + tag);
        }
      case  R.layout.activity_has_bind_phone:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_has_bind_phone_0".equals(tag)) {
            return new ActivityHasBindPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_has_bind_phone is invalid. Received: " + tag);
        }
      // activity_home_work, activity_pick_home_work and fragment_homework_list each have their own
      // case. The tag "layout/activity_pick_home_work_0" contains this case's name but is not
      // equal to its literal, so it throws here.
      case  R.layout.activity_home_work:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_home_work_0".equals(tag)) {
            return new ActivityHomeWorkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_work is invalid. Received: " + tag);
        }
      case  R.layout.activity_lead:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_lead_0".equals(tag)) {
            return new ActivityLeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead is invalid. Received: " + tag);
        }
      // activity_list_notice and activity_notice are separate layouts. Passing
      // R.layout.activity_list_notice with a view tagged "layout/activity_notice_0" throws
      // IllegalArgumentException.
      case  R.layout.activity_list_notice:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_list_notice_0".equals(tag)) {
            return new ActivityListNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_notice is invalid. Received: " + tag);
        }
      // activity_loca_check_in and activity_location_check_in are two different layouts with two
      // binding classes. One letter group separates their tags, and the exact comparison keeps
      // them apart.
      case  R.layout.activity_loca_check_in:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_loca_check_in_0".equals(tag)) {
            return new ActivityLocaCheckInBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_loca_check_in is invalid. Received: " + tag);
        }
      case  R.layout.activity_location_check_in:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_location_check_in_0".equals(tag)) {
            return new ActivityLocationCheckInBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_check_in is invalid. Received: " + tag);
        }
      case  R.layout.activity_login:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
      // This is the only case that accepts two tags: one from the plain layout folder and one
      // carrying the v21 resource qualifier. Each tag selects a different implementation class, so
      // the binding type returned for R.layout.activity_main depends on which tag the root view
      // carries.
      case  R.layout.activity_main:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The plain-folder tag is tested first. The two strings differ, so the order of the two
          // checks changes only which comparison runs first, not the result.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          // A root tagged "layout-v21/activity_main_0" gets ActivityMainBindingV21Impl. Both
          // classes are returned through the ViewDataBinding return type, so callers of this
          // method see the same static type either way.
          if ("layout-v21/activity_main_0".equals(tag)) {
            return new ActivityMainBindingV21Impl(bindingComponent, view);
          }
          // Any other tag is rejected here, for example "layout-v22/activity_main_0" or
          // "layout/activity_main_1". Supporting another resource variant needs its own equals
          // branch and binding class.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      // activity_maneage_ac and dialog_pro_maneage_layout share a word but not a tag. Each case
      // builds only its own binding class.
      case  R.layout.activity_maneage_ac:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_maneage_ac_0".equals(tag)) {
            return new ActivityManeageAcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_maneage_ac is invalid. Received: " + tag);
        }
      // activity_my_project and activity_switch_project are separate entries. A view tagged
      // "layout/activity_switch_project_0" with this id throws, even though both tags end in
      // project_0.
      case  R.layout.activity_my_project:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_my_project_0".equals(tag)) {
            return new ActivityMyProjectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_project is invalid. Received: " + tag);
        }
      case  R.layout.activity_nchoose_user:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_nchoose_user_0".equals(tag)) {
            return new ActivityNchooseUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nchoose_user is invalid. Received: " + tag);
        }
      case  R.layout.activity_notice:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
      case  R.layout.activity_other_space:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_other_space_0".equals(tag)) {
            return new ActivityOtherSpaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_space is invalid. Received: " + tag);
        }
      // activity_pager, fg_main_pagermode and layout_pagermode_main_fg are three distinct layouts.
      // Only the exact tag "layout/activity_pager_0" produces ActivityPagerBinding.
      case  R.layout.activity_pager:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_pager_0".equals(tag)) {
            return new ActivityPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pager is invalid. Received: " + tag);
        }
      case  R.layout.activity_pic_add:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_pic_add_0".equals(tag)) {
            return new ActivityPicAddBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_add is invalid. Received: " + tag);
        }
      case  R.layout.activity_pick_home_work:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_pick_home_work_0".equals(tag)) {
            return new ActivityPickHomeWorkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_home_work is invalid. Received: " + tag);
        }
      case  R.layout.activity_pikcer:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_pikcer_0".equals(tag)) {
            return new ActivityPikcerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pikcer is invalid. Received: " + tag);
        }
      // activity_prep_exp and activity_prep_stu differ only in their last word. The full-string
      // comparison is what keeps a view of one from being bound with the other's class.
      case  R.layout.activity_prep_exp:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_prep_exp_0".equals(tag)) {
            return new ActivityPrepExpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_prep_exp is invalid. Received: " + tag);
        }
      case  R.layout.activity_prep_stu:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_prep_stu_0".equals(tag)) {
            return new ActivityPrepStuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_prep_stu is invalid. Received: " + tag);
        }
      // The layout name ends in an underscore, so the expected tag has a double underscore before
      // the suffix ("layout/activity_pro__0"), while the class name ActivityProBinding has none. A
      // tag with a single underscore, "layout/activity_pro_0", is rejected.
      case  R.layout.activity_pro_:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_pro__0".equals(tag)) {
            return new ActivityProBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_ is invalid. Received: " + tag);
        }
      // activity_pro_ and activity_produce_pro share a prefix but are unrelated cases.
      // ActivityProduceProBinding is built only for its own exact tag.
      case  R.layout.activity_produce_pro:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_produce_pro_0".equals(tag)) {
            return new ActivityProduceProBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_produce_pro is invalid. Received: " + tag);
        }
      // activity_pub_pro_ac and activity_pub_pro_screen_setion_subject begin with the same words.
      // A view tagged for the longer name throws here instead of binding as
      // ActivityPubProAcBinding.
      case  R.layout.activity_pub_pro_ac:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_pub_pro_ac_0".equals(tag)) {
            return new ActivityPubProAcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pub_pro_ac is invalid. Received: " + tag);
        }
      case  R.layout.activity_pub_pro_screen_setion_subject:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_pub_pro_screen_setion_subject_0".equals(tag)) {
            return new ActivityPubProScreenSetionSubjectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pub_pro_screen_setion_subject is invalid. Received: " + tag);
        }
      case  R.layout.activity_question:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
      case  R.layout.activity_re_set_pass_word:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_re_set_pass_word_0".equals(tag)) {
            return new ActivityReSetPassWordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_re_set_pass_word is invalid. Received: " + tag);
        }
      case  R.layout.activity_read_task:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_read_task_0".equals(tag)) {
            return new ActivityReadTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_task is invalid. Received: " + tag);
        }
      case  R.layout.activity_rouls_of_location:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_rouls_of_location_0".equals(tag)) {
            return new ActivityRoulsOfLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rouls_of_location is invalid. Received: " + tag);
        }
      case  R.layout.activity_safe:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_safe_0".equals(tag)) {
            return new ActivitySafeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
      // activity_screening, screen_setion_item and screen_tv_item have unrelated tags. Only
      // "layout/activity_screening_0" passes this case.
      case  R.layout.activity_screening:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_screening_0".equals(tag)) {
            return new ActivityScreeningBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_screening is invalid. Received: " + tag);
        }
      // activity_setting and activity_setting_learn_nead are separate ids. The longer tag passed
      // with this id throws, and this tag passed with the longer id throws too.
      case  R.layout.activity_setting:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
      case  R.layout.activity_setting_learn_nead:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_setting_learn_nead_0".equals(tag)) {
            return new ActivitySettingLearnNeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_learn_nead is invalid. Received: " + tag);
        }
      // activity_sign_rouls_setting, activity_gloab_sign_setting and layout_fragment_sign_setting
      // all end in sign_setting. Each keeps its own case and class, so the shared ending never
      // matches across them.
      case  R.layout.activity_sign_rouls_setting:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_sign_rouls_setting_0".equals(tag)) {
            return new ActivitySignRoulsSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_rouls_setting is invalid. Received: " + tag);
        }
      case  R.layout.activity_slect_lession:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_slect_lession_0".equals(tag)) {
            return new ActivitySlectLessionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_slect_lession is invalid. Received: " + tag);
        }
      case  R.layout.activity_study_learning:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_study_learning_0".equals(tag)) {
            return new ActivityStudyLearningBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_learning is invalid. Received: " + tag);
        }
      case  R.layout.activity_suggestion:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
      case  R.layout.activity_switch_project:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_switch_project_0".equals(tag)) {
            return new ActivitySwitchProjectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_project is invalid. Received: " + tag);
        }
      // activity_task_detail is separate from layout_activity_task_detail_indicator and
      // layout_activity_task_detail_record. The longer tags start with "layout/layout_" and so
      // never equal this one.
      case  R.layout.activity_task_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_task_detail_0".equals(tag)) {
            return new ActivityTaskDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
        }
      case  R.layout.activity_task_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_task_list_0".equals(tag)) {
            return new ActivityTaskListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_list is invalid. Received: " + tag);
        }
      case  R.layout.activity_text_input:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_text_input_0".equals(tag)) {
            return new ActivityTextInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_input is invalid. Received: " + tag);
        }
      case  R.layout.activity_updata_user_data:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_updata_user_data_0".equals(tag)) {
            return new ActivityUpdataUserDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_updata_user_data is invalid. Received: " + tag);
        }
      case  R.layout.activity_user_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
      // activity_web_view, fragment_web and fragment_simple_web each map to their own binding. For
      // example, a view tagged "layout/fragment_web_0" passed with this id throws.
      case  R.layout.activity_web_view:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
      // child_layout and parent_layout are independent entries. A binding for one layout's root is
      // never built from the other layout's tag.
      case  R.layout.child_layout:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/child_layout_0".equals(tag)) {
            return new ChildLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for child_layout is invalid. Received: " + tag);
        }
      // The dialog layouts dialog_input, dialog_layout, dialog_pro_maneage_layout and
      // dialog_simple each have their own case. A view from one passed with another's id throws
      // IllegalArgumentException.
      case  R.layout.dialog_input:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
      case  R.layout.dialog_layout:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_layout_0".equals(tag)) {
            return new DialogLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
        }
      case  R.layout.dialog_pro_maneage_layout:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_pro_maneage_layout_0".equals(tag)) {
            return new DialogProManeageLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pro_maneage_layout is invalid. Received: " + tag);
        }
      case  R.layout.dialog_simple:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_simple_0".equals(tag)) {
            return new DialogSimpleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
        }
      // fg_main_pagermode and layout_pagermode_main_fg contain the same words in a different
      // order. Their tags therefore differ, and each builds a different class.
      case  R.layout.fg_main_pagermode:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fg_main_pagermode_0".equals(tag)) {
            return new FgMainPagermodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fg_main_pagermode is invalid. Received: " + tag);
        }
      // fg_mian, layout_cardmod_mian_fg and layout_dynamicmode_mian all contain mian. Only the
      // full tag "layout/fg_mian_0" is accepted here.
      case  R.layout.fg_mian:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fg_mian_0".equals(tag)) {
            return new FgMianBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fg_mian is invalid. Received: " + tag);
        }
      // fragment_ac_task is separate from activity_task_detail and activity_task_list. A view
      // tagged for either of those throws when passed with this id.
      case  R.layout.fragment_ac_task:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_ac_task_0".equals(tag)) {
            return new FragmentAcTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ac_task is invalid. Received: " + tag);
        }
      case  R.layout.fragment_activity:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
      // fragment_base differs from tfragment_base by one leading letter. "layout/tfragment_base_0"
      // is therefore not equal to this literal, and passing it with this id throws.
      case  R.layout.fragment_base:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
      case  R.layout.fragment_bs_recyle:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_bs_recyle_0".equals(tag)) {
            return new FragmentBsRecyleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bs_recyle is invalid. Received: " + tag);
        }
      case  R.layout.fragment_homework_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_homework_list_0".equals(tag)) {
            return new FragmentHomeworkListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homework_list is invalid. Received: " + tag);
        }
      // fragment_homeworkitem and fragment_homeworkitem_list are separate layouts. A view tagged
      // "layout/fragment_homeworkitem_list_0" does not bind as FragmentHomeworkitemBinding.
      case  R.layout.fragment_homeworkitem:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_homeworkitem_0".equals(tag)) {
            return new FragmentHomeworkitemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homeworkitem is invalid. Received: " + tag);
        }
      case  R.layout.fragment_homeworkitem_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_homeworkitem_list_0".equals(tag)) {
            return new FragmentHomeworkitemListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homeworkitem_list is invalid. Received: " + tag);
        }
      case  R.layout.fragment_learnstep:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_learnstep_0".equals(tag)) {
            return new FragmentLearnstepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learnstep is invalid. Received: " + tag);
        }
      case  R.layout.fragment_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
      case  R.layout.fragment_personstats:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_personstats_0".equals(tag)) {
            return new FragmentPersonstatsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personstats is invalid. Received: " + tag);
        }
      // fragment_pre_pstting, fragment_pre_setting and fragment_pre_setting_count are three
      // separate layouts. Each must be paired with its own tag, letters and suffix included.
      case  R.layout.fragment_pre_pstting:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_pre_pstting_0".equals(tag)) {
            return new FragmentPrePsttingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_pstting is invalid. Received: " + tag);
        }
      case  R.layout.fragment_pre_setting:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_pre_setting_0".equals(tag)) {
            return new FragmentPreSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_setting is invalid. Received: " + tag);
        }
      case  R.layout.fragment_pre_setting_count:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_pre_setting_count_0".equals(tag)) {
            return new FragmentPreSettingCountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_setting_count is invalid. Received: " + tag);
        }
      // The fragment_pro_ac family (list, res_comment, res_layout, res_source_item, res_top_item)
      // takes up five consecutive cases. Each accepts exactly one tag and builds one class.
      case  R.layout.fragment_pro_ac_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_pro_ac_list_0".equals(tag)) {
            return new FragmentProAcListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_ac_list is invalid. Received: " + tag);
        }
      case  R.layout.fragment_pro_ac_res_comment:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_pro_ac_res_comment_0".equals(tag)) {
            return new FragmentProAcResCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_ac_res_comment is invalid. Received: " + tag);
        }
      case  R.layout.fragment_pro_ac_res_layout:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_pro_ac_res_layout_0".equals(tag)) {
            return new FragmentProAcResLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_ac_res_layout is invalid. Received: " + tag);
        }
      case  R.layout.fragment_pro_ac_res_source_item:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_pro_ac_res_source_item_0".equals(tag)) {
            return new FragmentProAcResSourceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_ac_res_source_item is invalid. Received: " + tag);
        }
      case  R.layout.fragment_pro_ac_res_top_item:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_pro_ac_res_top_item_0".equals(tag)) {
            return new FragmentProAcResTopItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_ac_res_top_item is invalid. Received: " + tag);
        }
      case  R.layout.fragment_simple_web:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_simple_web_0".equals(tag)) {
            return new FragmentSimpleWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_web is invalid. Received: " + tag);
        }
      case  R.layout.fragment_web:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
      // The layout name begins with layot, and the tag literal and the class
      // LayotPublishMessageBinding keep that exact spelling. A tag spelled
      // "layout/layout_publish_message_0" would be rejected.
      case  R.layout.layot_publish_message:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layot_publish_message_0".equals(tag)) {
            return new LayotPublishMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layot_publish_message is invalid. Received: " + tag);
        }
      case  R.layout.layout_activeraolos:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_activeraolos_0".equals(tag)) {
            return new LayoutActiveraolosBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_activeraolos is invalid. Received: " + tag);
        }
      // The two task-detail layouts in this group differ only in their last word, indicator or
      // record. Each tag binds only to its own class.
      case  R.layout.layout_activity_task_detail_indicator:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_activity_task_detail_indicator_0".equals(tag)) {
            return new LayoutActivityTaskDetailIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_task_detail_indicator is invalid. Received: " + tag);
        }
      case  R.layout.layout_activity_task_detail_record:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_activity_task_detail_record_0".equals(tag)) {
            return new LayoutActivityTaskDetailRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_task_detail_record is invalid. Received: " + tag);
        }
      case  R.layout.layout_add_idcardnum:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_add_idcardnum_0".equals(tag)) {
            return new LayoutAddIdcardnumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_idcardnum is invalid. Received: " + tag);
        }
      // layout_base_status shares the word base with activity_base, fragment_base and
      // tfragment_base, but it is a fourth separate entry with its own tag.
      case  R.layout.layout_base_status:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_base_status_0".equals(tag)) {
            return new LayoutBaseStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_status is invalid. Received: " + tag);
        }
      case  R.layout.layout_bind_phone:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_bind_phone_0".equals(tag)) {
            return new LayoutBindPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bind_phone is invalid. Received: " + tag);
        }
      case  R.layout.layout_card_rouls:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_card_rouls_0".equals(tag)) {
            return new LayoutCardRoulsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_rouls is invalid. Received: " + tag);
        }
      case  R.layout.layout_cardmod_mian_fg:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_cardmod_mian_fg_0".equals(tag)) {
            return new LayoutCardmodMianFgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_cardmod_mian_fg is invalid. Received: " + tag);
        }
      case  R.layout.layout_choosecenji_dailog:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_choosecenji_dailog_0".equals(tag)) {
            return new LayoutChoosecenjiDailogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_choosecenji_dailog is invalid. Received: " + tag);
        }
      // layout_dialog_outline and dialog_layout use overlapping words, but their tags differ from
      // the first character after the slash. Neither is accepted by the other's case.
      case  R.layout.layout_dialog_outline:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_dialog_outline_0".equals(tag)) {
            return new LayoutDialogOutlineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_outline is invalid. Received: " + tag);
        }
      case  R.layout.layout_dynamicmode_mian:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_dynamicmode_mian_0".equals(tag)) {
            return new LayoutDynamicmodeMianBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dynamicmode_mian is invalid. Received: " + tag);
        }
      case  R.layout.layout_fragment_check_in:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_fragment_check_in_0".equals(tag)) {
            return new LayoutFragmentCheckInBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_check_in is invalid. Received: " + tag);
        }
      case  R.layout.layout_fragment_sign_setting:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_fragment_sign_setting_0".equals(tag)) {
            return new LayoutFragmentSignSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_sign_setting is invalid. Received: " + tag);
        }
      case  R.layout.layout_helpmode_main_ac:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_helpmode_main_ac_0".equals(tag)) {
            return new LayoutHelpmodeMainAcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_helpmode_main_ac is invalid. Received: " + tag);
        }
      case  R.layout.layout_pagermode_main_fg:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_pagermode_main_fg_0".equals(tag)) {
            return new LayoutPagermodeMainFgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pagermode_main_fg is invalid. Received: " + tag);
        }
      // layout_topmode_main_fg, layout_pagermode_main_fg and layout_helpmode_main_ac are separate
      // cases. Each checks its own full tag.
      case  R.layout.layout_topmode_main_fg:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_topmode_main_fg_0".equals(tag)) {
            return new LayoutTopmodeMainFgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_topmode_main_fg is invalid. Received: " + tag);
        }
      case  R.layout.layout_weixinshare:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_weixinshare_0".equals(tag)) {
            return new LayoutWeixinshareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_weixinshare is invalid. Received: " + tag);
        }
      // A view tagged "layout/own_fragment_0" passed with this id returns OwnFragmentBinding. Any
      // other non-null tag throws.
      case  R.layout.own_fragment:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/own_fragment_0".equals(tag)) {
            return new OwnFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for own_fragment is invalid. Received: " + tag);
        }
      case  R.layout.parent_layout:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/parent_layout_0".equals(tag)) {
            return new ParentLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for parent_layout is invalid. Received: " + tag);
        }
      // pro_activity_item is separate from the fragment_pro_ac entries. Its tag starts with
      // "layout/pro_", which none of them share.
      case  R.layout.pro_activity_item:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/pro_activity_item_0".equals(tag)) {
            return new ProActivityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pro_activity_item is invalid. Received: " + tag);
        }
      // rv_list_layout has its own tag even though several other layouts end in list. Only
      // "layout/rv_list_layout_0" builds RvListLayoutBinding.
      case  R.layout.rv_list_layout:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/rv_list_layout_0".equals(tag)) {
            return new RvListLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_list_layout is invalid. Received: " + tag);
        }
      case  R.layout.screen_setion_item:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/screen_setion_item_0".equals(tag)) {
            return new ScreenSetionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for screen_setion_item is invalid. Received: " + tag);
        }
      case  R.layout.screen_tv_item:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/screen_tv_item_0".equals(tag)) {
            return new ScreenTvItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for screen_tv_item is invalid. Received: " + tag);
        }
      // tfragment_base is the counterpart of fragment_base, one letter longer. A view tagged
      // "layout/fragment_base_0" passed with this id throws.
      case  R.layout.tfragment_base:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/tfragment_base_0".equals(tag)) {
            return new TfragmentBaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tfragment_base is invalid. Received: " + tag);
        }
      // This is the last case. Any layoutId not matched by this or an earlier label leaves the
      // switch without touching the view.
      case  R.layout.upgrade_dialog:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/upgrade_dialog_0".equals(tag)) {
            return new UpgradeDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_dialog is invalid. Received: " + tag);
        }
    }
    // Returned only when layoutId matches no case, for example 0 or a layout with no binding
    // listed above. The view's tag is never read on this path, so an untagged view is not an error
    // for an unknown id.
    return null;
  }

  /**
   * Always returns null, whatever the views array holds. No layout in this mapper is bound from a
   * multi-view root, so callers must expect null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Turns a tag string into a layout id in two steps: a switch on tag.hashCode() narrows the
   * search to a single case, and equals then confirms the text. Returns 0 for null, for unknown
   * tags and for strings that share a hash with a listed tag but differ in text. Example:
   * "layout-v21/activity_main_0" returns R.layout.activity_main.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before hashCode is called, which would otherwise throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // String.hashCode covers every character of the tag. Switching on the resulting int costs one
    // hash computation instead of up to one equals call per listed tag.
    final int code = tag.hashCode();
    // Each label stands for the hash of the tag tested inside its case. Because a switch selects
    // by value, the order in which the cases are listed has no effect on the result.
    switch(code) {
      // Java forbids duplicate case labels, so no two tags here can sit under separate labels with
      // the same hash. A new tag whose hash equals an existing label would have to go into that
      // same case as a second equals branch.
      case 1482380662: {
        // The equals check guards against a different string that happens to share this hash. Here
        // "layout/active_editactive_layout_0" returns R.layout.active_editactive_layout, the id
        // whose getDataBinder case expects this exact tag.
        if(tag.equals("layout/active_editactive_layout_0")) {
          return R.layout.active_editactive_layout;
        }
        // The break leaves the whole switch rather than trying other cases. A hash match with the
        // wrong text therefore always ends in the final return 0.
        break;
      }
      // Many labels are negative because String.hashCode wraps around in 32-bit int arithmetic for
      // longer strings. A tag that differs only in its suffix, such as "layout/activity_about_1",
      // fails the equals here even if it landed on this label, so it can never return
      // activity_about.
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return R.layout.activity_about;
        }
        break;
      }
      case 1629339823: {
        if(tag.equals("layout/activity_activate_0")) {
          return R.layout.activity_activate;
        }
        break;
      }
      case -1241909076: {
        if(tag.equals("layout/activity_add_accessary_0")) {
          return R.layout.activity_add_accessary;
        }
        break;
      }
      // "layout/activity_base_0" returns R.layout.activity_base. The fragment_base and
      // tfragment_base tags have their own labels, so each of the three base layouts resolves
      // separately.
      case 109121677: {
        if(tag.equals("layout/activity_base_0")) {
          return R.layout.activity_base;
        }
        break;
      }
      // The bind_phone tags sit under three different labels. Each returns only its own layout id,
      // e.g. this one gives R.layout.activity_bind_phone.
      case 655109544: {
        if(tag.equals("layout/activity_bind_phone_0")) {
          return R.layout.activity_bind_phone;
        }
        break;
      }
      case 1266718490: {
        if(tag.equals("layout/activity_black_list_0")) {
          return R.layout.activity_black_list;
        }
        break;
      }
      case -1697258416: {
        if(tag.equals("layout/activity_change_password_0")) {
          return R.layout.activity_change_password;
        }
        break;
      }
      case 601272434: {
        if(tag.equals("layout/activity_change_rouls_of_sign_0")) {
          return R.layout.activity_change_rouls_of_sign;
        }
        break;
      }
      // "layout/activity_check_in_0" returns R.layout.activity_check_in. The loca, location and
      // fragment check-in tags resolve through their own labels.
      case -930517704: {
        if(tag.equals("layout/activity_check_in_0")) {
          return R.layout.activity_check_in;
        }
        break;
      }
      case -118553247: {
        if(tag.equals("layout/activity_choose_part_0")) {
          return R.layout.activity_choose_part;
        }
        break;
      }
      case 912670887: {
        if(tag.equals("layout/activity_comple_user_info_0")) {
          return R.layout.activity_comple_user_info;
        }
        break;
      }
      case -1726715425: {
        if(tag.equals("layout/activity_edit_export_count_0")) {
          return R.layout.activity_edit_export_count;
        }
        break;
      }
      case 1956903303: {
        if(tag.equals("layout/activity_file_list_0")) {
          return R.layout.activity_file_list;
        }
        break;
      }
      case 1688044116: {
        if(tag.equals("layout/activity_gallary_0")) {
          return R.layout.activity_gallary;
        }
        break;
      }
      case -805541378: {
        if(tag.equals("layout/activity_gloab_sign_setting_0")) {
          return R.layout.activity_gloab_sign_setting;
        }
        break;
      }
      case -1364832656: {
        if(tag.equals("layout/activity_hair_activities_0")) {
          return R.layout.activity_hair_activities;
        }
        break;
      }
      case 557368754: {
        if(tag.equals("layout/activity_hair_ariticle_0")) {
          return R.layout.activity_hair_ariticle;
        }
        break;
      }
      case 572035501: {
        if(tag.equals("layout/activity_has_bind_phone_0")) {
          return R.layout.activity_has_bind_phone;
        }
        break;
      }
      // "layout/activity_home_work_0" resolves here; "layout/activity_pick_home_work_0" resolves
      // under its own label to a different id.
      case -8144265: {
        if(tag.equals("layout/activity_home_work_0")) {
          return R.layout.activity_home_work;
        }
        break;
      }
      case 398570072: {
        if(tag.equals("layout/activity_lead_0")) {
          return R.layout.activity_lead;
        }
        break;
      }
      // activity_list_notice and activity_notice have different labels and different return
      // values. Only the exact list tag reaches R.layout.activity_list_notice.
      case -479160737: {
        if(tag.equals("layout/activity_list_notice_0")) {
          return R.layout.activity_list_notice;
        }
        break;
      }
      case -953068448: {
        if(tag.equals("layout/activity_loca_check_in_0")) {
          return R.layout.activity_loca_check_in;
        }
        break;
      }
      case 1394131660: {
        if(tag.equals("layout/activity_location_check_in_0")) {
          return R.layout.activity_location_check_in;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      // The plain-folder tag for activity_main resolves here to R.layout.activity_main.
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      // The v21 tag also returns R.layout.activity_main. This lookup therefore loses which variant
      // the tag named, while getDataBinder still tells the two apart by re-reading the view's tag.
      case 914601565: {
        if(tag.equals("layout-v21/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 1450275817: {
        if(tag.equals("layout/activity_maneage_ac_0")) {
          return R.layout.activity_maneage_ac;
        }
        break;
      }
      case -259448894: {
        if(tag.equals("layout/activity_my_project_0")) {
          return R.layout.activity_my_project;
        }
        break;
      }
      case 1405916545: {
        if(tag.equals("layout/activity_nchoose_user_0")) {
          return R.layout.activity_nchoose_user;
        }
        break;
      }
      case 798250004: {
        if(tag.equals("layout/activity_notice_0")) {
          return R.layout.activity_notice;
        }
        break;
      }
      case 78766173: {
        if(tag.equals("layout/activity_other_space_0")) {
          return R.layout.activity_other_space;
        }
        break;
      }
      case -1383108151: {
        if(tag.equals("layout/activity_pager_0")) {
          return R.layout.activity_pager;
        }
        break;
      }
      case -406778126: {
        if(tag.equals("layout/activity_pic_add_0")) {
          return R.layout.activity_pic_add;
        }
        break;
      }
      case -1843793073: {
        if(tag.equals("layout/activity_pick_home_work_0")) {
          return R.layout.activity_pick_home_work;
        }
        break;
      }
      case -1304282822: {
        if(tag.equals("layout/activity_pikcer_0")) {
          return R.layout.activity_pikcer;
        }
        break;
      }
      case -1769815353: {
        if(tag.equals("layout/activity_prep_exp_0")) {
          return R.layout.activity_prep_exp;
        }
        break;
      }
      case -1757000418: {
        if(tag.equals("layout/activity_prep_stu_0")) {
          return R.layout.activity_prep_stu;
        }
        break;
      }
      // The label matches the double-underscore tag "layout/activity_pro__0". The
      // single-underscore string fails the equals here, so getLayoutId returns 0 for it.
      case 525504718: {
        if(tag.equals("layout/activity_pro__0")) {
          return R.layout.activity_pro_;
        }
        break;
      }
      case 1566295636: {
        if(tag.equals("layout/activity_produce_pro_0")) {
          return R.layout.activity_produce_pro;
        }
        break;
      }
      case -1887496526: {
        if(tag.equals("layout/activity_pub_pro_ac_0")) {
          return R.layout.activity_pub_pro_ac;
        }
        break;
      }
      // This tag is one of the longest listed, but it is hashed and compared just like the short
      // ones. Its result is R.layout.activity_pub_pro_screen_setion_subject.
      case 27825912: {
        if(tag.equals("layout/activity_pub_pro_screen_setion_subject_0")) {
          return R.layout.activity_pub_pro_screen_setion_subject;
        }
        break;
      }
      case 173422306: {
        if(tag.equals("layout/activity_question_0")) {
          return R.layout.activity_question;
        }
        break;
      }
      case -1636182133: {
        if(tag.equals("layout/activity_re_set_pass_word_0")) {
          return R.layout.activity_re_set_pass_word;
        }
        break;
      }
      case -459633836: {
        if(tag.equals("layout/activity_read_task_0")) {
          return R.layout.activity_read_task;
        }
        break;
      }
      case -1827982781: {
        if(tag.equals("layout/activity_rouls_of_location_0")) {
          return R.layout.activity_rouls_of_location;
        }
        break;
      }
      case 595429961: {
        if(tag.equals("layout/activity_safe_0")) {
          return R.layout.activity_safe;
        }
        break;
      }
      case 82812604: {
        if(tag.equals("layout/activity_screening_0")) {
          return R.layout.activity_screening;
        }
        break;
      }
      // "layout/activity_setting_0" and "layout/activity_setting_learn_nead_0" sit under different
      // labels, so each returns its own layout id.
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -352584640: {
        if(tag.equals("layout/activity_setting_learn_nead_0")) {
          return R.layout.activity_setting_learn_nead;
        }
        break;
      }
      case -220942422: {
        if(tag.equals("layout/activity_sign_rouls_setting_0")) {
          return R.layout.activity_sign_rouls_setting;
        }
        break;
      }
      case -1773537613: {
        if(tag.equals("layout/activity_slect_lession_0")) {
          return R.layout.activity_slect_lession;
        }
        break;
      }
      case -1172276208: {
        if(tag.equals("layout/activity_study_learning_0")) {
          return R.layout.activity_study_learning;
        }
        break;
      }
      case -713314624: {
        if(tag.equals("layout/activity_suggestion_0")) {
          return R.layout.activity_suggestion;
        }
        break;
      }
      case -475364918: {
        if(tag.equals("layout/activity_switch_project_0")) {
          return R.layout.activity_switch_project;
        }
        break;
      }
      // "layout/activity_task_detail_0" returns R.layout.activity_task_detail. The indicator and
      // record tags resolve to their own layouts further down.
      case 1664003217: {
        if(tag.equals("layout/activity_task_detail_0")) {
          return R.layout.activity_task_detail;
        }
        break;
      }
      case 1946176862: {
        if(tag.equals("layout/activity_task_list_0")) {
          return R.layout.activity_task_list;
        }
        break;
      }
      case -987803148: {
        if(tag.equals("layout/activity_text_input_0")) {
          return R.layout.activity_text_input;
        }
        break;
      }
      case 1929309472: {
        if(tag.equals("layout/activity_updata_user_data_0")) {
          return R.layout.activity_updata_user_data;
        }
        break;
      }
      case 1706009867: {
        if(tag.equals("layout/activity_user_detail_0")) {
          return R.layout.activity_user_detail;
        }
        break;
      }
      case 697109804: {
        if(tag.equals("layout/activity_web_view_0")) {
          return R.layout.activity_web_view;
        }
        break;
      }
      // "layout/child_layout_0" returns R.layout.child_layout. The parent_layout tag has a
      // separate label near the end.
      case 1948036515: {
        if(tag.equals("layout/child_layout_0")) {
          return R.layout.child_layout;
        }
        break;
      }
      case 1984365193: {
        if(tag.equals("layout/dialog_input_0")) {
          return R.layout.dialog_input;
        }
        break;
      }
      // "layout/dialog_layout_0" returns R.layout.dialog_layout. It is not confused with
      // "layout/layout_dialog_outline_0", which has its own label.
      case -376198003: {
        if(tag.equals("layout/dialog_layout_0")) {
          return R.layout.dialog_layout;
        }
        break;
      }
      case -349829654: {
        if(tag.equals("layout/dialog_pro_maneage_layout_0")) {
          return R.layout.dialog_pro_maneage_layout;
        }
        break;
      }
      case 1400725781: {
        if(tag.equals("layout/dialog_simple_0")) {
          return R.layout.dialog_simple;
        }
        break;
      }
      // The fg_main_pagermode tag resolves here. The layout_pagermode_main_fg tag, made of the
      // same words in another order, has a different label.
      case -1921040918: {
        if(tag.equals("layout/fg_main_pagermode_0")) {
          return R.layout.fg_main_pagermode;
        }
        break;
      }
      case 2011248851: {
        if(tag.equals("layout/fg_mian_0")) {
          return R.layout.fg_mian;
        }
        break;
      }
      case 1988417161: {
        if(tag.equals("layout/fragment_ac_task_0")) {
          return R.layout.fragment_ac_task;
        }
        break;
      }
      case -1124633110: {
        if(tag.equals("layout/fragment_activity_0")) {
          return R.layout.fragment_activity;
        }
        break;
      }
      // "layout/fragment_base_0" returns R.layout.fragment_base. The tfragment_base tag resolves
      // separately near the end of the switch.
      case -1300519380: {
        if(tag.equals("layout/fragment_base_0")) {
          return R.layout.fragment_base;
        }
        break;
      }
      case -1418057001: {
        if(tag.equals("layout/fragment_bs_recyle_0")) {
          return R.layout.fragment_bs_recyle;
        }
        break;
      }
      case 1189460692: {
        if(tag.equals("layout/fragment_homework_list_0")) {
          return R.layout.fragment_homework_list;
        }
        break;
      }
      // fragment_homeworkitem and fragment_homeworkitem_list resolve under two different labels to
      // two different ids.
      case -2023380898: {
        if(tag.equals("layout/fragment_homeworkitem_0")) {
          return R.layout.fragment_homeworkitem;
        }
        break;
      }
      case 178999649: {
        if(tag.equals("layout/fragment_homeworkitem_list_0")) {
          return R.layout.fragment_homeworkitem_list;
        }
        break;
      }
      case 1074395415: {
        if(tag.equals("layout/fragment_learnstep_0")) {
          return R.layout.fragment_learnstep;
        }
        break;
      }
      case -1006825287: {
        if(tag.equals("layout/fragment_list_0")) {
          return R.layout.fragment_list;
        }
        break;
      }
      case 1740484721: {
        if(tag.equals("layout/fragment_personstats_0")) {
          return R.layout.fragment_personstats;
        }
        break;
      }
      // "layout/fragment_pre_pstting_0" returns R.layout.fragment_pre_pstting. The pre_setting and
      // pre_setting_count tags resolve separately.
      case -144209046: {
        if(tag.equals("layout/fragment_pre_pstting_0")) {
          return R.layout.fragment_pre_pstting;
        }
        break;
      }
      case 98853947: {
        if(tag.equals("layout/fragment_pre_setting_0")) {
          return R.layout.fragment_pre_setting;
        }
        break;
      }
      case 2030388427: {
        if(tag.equals("layout/fragment_pre_setting_count_0")) {
          return R.layout.fragment_pre_setting_count;
        }
        break;
      }
      case 901385552: {
        if(tag.equals("layout/fragment_pro_ac_list_0")) {
          return R.layout.fragment_pro_ac_list;
        }
        break;
      }
      // Each fragment_pro_ac tag has its own label. "layout/fragment_pro_ac_res_comment_0" returns
      // R.layout.fragment_pro_ac_res_comment.
      case 1077339600: {
        if(tag.equals("layout/fragment_pro_ac_res_comment_0")) {
          return R.layout.fragment_pro_ac_res_comment;
        }
        break;
      }
      case -1485378341: {
        if(tag.equals("layout/fragment_pro_ac_res_layout_0")) {
          return R.layout.fragment_pro_ac_res_layout;
        }
        break;
      }
      case 521971240: {
        if(tag.equals("layout/fragment_pro_ac_res_source_item_0")) {
          return R.layout.fragment_pro_ac_res_source_item;
        }
        break;
      }
      case 1504966830: {
        if(tag.equals("layout/fragment_pro_ac_res_top_item_0")) {
          return R.layout.fragment_pro_ac_res_top_item;
        }
        break;
      }
      case -1101707870: {
        if(tag.equals("layout/fragment_simple_web_0")) {
          return R.layout.fragment_simple_web;
        }
        break;
      }
      // "layout/fragment_web_0" and "layout/fragment_simple_web_0" resolve to two different ids
      // under separate labels.
      case -438097701: {
        if(tag.equals("layout/fragment_web_0")) {
          return R.layout.fragment_web;
        }
        break;
      }
      // The label corresponds to the layot spelling, so "layout/layot_publish_message_0" returns
      // R.layout.layot_publish_message, and the layout spelling returns 0.
      case -1805492563: {
        if(tag.equals("layout/layot_publish_message_0")) {
          return R.layout.layot_publish_message;
        }
        break;
      }
      case 2047159415: {
        if(tag.equals("layout/layout_activeraolos_0")) {
          return R.layout.layout_activeraolos;
        }
        break;
      }
      // "layout/layout_activity_task_detail_indicator_0" returns
      // R.layout.layout_activity_task_detail_indicator, not the activity_task_detail id.
      case -1807389844: {
        if(tag.equals("layout/layout_activity_task_detail_indicator_0")) {
          return R.layout.layout_activity_task_detail_indicator;
        }
        break;
      }
      case 966399446: {
        if(tag.equals("layout/layout_activity_task_detail_record_0")) {
          return R.layout.layout_activity_task_detail_record;
        }
        break;
      }
      case -797753154: {
        if(tag.equals("layout/layout_add_idcardnum_0")) {
          return R.layout.layout_add_idcardnum;
        }
        break;
      }
      case -949518783: {
        if(tag.equals("layout/layout_base_status_0")) {
          return R.layout.layout_base_status;
        }
        break;
      }
      case 1184850989: {
        if(tag.equals("layout/layout_bind_phone_0")) {
          return R.layout.layout_bind_phone;
        }
        break;
      }
      case -295472207: {
        if(tag.equals("layout/layout_card_rouls_0")) {
          return R.layout.layout_card_rouls;
        }
        break;
      }
      case -247171253: {
        if(tag.equals("layout/layout_cardmod_mian_fg_0")) {
          return R.layout.layout_cardmod_mian_fg;
        }
        break;
      }
      case 1707632516: {
        if(tag.equals("layout/layout_choosecenji_dailog_0")) {
          return R.layout.layout_choosecenji_dailog;
        }
        break;
      }
      case -731463220: {
        if(tag.equals("layout/layout_dialog_outline_0")) {
          return R.layout.layout_dialog_outline;
        }
        break;
      }
      // "layout/layout_dynamicmode_mian_0" returns R.layout.layout_dynamicmode_mian. Tags of the
      // other mian layouts resolve under their own labels.
      case 519896391: {
        if(tag.equals("layout/layout_dynamicmode_mian_0")) {
          return R.layout.layout_dynamicmode_mian;
        }
        break;
      }
      case -157828308: {
        if(tag.equals("layout/layout_fragment_check_in_0")) {
          return R.layout.layout_fragment_check_in;
        }
        break;
      }
      case -1992721090: {
        if(tag.equals("layout/layout_fragment_sign_setting_0")) {
          return R.layout.layout_fragment_sign_setting;
        }
        break;
      }
      case -1060693874: {
        if(tag.equals("layout/layout_helpmode_main_ac_0")) {
          return R.layout.layout_helpmode_main_ac;
        }
        break;
      }
      // "layout/layout_pagermode_main_fg_0" returns R.layout.layout_pagermode_main_fg, separate
      // from both fg_main_pagermode and activity_pager.
      case -1970181297: {
        if(tag.equals("layout/layout_pagermode_main_fg_0")) {
          return R.layout.layout_pagermode_main_fg;
        }
        break;
      }
      case 1695330657: {
        if(tag.equals("layout/layout_topmode_main_fg_0")) {
          return R.layout.layout_topmode_main_fg;
        }
        break;
      }
      case 1622596766: {
        if(tag.equals("layout/layout_weixinshare_0")) {
          return R.layout.layout_weixinshare;
        }
        break;
      }
      case 912260575: {
        if(tag.equals("layout/own_fragment_0")) {
          return R.layout.own_fragment;
        }
        break;
      }
      // "layout/parent_layout_0" returns R.layout.parent_layout, independently of child_layout.
      case -2070130837: {
        if(tag.equals("layout/parent_layout_0")) {
          return R.layout.parent_layout;
        }
        break;
      }
      case 653624637: {
        if(tag.equals("layout/pro_activity_item_0")) {
          return R.layout.pro_activity_item;
        }
        break;
      }
      case 1278480486: {
        if(tag.equals("layout/rv_list_layout_0")) {
          return R.layout.rv_list_layout;
        }
        break;
      }
      case 1281949487: {
        if(tag.equals("layout/screen_setion_item_0")) {
          return R.layout.screen_setion_item;
        }
        break;
      }
      case 1655138963: {
        if(tag.equals("layout/screen_tv_item_0")) {
          return R.layout.screen_tv_item;
        }
        break;
      }
      // "layout/tfragment_base_0" returns R.layout.tfragment_base, not R.layout.fragment_base,
      // even though the names differ by one letter.
      case 1973570658: {
        if(tag.equals("layout/tfragment_base_0")) {
          return R.layout.tfragment_base;
        }
        break;
      }
      // This is the last case. Any other hash falls past it to return 0.
      case 1938509313: {
        if(tag.equals("layout/upgrade_dialog_0")) {
          return R.layout.upgrade_dialog;
        }
        break;
      }
    }
    // Reached when the tag's hash matches no label, or when a matching label's equals fails.
    // Android resource ids are never 0, so this result matches no case of getDataBinder, which
    // would then return null.
    return 0;
  }

  /**
   * Turns a binding-field id into its name by using the id as an index into InnerBrLookup.sKeys.
   * With the 83 keys listed, valid ids run from 0 to 82. For example, 0 gives "_all", 35 gives
   * "name", 82 gives "zipCode", and 83 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Checks both bounds before indexing, so an out-of-range id returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The first read of sKeys triggers initialization of InnerBrLookup. The array is therefore
    // built on the first call to this method, not when the mapper is loaded.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * A nested holder class, so that its static array is created only when convertBrIdToString first
   * reads it. The JVM initializes a class once, even if several threads read it at the same time.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the id accepted by convertBrIdToString, so inserting or removing an entry
     * shifts every later id by one. The names are in ascending order, with "_all" at index 0, and
     * the last entry "zipCode" at index 82.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"activityCount"
      ,"address"
      ,"addressCode"
      ,"age"
      ,"allCount"
      ,"b"
      ,"bean"
      ,"birthday"
      ,"brief"
      ,"cardNumber"
      ,"choosednum"
      ,"choseString"
      ,"comCount"
      ,"company"
      ,"companyPath"
      ,"content"
      ,"corpname"
      ,"county"
      ,"countyCode"
      ,"coverPath"
      ,"createDate"
      ,"duty"
      ,"education"
      ,"educationCode"
      ,"email"
      ,"endTiem"
      ,"finishschool"
      ,"hasChoosed"
      ,"hiredate"
      ,"limit"
      ,"major"
      ,"mechanism"
      ,"mobile"
      ,"nSubBean"
      ,"name"
      ,"national"
      ,"p"
      ,"page"
      ,"personalprofile"
      ,"photo"
      ,"post"
      ,"postcode"
      ,"premiss"
      ,"premissDes"
      ,"pro"
      ,"professional"
      ,"projectCount"
      ,"pub"
      ,"qq"
      ,"resCount"
      ,"resourceCount"
      ,"role"
      ,"sbean"
      ,"school"
      ,"screenAdapter"
      ,"secAdapter"
      ,"section"
      ,"sectionCode"
      ,"seniority"
      ,"setionSubject"
      ,"sex"
      ,"sortType"
      ,"spaceName"
      ,"station"
      ,"status"
      ,"stratTime"
      ,"stringContent"
      ,"subAdapter"
      ,"subject"
      ,"subjectCode"
      ,"teacherTitle"
      ,"teacherType"
      ,"telePhone"
      ,"thumbPath"
      ,"tittle"
      ,"topCount"
      ,"totalMemberCount"
      ,"totalRate"
      ,"trainExperience"
      ,"username"
      ,"winExperience"
      ,"zipCode"
    };
  }
}
