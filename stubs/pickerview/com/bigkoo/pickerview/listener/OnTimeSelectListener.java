// Stand-in for PickerView's OnTimeSelectListener (not served): told the picked date and time when
// the time picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
