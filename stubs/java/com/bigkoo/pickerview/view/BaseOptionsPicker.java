// Stand-in for the PickerView library (not served here): what the options pickers share. A bottom
// dialog with a title bar (cancel, title, confirm) over up to three linked wheels (NumberPickers):
// column 2 lists options2[i1], column 3 options3[i1][i2]; an empty or absent column is hidden and
// counts as index 0. Confirm closes the dialog and reports the picked indices.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOptionsPicker<T> {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private boolean linkage = true;
    private final boolean[] cyclic = new boolean[3];
    private final int[] selected = new int[3];
    private boolean cancelable = true;
    private String title = "";
    private OnDismissListener dismissListener;

    protected BaseOptionsPicker(Context context) {
        this.context = context;
    }

    /** Called with the picked indices after confirm. */
    protected abstract void onSelected(int option1, int option2, int option3);

    public void setPicker(ArrayList<T> options1) {
        setPicker(options1, null, null, false);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    /** Unlinked, columns 2 and 3 always show options2[0] and options3[0][0]. */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linkage = linkage;
        if (dialog != null) refresh(0);
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        if (titleView != null) titleView.setText(this.title);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        if (dialog != null) refresh(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        if (dialog != null) refresh(0);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void show() {
        if (dialog == null) build();
        refresh(0);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Shows the wheels as NumberPickers in an Android Dialog docked at the bottom, whereas
     * PickerView draws its own wheel views in a layout it adds over the activity's decor view.
     */
    private void build() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button(android.R.string.cancel, () -> dialog.dismiss()));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(android.R.string.ok, () -> {
            for (int i = 0; i < 3; i++) selected[i] = wheels[i].getVisibility() == NumberPicker.VISIBLE ? wheels[i].getValue() : 0;
            dialog.dismiss();
            onSelected(selected[0], selected[1], selected[2]);
        }));
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            NumberPicker w = new NumberPicker(context);
            w.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            w.setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[column] = newVal;
                refresh(column + 1);
            });
            wheels[i] = w;
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) dismissListener.onDismiss(this);
        });
    }

    private TextView button(int text, Runnable action) {
        TextView b = new TextView(context);
        b.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        b.setOnClickListener(v -> action.run());
        return b;
    }

    /** Refills the columns from `from` on, keeping each selection within its column. */
    private void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = column(i);
            NumberPicker w = wheels[i];
            if (items == null || items.isEmpty()) {
                w.setVisibility(NumberPicker.GONE);
                selected[i] = 0;
                continue;
            }
            String[] labels = new String[items.size()];
            for (int k = 0; k < labels.length; k++) labels[k] = label(items.get(k));
            selected[i] = Math.max(0, Math.min(selected[i], labels.length - 1));
            w.setDisplayedValues(null);
            w.setMinValue(0);
            w.setMaxValue(labels.length - 1);
            w.setDisplayedValues(labels);
            w.setValue(selected[i]);
            w.setWrapSelectorWheel(cyclic[i]);
            w.setVisibility(NumberPicker.VISIBLE);
        }
    }

    private List<?> column(int i) {
        if (i == 0) return options1;
        int i1 = linkage ? selected[0] : 0;
        if (i == 1) return options2 == null || i1 >= options2.size() ? null : options2.get(i1);
        int i2 = linkage ? selected[1] : 0;
        if (options3 == null || i1 >= options3.size()) return null;
        ArrayList<ArrayList<T>> byOption2 = options3.get(i1);
        return byOption2 == null || i2 >= byOption2.size() ? null : byOption2.get(i2);
    }

    private static String label(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }
}
