/*
 * Shows a one-column picker of 上班 and 下班 on top of OptionsNumberPickerView and reports the choice
 * both as its label and as its index. getInstance hands out the static instance and replaces it
 * when a different Context reference is passed. show rebuilds the list, wires the dismiss and
 * select listeners, then displays the view.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;

import com.bigkoo.pickerview.OptionsNumberPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.ArrayList;

/**
 * A single column with two fixed entries, 上班 and 下班. One static instance is shared for the same
 * context until it is dismissed.
 */
public class WorkPicker {

    private Context mContext;
    private OptionsNumberPickerView mPickerView;
    private ArrayList<String> options1Items = new ArrayList<>();
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * Cleared by the dismiss listener, so a dismissed picker is never handed out again.
     */
    private static WorkPicker mNumberPicker;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Reuse depends on the very same Context object; an equal but different context gets a new
     * picker.
     */
    public static WorkPicker getInstance(Context context) {
        if (mNumberPicker == null || mNumberPicker.mContext != context) {
            mNumberPicker = new WorkPicker(context);
        }
        return mNumberPicker;
    }

    public WorkPicker(Context context) {
        mContext = context;
        mPickerView = new OptionsNumberPickerView(context);
        mPickerView.setCancelable(true);
    }

    /**
     * option is the preselected index, 0 or 1. Each call rebuilds the list with both entries, so
     * it always holds two items.
     */
    public void show(int option) {
        // Clearing before adding keeps indices 0 and 1 pointing at 上班 and 下班 across repeated
        // calls.
        options1Items.clear();
        options1Items.add("上班");
        options1Items.add("下班");

        mPickerView.setPicker(options1Items);
        mPickerView.setTitle(" ");
        mPickerView.setCyclic(false, false, false);
        mPickerView.setCancelable(true);
        mPickerView.setSelectOptions(option);
        mPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                mNumberPicker = null;
            }
        });
        mPickerView.setOnoptionSelectListener(new OptionsNumberPickerView.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(int options1) {
                // Without a listener the selection has no effect.
                if (mOnItemSelectedListener != null) {
                    String op1 = options1Items.get(options1);
                    // The label is reported first, then its index, e.g. 下班 and then 1.
                    mOnItemSelectedListener.onItemSelected(op1);
                    mOnItemSelectedListener.onItemSelected(options1);
                }
            }
        });
        mPickerView.show();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String option);

        void onItemSelected(int option);
    }

    public boolean isShow() {
        return mPickerView.isShowing();
    }

    public void dismiss() {
        mPickerView.dismiss();
    }
}
