// Stand-in for the AndroidUtilCode library (not served here in a support-library build): screen size.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The full width of the display in pixels. */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
        Point p = new Point();
        wm.getDefaultDisplay().getRealSize(p);
        return p.x;
    }
}
