// Stand-in for the PickerView library (not served here): a three-column (province, city, area)
// options picker dialog.
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.view.BaseOptionsPicker;

/**
 * Passes all three picked indices to the listener, if one is set; with no listener, a pick is
 * dropped.
 */
public class OptionsAddressPickerView<T> extends BaseOptionsPicker<T> {
    private OnOptionsSelectListener selectListener;

    public OptionsAddressPickerView(Context context) {
        super(context);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    protected void onSelected(int option1, int option2, int option3) {
        if (selectListener != null) selectListener.onOptionsSelect(option1, option2, option3);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
