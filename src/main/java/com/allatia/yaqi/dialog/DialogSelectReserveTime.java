/*
 * Shows a bottom-docked dialog from the dialog_select_reserve_time layout, sized by
 * KdScreenAdapter scaling of fixed width and height values, with no views bound and no listeners
 * set.
 */
package com.allatia.yaqi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;

public class DialogSelectReserveTime extends AppCompatDialog {
    public DialogSelectReserveTime(Context context) {
        super(context, R.style.LimitedTimeFromBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_reserve_time);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = KdScreenAdapter.getInstance().scaleX(718);
        lp.height = KdScreenAdapter.getInstance().scaleY(480);
        lp.gravity = Gravity.BOTTOM;
        // The width, height and gravity edits reach the window only once the modified attributes
        // are set back on it.
        dialogWindow.setAttributes(lp);
    }
}
