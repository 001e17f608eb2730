/*
 * Offers a single-column picker of the values 1 to 4 and reports the chosen row both as its text
 * and as its index. One static instance is shared per context and is cleared when the picker is
 * dismissed. The title depends on DriverRoleUtil's type: type 0 gets one prompt, and any other
 * type gets another.
 */
package com.allatia.yaqi.ui.widget;

import android.app.Activity;
import android.content.Context;

import com.bigkoo.pickerview.OptionsNumberPickerView;
import com.allatia.yaqi.cache.DriverRoleUtil;

import java.util.ArrayList;

public class NumberPicker {
    private static NumberPicker mNumberPicker;
    private OnItemSelectedListener mOnItemSelectedListener;
    private OptionsNumberPickerView mPickerView;
    private ArrayList<String> options1Items = new ArrayList<>();
    private Context mContext;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);

        void onItemSelected(String value);
    }

    /**
     * Private, so instances come only from getInstance; the activity argument is not stored.
     */
    private NumberPicker(Context context, Activity activity) {
        this.mContext = context;
        this.mPickerView = new OptionsNumberPickerView<>(context);
        this.mPickerView.setCancelable(true);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * One instance is kept for the same context until its picker is dismissed. Both arguments are
     * used only when it is created.
     */
    public static NumberPicker getInstance(Context context, Activity activity) {
        if (mNumberPicker == null || mNumberPicker.mContext != context) {
            mNumberPicker = new NumberPicker(context, activity);
        }
        return mNumberPicker;
    }

    /**
     * option is a row index, so 2 preselects "3".
     */
    public void show(int option) {
        this.options1Items.add("1");
        this.options1Items.add("2");
        this.options1Items.add("3");
        this.options1Items.add("4");
        this.mPickerView.setPicker(this.options1Items);
        if (DriverRoleUtil.getInstance().getType() == 0) {
            this.mPickerView.setTitle("请选择人数");
        } else {
            this.mPickerView.setTitle("可提供座位数");
        }
        this.mPickerView.setCyclic(false, false, false);
        this.mPickerView.setCancelable(true);
        this.mPickerView.setSelectOptions(option);
        // Clearing the static instance makes the next getInstance build a new picker with a new
        // option list.
        this.mPickerView.setOnDismissListener(o -> {
            mNumberPicker = null;
        });
        this.mPickerView.setOnoptionSelectListener(options1 -> {
            // The string variant is called first, then the index variant, so the third row yields
            // "3" and then 2.
            if (this.mOnItemSelectedListener != null) {
                String op1 = this.options1Items.get(options1);
                this.mOnItemSelectedListener.onItemSelected(op1);
                this.mOnItemSelectedListener.onItemSelected(options1);
            }
        });
        this.mPickerView.show();
    }

    public void dismiss() {
        this.mPickerView.dismiss();
    }

    public boolean isShow() {
        return this.mPickerView.isShowing();
    }
}
