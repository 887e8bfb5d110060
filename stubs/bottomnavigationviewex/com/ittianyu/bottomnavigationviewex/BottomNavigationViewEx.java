// Stand-in for BottomNavigationViewEx (not served): the design library's BottomNavigationView with
// the few extras the screens call -- the current item by position, the item view at a position,
// and shifting mode on or off. Turning the selection animation on or off has no public way in the
// design library, so enableAnimation only records the choice.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.view.Menu;

public class BottomNavigationViewEx extends BottomNavigationView {

    private boolean mAnimationEnabled = true;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Off: every item shows its label and keeps its width. On: only the selected item's label. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Off: a selected item does not move sideways. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** Recorded only: the design library has no public switch for its selection animation. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        mAnimationEnabled = enable;
        return this;
    }

    /** Position of the checked item, or -1 when none is. */
    public int getCurrentItem() {
        Menu lMenu = getMenu();
        for (int i = 0; i < lMenu.size(); i++) {
            if (lMenu.getItem(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    /** Selects the item at index as a tap would, so the selection listener is told. */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        BottomNavigationMenuView lMenuView = (BottomNavigationMenuView) getChildAt(0);
        return (BottomNavigationItemView) lMenuView.getChildAt(position);
    }
}
