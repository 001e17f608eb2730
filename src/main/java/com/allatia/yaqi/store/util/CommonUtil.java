/*
 * Converts dp to pixels with the app context's display density, and hides the soft keyboard for a
 * view's window.
 */
package com.allatia.yaqi.store.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.allatia.yaqi.app.App;

/**
 * Small view helpers of the shop screens.
 */
public class CommonUtil {

    public static int dip2px(int dp) {
        float density = App.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel before the cast truncates: 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5 px.
        return (int) (dp * density + 0.5f);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
