// Stand-in for Android-PickerView 4.x (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Year, month and day wheels, each shown when its flag in setType is set. The picked date is
 * kept within the range given to setRangDate; the fields not shown are zero.
 */
public class TimePickerView extends BasePickerView {
    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    private Calendar start() {
        if (mPickerOptions.startDate != null) {
            return mPickerOptions.startDate;
        }
        Calendar c = Calendar.getInstance();
        c.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        return c;
    }

    private Calendar end() {
        if (mPickerOptions.endDate != null) {
            return mPickerOptions.endDate;
        }
        Calendar c = Calendar.getInstance();
        c.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        return c;
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        Calendar selected = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        boolean[] type = mPickerOptions.type;
        mYear = wheel(wheels, type[0], start().get(Calendar.YEAR), end().get(Calendar.YEAR), selected.get(Calendar.YEAR));
        mMonth = wheel(wheels, type[1], 1, 12, selected.get(Calendar.MONTH) + 1);
        mDay = wheel(wheels, type[2], 1, 31, selected.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker wheel(LinearLayout wheels, boolean shown, int min, int max, int value) {
        if (!shown) {
            return null;
        }
        NumberPicker picker = new NumberPicker(mPickerOptions.context);
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.min(Math.max(value, min), Math.max(min, max)));
        picker.setWrapSelectorWheel(false);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    @Override
    protected void returnData(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, mYear != null ? mYear.getValue() : start().get(Calendar.YEAR));
        c.set(Calendar.MONTH, mMonth != null ? mMonth.getValue() - 1 : Calendar.JANUARY);
        c.set(Calendar.DAY_OF_MONTH, 1);
        int day = mDay != null ? mDay.getValue() : 1;
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (c.before(start())) {
            c.setTime(start().getTime());
        } else if (c.after(end())) {
            c.setTime(end().getTime());
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }
}
