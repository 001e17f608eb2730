// Stand-in for the PickerView library (not served here): a one-column options picker dialog.
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.view.BaseOptionsPicker;

/**
 * Passes only the first column's picked index to the listener, if one is set, and drops the other
 * two.
 */
public class OptionsNumberPickerView<T> extends BaseOptionsPicker<T> {
    private OnOptionSelectListener selectListener;

    public OptionsNumberPickerView(Context context) {
        super(context);
    }

    public void setOnoptionSelectListener(OnOptionSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    protected void onSelected(int option1, int option2, int option3) {
        if (selectListener != null) selectListener.onOptionSelect(option1);
    }

    public interface OnOptionSelectListener {
        void onOptionSelect(int options1);
    }
}
