// Stand-in for PickerView's TimePickerView (not served): columns (NumberPickers) for the year,
// month, day, hour, minute and second that the type shows, each followed by its label, in a bottom
// dialog. Picks stay within the range date; confirm reports the picked date and time.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** The date and time picked so far; kept between shows. */
    private final Calendar mCalendar;
    private NumberPicker[] mColumns;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mCalendar = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        clampToRange();
    }

    @Override
    protected View createColumns() {
        LinearLayout lRow = new LinearLayout(mPickerOptions.context);
        lRow.setOrientation(LinearLayout.HORIZONTAL);
        lRow.setGravity(Gravity.CENTER);
        mColumns = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (mPickerOptions.type == null || i >= mPickerOptions.type.length || !mPickerOptions.type[i]) {
                continue;
            }
            final int lField = FIELDS[i];
            // Each column here is an Android NumberPicker, whereas PickerView builds its columns
            // from its own WheelView, so the look, scrolling and any wheel options differ from the
            // library.
            NumberPicker lPicker = new NumberPicker(mPickerOptions.context);
            lPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            lPicker.setOnValueChangedListener((picker, oldVal, newVal) -> pick(lField, newVal));
            if (i >= 3) {
                lPicker.setFormatter(value -> String.format(Locale.US, "%02d", value));
            }
            mColumns[i] = lPicker;
            lRow.addView(lPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView lLabel = new TextView(mPickerOptions.context);
            lLabel.setText(mPickerOptions.labels != null && i < mPickerOptions.labels.length ? mPickerOptions.labels[i] : "");
            lRow.addView(lLabel);
        }
        fillColumns();
        return lRow;
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mCalendar.getTime(), v);
        }
    }

    /** Sets one field (a month from 1); the day is kept within the new month. */
    private void pick(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH || field == Calendar.HOUR_OF_DAY
                || field == Calendar.MINUTE || field == Calendar.SECOND) {
            mCalendar.set(field, value);
        } else {
            int lDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            mCalendar.set(field, field == Calendar.MONTH ? value - 1 : value);
            mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(lDay, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        fillColumns();
    }

    private void clampToRange() {
        if (mPickerOptions.startDate != null && mCalendar.before(mPickerOptions.startDate)) {
            mCalendar.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && mCalendar.after(mPickerOptions.endDate)) {
            mCalendar.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    private void fillColumns() {
        if (mColumns == null) {
            return;
        }
        int lFirstYear = mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
        int lLastYear = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
        fill(0, lFirstYear, lLastYear, mCalendar.get(Calendar.YEAR));
        fill(1, 1, 12, mCalendar.get(Calendar.MONTH) + 1);
        fill(2, 1, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, mCalendar.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, mCalendar.get(Calendar.MINUTE));
        fill(5, 0, 59, mCalendar.get(Calendar.SECOND));
    }

    private void fill(int i, int min, int max, int value) {
        NumberPicker lPicker = mColumns[i];
        if (lPicker == null) {
            return;
        }
        lPicker.setMinValue(min);
        lPicker.setMaxValue(max);
        lPicker.setWrapSelectorWheel(false);
        lPicker.setValue(value);
    }
}
