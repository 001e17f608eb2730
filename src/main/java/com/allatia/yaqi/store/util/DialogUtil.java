/*
 * Builds two dialogs in code, with no layout file: a price-range entry with two decimal-number
 * fields, and a payment-failure notice whose title and message start empty. Each public method
 * assembles a padded vertical column from the private helpers, hands the inputs or labels to the
 * given ViewBack callbacks, then wraps the column in a CustomDialog. Showing and dismissing the
 * dialog are left to the caller.
 */
package com.allatia.yaqi.store.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allatia.yaqi.store.widget.CustomDialog;

/**
 * The shop's small dialogs. Views go to the callers through CustomDialog.ViewBack before the
 * dialog is returned; the buttons only call the given listeners.
 */
public class DialogUtil {

    /**
     * One shared instance; the class keeps no state of its own, so every caller uses the same one.
     */
    private static final DialogUtil INSTANCE = new DialogUtil();

    public static DialogUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Price range: two number inputs (lowest, highest) with cancel and confirm.
     */
    public Dialog editDialog(Activity activity, CustomDialog.ViewBack minBack, CustomDialog.ViewBack maxBack,
                             View.OnClickListener cancel, View.OnClickListener confirm) {
        LinearLayout root = column(activity);
        root.addView(label(activity, "价格区间", 18));
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        EditText min = priceInput(activity, "最低价");
        EditText max = priceInput(activity, "最高价");
        row.addView(min, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(label(activity, "—", 14));
        row.addView(max, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(row);
        root.addView(buttons(activity, cancel, confirm));
        // The callbacks run before the dialog is created, so callers can keep the fields and read
        // them in their confirm listener. A null callback throws here.
        minBack.onViewBack(min);
        maxBack.onViewBack(max);
        return new CustomDialog(activity, root);
    }

    /**
     * Payment failure: a title and a message (both TextViews handed to the callers) and a
     * confirm button.
     */
    public Dialog payFailedDialog(Activity activity, CustomDialog.ViewBack titleBack, CustomDialog.ViewBack msgBack,
                                  View.OnClickListener confirm) {
        LinearLayout root = column(activity);
        TextView title = label(activity, "", 18);
        TextView msg = label(activity, "", 15);
        root.addView(title);
        root.addView(msg);
        // A null cancel listener makes buttons() leave out the cancel button, so this dialog has
        // the confirm button only.
        root.addView(buttons(activity, null, confirm));
        // The labels start empty, so the text shown is whatever the callers set on them here.
        titleBack.onViewBack(title);
        msgBack.onViewBack(msg);
        return new CustomDialog(activity, root);
    }

    private static int dp(Activity activity, int dp) {
        // Truncates instead of rounding, unlike CommonUtil.dip2px: 20 dp at density 1.33 gives
        // 26.6, which becomes 26 px here and 27 px there.
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    private static LinearLayout column(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // A minimum width of 280 dp keeps the card from shrinking to the width of its shortest
        // content.
        root.setMinimumWidth(dp(activity, 280));
        root.setPadding(dp(activity, 20), dp(activity, 16), dp(activity, 20), dp(activity, 12));
        return root;
    }

    private static TextView label(Activity activity, String text, int sp) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(activity, 8), dp(activity, 8), dp(activity, 8), dp(activity, 8));
        return tv;
    }

    private static EditText priceInput(Activity activity, String hint) {
        EditText et = new EditText(activity);
        et.setHint(hint);
        et.setGravity(Gravity.CENTER);
        // Accepts digits with an optional decimal point; a minus sign is refused, because
        // TYPE_NUMBER_FLAG_SIGNED is not set.
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return et;
    }

    private static LinearLayout buttons(Activity activity, View.OnClickListener cancel, View.OnClickListener confirm) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        if (cancel != null) {
            Button no = new Button(activity);
            no.setText("取消");
            no.setOnClickListener(cancel);
            // Both buttons have zero width and weight 1, so they split the row equally; when
            // cancel is left out, confirm takes the full width.
            row.addView(no, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setTextColor(Color.parseColor("#FF9058"));
        ok.setOnClickListener(confirm);
        row.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
