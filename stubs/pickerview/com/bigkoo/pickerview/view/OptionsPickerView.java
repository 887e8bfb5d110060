// Stand-in for PickerView's OptionsPickerView (not served): up to three linked columns of options
// (NumberPickers) in a bottom dialog. The second column lists the entries under the first's pick,
// the third those under the first two; a column with nothing to list is hidden. Confirm reports the
// picked indexes; with no options at all nothing is picked and nothing is reported.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    /** The picked index of each column; kept between shows. */
    private final int[] mSelected = new int[3];
    private NumberPicker[] mColumns;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mSelected[0] = mSelected[1] = mSelected[2] = 0;
        fillColumns();
    }

    @Override
    protected View createColumns() {
        LinearLayout lRow = new LinearLayout(mPickerOptions.context);
        lRow.setOrientation(LinearLayout.HORIZONTAL);
        mColumns = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            final int lColumn = i;
            NumberPicker lPicker = new NumberPicker(mPickerOptions.context);
            lPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            lPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                mSelected[lColumn] = newVal;
                // A new pick in a column starts the columns under it from their first entry.
                for (int j = lColumn + 1; j < 3; j++) {
                    mSelected[j] = 0;
                }
                fillColumns();
            });
            mColumns[i] = lPicker;
            lRow.addView(lPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fillColumns();
        return lRow;
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions1 == null || mOptions1.isEmpty() || mPickerOptions.optionsSelectListener == null) {
            return;
        }
        mPickerOptions.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
    }

    private void fillColumns() {
        List<T> lSecond = null;
        List<T> lThird = null;
        mSelected[0] = fill(0, mOptions1);
        if (mOptions2 != null && mSelected[0] < mOptions2.size()) {
            lSecond = mOptions2.get(mSelected[0]);
        }
        mSelected[1] = fill(1, lSecond);
        if (mOptions3 != null && mSelected[0] < mOptions3.size()) {
            List<List<T>> lUnder = mOptions3.get(mSelected[0]);
            if (lUnder != null && mSelected[1] < lUnder.size()) {
                lThird = lUnder.get(mSelected[1]);
            }
        }
        mSelected[2] = fill(2, lThird);
    }

    /** Shows items in column i, keeping its pick when still in range; returns the pick. */
    private int fill(int i, List<T> items) {
        int lSelected = items == null || mSelected[i] >= items.size() ? 0 : mSelected[i];
        if (mColumns == null) {
            return lSelected;
        }
        NumberPicker lPicker = mColumns[i];
        if (items == null || items.isEmpty()) {
            lPicker.setVisibility(View.GONE);
            return 0;
        }
        String[] lTexts = new String[items.size()];
        for (int j = 0; j < lTexts.length; j++) {
            lTexts[j] = String.valueOf(items.get(j));
        }
        lPicker.setDisplayedValues(null);
        lPicker.setMinValue(0);
        lPicker.setMaxValue(lTexts.length - 1);
        lPicker.setDisplayedValues(lTexts);
        lPicker.setWrapSelectorWheel(false);
        lPicker.setValue(lSelected);
        lPicker.setVisibility(View.VISIBLE);
        return lSelected;
    }
}
