// Stand-in for Android-PickerView 4.x (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/** One wheel over the items given to setPicker, each shown by its toString(). */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> mOptions1Items = new ArrayList<>();
    private NumberPicker mOptions1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        mOptions1Items = optionsItems != null ? optionsItems : new ArrayList<T>();
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        mOptions1 = null;
        if (mOptions1Items.isEmpty()) {
            return;
        }
        String[] labels = new String[mOptions1Items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mOptions1Items.get(i));
        }
        mOptions1 = new NumberPicker(mPickerOptions.context);
        mOptions1.setMinValue(0);
        mOptions1.setMaxValue(labels.length - 1);
        mOptions1.setDisplayedValues(labels);
        mOptions1.setWrapSelectorWheel(false);
        mOptions1.setValue(Math.min(Math.max(mPickerOptions.option1, 0), labels.length - 1));
        wheels.addView(mOptions1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    protected void returnData(View v) {
        if (mOptions1 == null || mPickerOptions.optionsSelectListener == null) {
            return;
        }
        mPickerOptions.optionsSelectListener.onOptionsSelect(mOptions1.getValue(), 0, 0, v);
    }
}
