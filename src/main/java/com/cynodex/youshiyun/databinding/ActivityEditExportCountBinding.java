/*
 * Gives typed access to the views of the activity_edit_export_count layout, including a toolbar,
 * two edit fields, an image, a RecyclerView and a button. Callers obtain an instance through the
 * inflate overloads or bind. Each path reaches the constructor, which fills an 11-slot array with
 * mapBindings from the static id table and casts every slot to its field. The layout carries no
 * variables or expressions, so mDirtyFlags is the only mutable state. It is guarded by the
 * object's lock, set by invalidateAll and cleared by executeBindings.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

public class ActivityEditExportCountBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelet;
    @NonNull
    public final EditText etExcount;
    @NonNull
    public final EditText etExname;
    @NonNull
    public final ImageView ivExhead;
    @NonNull
    public final LinearLayout llAddPic;
    @NonNull
    public final LinearLayout llEditHead;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1L sets every bit, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView rvPicGroup;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    public ActivityEditExportCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root and slots 1 to 10 come from sViewsWithIds. The highest slot, 10
        // for R.id.btn_delet, is why the count is 11. A slot numbered 11 would fall outside the
        // array.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnDelet = (Button) bindings[10];
        this.etExcount = (EditText) bindings[7];
        this.etExname = (EditText) bindings[6];
        this.ivExhead = (ImageView) bindings[5];
        this.llAddPic = (LinearLayout) bindings[9];
        this.llEditHead = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once its slot is read, and setRootTag below links the
        // root to this binding instead.
        this.mboundView0.setTag(null);
        this.rvPicGroup = (RecyclerView) bindings[8];
        this.toolBar = (Toolbar) bindings[1];
        this.tvSure = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Requests the first rebind right away. That pass only zeroes mDirtyFlags, because no view
        // values are bound.
        invalidateAll();
    }

    /**
     * Sets the flags to the single dirty bit under the lock, then requestRebind schedules
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nothing is stored, because the layout declares no variables, and true is returned for any
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With no observed fields, this always reports that nothing changed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing inside the lock makes the reset atomic against invalidateAll.
            // After it, hasPendingBindings returns false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityEditExportCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditExportCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding is cast to this class, which matches only when the resource is
        // activity_edit_export_count.
        return (ActivityEditExportCountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_export_count, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditExportCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditExportCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the view detached and without XML layout
        // params. bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_edit_export_count, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditExportCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditExportCountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag string exactly. A null or different tag throws a
        // RuntimeException that names the tag found.
        if ("layout/activity_edit_export_count_0".equals(view.getTag())) {
            return new ActivityEditExportCountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // No included layouts exist in this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to array slots. R.id.tool_bar goes to slot 1, so the constructor reads
        // bindings[1] as toolBar. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sure, 3);
        sViewsWithIds.put(R.id.ll_edit_head, 4);
        sViewsWithIds.put(R.id.iv_exhead, 5);
        sViewsWithIds.put(R.id.et_exname, 6);
        sViewsWithIds.put(R.id.et_excount, 7);
        sViewsWithIds.put(R.id.rv_pic_group, 8);
        sViewsWithIds.put(R.id.ll_add_pic, 9);
        sViewsWithIds.put(R.id.btn_delet, 10);
    }
}
