/*
 * Shows NCNLBean entries as checkboxes and lets only one of them be checked at a time. Each rebind
 * checks the box only when its item is the same object as selectItem. Checking a box unchecks the
 * one picked before and reports both changes to the registered listener.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;

import java.util.List;

/**
 * 功能:快速筛选的adapter，同一时间只保留一个选中项
 */

public class MyAactiveScreenAdapter extends QuickAdapter<NCNLBean> {
    /**
     * Receives each check change, including the implicit uncheck of the item picked before.
     */
    private MyCheeackListner myCheeackListner;

    public void setMyCheeackListner(MyCheeackListner myCheeackListner) {
        this.myCheeackListner = myCheeackListner;
    }

    public MyAactiveScreenAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
    /**
     * The checkbox that currently shows selectItem. It is null when that item has scrolled off or
     * nothing is picked.
     */
    private CheckBox selectCheck;
    private NCNLBean selectItem;

    @Override
    public void setItem(List<NCNLBean> items) {
        // A new list starts with nothing picked.
        selectItem = null;
        selectCheck = null;
        super.setItem(items);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final NCNLBean item) {
        final CheckBox checkBox = helper.getCheckBox(R.id.cb_check_item);
        checkBox.setText(item.getName());
        // The listener is removed before setChecked, so rebinding a recycled checkbox does not
        // fire the old callback and clear the selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item == selectItem);
        if (item == selectItem) {
            selectCheck = checkBox;
        } else if (selectCheck == checkBox) {
            selectCheck = null;
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    if (selectCheck != null) {
                        // Unchecking the old box fires its own listener, which clears both fields
                        // and reports false for the old item before this one is stored.
                        selectCheck.setChecked(false);
                    } else if (selectItem != null && myCheeackListner != null) {
                        // The old item has no visible checkbox here, so the false report is sent
                        // directly.
                        myCheeackListner.cheack(false, selectItem);
                    }

                    selectCheck = checkBox;
                    selectItem = item;
                } else {
                    selectCheck = null;
                    selectItem = null;
                }
                if (myCheeackListner != null) myCheeackListner.cheack(isChecked, item);
            }
        });
    }

    /**
     * Called with the new check state and the item whose checkbox changed.
     */
    interface MyCheeackListner {
        void cheack(boolean isChecked, NCNLBean bean);
    }

}
