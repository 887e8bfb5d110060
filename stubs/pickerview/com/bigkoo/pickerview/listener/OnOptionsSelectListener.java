// Stand-in for PickerView's OnOptionsSelectListener (not served): told the picked index of each
// column (0 for a column that is not shown) when the option picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
