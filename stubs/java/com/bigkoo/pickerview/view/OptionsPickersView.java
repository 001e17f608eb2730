// Stand-in for the PickerView library (not served here): an options picker dialog reporting the
// picked indices of one to three columns.
package com.bigkoo.pickerview.view;

import android.content.Context;

/**
 * On a pick, the three-index listener runs first, then the two-index listener gets the first two
 * indices; either listener may be null.
 */
public class OptionsPickersView<T> extends BaseOptionsPicker<T> {
    private OnOptionsSelectListener selectListener;
    private OnOptionsSelectsListener selectsListener;

    public OptionsPickersView(Context context) {
        super(context);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnoptionsSelectsListener(OnOptionsSelectsListener listener) {
        this.selectsListener = listener;
    }

    @Override
    protected void onSelected(int option1, int option2, int option3) {
        if (selectListener != null) selectListener.onOptionsSelect(option1, option2, option3);
        if (selectsListener != null) selectsListener.onOptionSelect(option1, option2);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public interface OnOptionsSelectsListener {
        void onOptionSelect(int options1, int options2);
    }
}
