/*
 * Binds the activity_produce_pro layout to typed view fields and fills five of its text views from
 * an NProJect. The constructor collects the inflated views into an index-keyed array, assigns the
 * fields, then marks everything dirty so a first bind pass runs. setPro stores the project, sets
 * dirty bit 0 and requests a rebind. executeBindings later copies and clears the flags under the
 * lock, then writes the name, description, user count and date range. mDirtyFlags is the only
 * state shared between these calls and is guarded by synchronized(this).
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;

public class ActivityProduceProBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only views that have ids and no bound expression get indices here, 6 to 23. Indices 0 to 5
    // are left for the root and the five text views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 6);
    sViewsWithIds.put(R.id.iv_cover, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.tv_title_pro, 9);
    sViewsWithIds.put(R.id.ll_other_data, 10);
    sViewsWithIds.put(R.id.ll_roal_data, 11);
    sViewsWithIds.put(R.id.tv_roal_name, 12);
    sViewsWithIds.put(R.id.ll_chengji, 13);
    sViewsWithIds.put(R.id.tv_chenji_count, 14);
    sViewsWithIds.put(R.id.ll_xueke, 15);
    sViewsWithIds.put(R.id.tv_produce_xueke, 16);
    sViewsWithIds.put(R.id.ll_banji, 17);
    sViewsWithIds.put(R.id.tv_banji, 18);
    sViewsWithIds.put(R.id.btn_add_pro, 19);
    sViewsWithIds.put(R.id.ll_fab, 20);
    sViewsWithIds.put(R.id.iv_h1, 21);
    sViewsWithIds.put(R.id.iv_h2, 22);
    sViewsWithIds.put(R.id.iv_h3, 23);
  }

  // views
  @NonNull
  public final AppBarLayout appbar;
  @NonNull
  public final Button btnAddPro;
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final ImageView ivH1;
  @NonNull
  public final ImageView ivH2;
  @NonNull
  public final ImageView ivH3;
  @NonNull
  public final LinearLayout llBanji;
  @NonNull
  public final LinearLayout llChengji;
  @NonNull
  public final LinearLayout llFab;
  @NonNull
  public final LinearLayout llOtherData;
  @NonNull
  public final LinearLayout llRoalData;
  @NonNull
  public final LinearLayout llXueke;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvBanji;
  @NonNull
  public final TextView tvBarTitle;
  @NonNull
  public final TextView tvChenjiCount;
  @NonNull
  public final TextView tvDetailPro;
  @NonNull
  public final TextView tvProduceXueke;
  @NonNull
  public final TextView tvRoalName;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvTitlePro;
  @NonNull
  private final CoordinatorLayout coordinatorRoot;
  @NonNull
  private final TextView tvUserCount;
  // variables
  @Nullable
  private NProJect mPro;
  // dirty flags: bit 0 = pro, bit 1 = invalidate all
  private long mDirtyFlags = -1L;

  public ActivityProduceProBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array size 24 is the highest index, 23, plus one. The casts below read slots by these
    // fixed indices, so the indices must match the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
    this.appbar = (AppBarLayout) bindings[6];
    this.btnAddPro = (Button) bindings[19];
    this.ivCover = (ImageView) bindings[7];
    this.ivH1 = (ImageView) bindings[21];
    this.ivH2 = (ImageView) bindings[22];
    this.ivH3 = (ImageView) bindings[23];
    this.llBanji = (LinearLayout) bindings[17];
    this.llChengji = (LinearLayout) bindings[13];
    this.llFab = (LinearLayout) bindings[20];
    this.llOtherData = (LinearLayout) bindings[10];
    this.llRoalData = (LinearLayout) bindings[11];
    this.llXueke = (LinearLayout) bindings[15];
    this.coordinatorRoot = (CoordinatorLayout) bindings[0];
    // The tag is cleared after mapBindings has used it to find this view, so the view's tag is
    // free once binding is set up.
    this.coordinatorRoot.setTag(null);
    this.tvUserCount = (TextView) bindings[5];
    this.tvUserCount.setTag(null);
    this.toolbar = (Toolbar) bindings[8];
    this.tvBanji = (TextView) bindings[18];
    this.tvBarTitle = (TextView) bindings[3];
    this.tvBarTitle.setTag(null);
    this.tvChenjiCount = (TextView) bindings[14];
    this.tvDetailPro = (TextView) bindings[4];
    this.tvDetailPro.setTag(null);
    this.tvProduceXueke = (TextView) bindings[16];
    this.tvRoalName = (TextView) bindings[12];
    this.tvTime = (TextView) bindings[2];
    this.tvTime.setTag(null);
    this.tvTitle = (TextView) bindings[1];
    this.tvTitle.setTag(null);
    this.tvTitlePro = (TextView) bindings[9];
    setRootTag(root);
    // Dirtying everything makes the first pass write text even if setPro is never called. With a
    // null project, the user count shows "+0" and the date shows "null-null", because
    // StringBuilder appends a null String as "null".
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flags are assigned, not ORed, because bit 1 alone already passes the 0x3 mask checked
      // in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, whether a single variable or a full invalidation, counts as a pending bind.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 45 is the same id that setPro passes to notifyPropertyChanged. Any other id returns false,
    // so the caller can tell that this binding did not take the variable.
    if (45 == variableId) {
      setPro((NProJect) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPro(@Nullable NProJect Pro) {
    // Only the flag update below takes the lock. The field write does not, and executeBindings
    // reads mPro after releasing its own lock.
    this.mPro = Pro;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    // Because bits are ORed in, several setPro calls made before the scheduled executeBindings
    // runs are handled by one pass that uses the last value.
    super.requestRebind();
  }

  @Nullable
  public NProJect getPro() {
    return mPro;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registered zero observed fields, so no field change can ever trigger a rebind
    // through this path.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed together under the lock. A setPro call made during the
      // writes below then sets fresh bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String pProUserCount = null;
    int proUserCount = 0;
    java.lang.String date = null;
    java.lang.String pProEndDate = null;
    java.lang.String pProName = null;
    java.lang.String pProStartDate = null;
    java.lang.String userCount = null;
    NProJect pro = mPro;
    java.lang.String pProStartDateBar = null;
    java.lang.Object pProDesc = null;
        // Bit 0 (pro changed) and bit 1 (invalidate all) lead to the same work, since pro is the
        // only variable.
        if ((dirtyFlags & 0x3L) != 0) {
                // When pro is null, every read is skipped and the locals keep their defaults: 0
                // for the count and null for the strings.
                if (pro != null) {
                    // read pro.userCount
                    proUserCount = pro.getUserCount();
                    // read pro.endDate
                    pProEndDate = pro.getEndDate();
                    // read pro.name
                    pProName = pro.getName();
                    // read pro.startDate
                    pProStartDate = pro.getStartDate();
                    // read pro.desc
                    pProDesc = pro.getDesc();
                }
                // read String.valueOf(pro.userCount)
                pProUserCount = java.lang.String.valueOf(proUserCount);
                // read pro.startDate + '-'
                pProStartDateBar = new StringBuilder().append(pProStartDate).append('-').toString();

            // A prefix is added to the count. For example, a userCount of 12 becomes "+12".
            userCount = new StringBuilder()
                            .append('+')
                            .append(pProUserCount).toString();
            // The start date, a hyphen and the end date are joined. A start of "s" and an end of
            // "e" give "s-e".
            date = java.lang.String.valueOf(new StringBuilder()
                    .append(pProStartDateBar).append(pProEndDate).toString());
        }
        // The mask is the same as above, so the views are written only on passes where the values
        // were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserCount, userCount);
            // The project name is written to both tvBarTitle and tvTitle.
            TextViewBindingAdapter.setText(this.tvBarTitle, pProName);
            // desc is held as an Object and is cast to CharSequence here to match setText's
            // parameter.
            TextViewBindingAdapter.setText(this.tvDetailPro, (CharSequence) pProDesc);
            TextViewBindingAdapter.setText(this.tvTime, date);
            TextViewBindingAdapter.setText(this.tvTitle, pProName);
        }
  }
  @NonNull
  public static ActivityProduceProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates with the default binding component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityProduceProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is passed through, so the layout params come from root. It is attached only when
    // attachToRoot is true.
    return (ActivityProduceProBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_produce_pro, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityProduceProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityProduceProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated without a parent and then goes through bind, so the tag check below
    // applies to it.
    return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_produce_pro, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityProduceProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityProduceProBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying this layout's tag is accepted. Any other view, including one with a
    // null tag, throws a RuntimeException before any field is assigned.
    if (!"layout/activity_produce_pro_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityProduceProBinding(bindingComponent, view);
  }
}
