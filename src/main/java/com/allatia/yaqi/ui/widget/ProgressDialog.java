package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.allatia.yaqi.R;

/**
 * getInstance creates a new wrapper on every call, not a shared one.
 */
public class ProgressDialog {
    public static ProgressDialog getInstance(){
        return new ProgressDialog();
    }

    /**
     * Returns false before show has been called, because progressDialog is null until then.
     */
    public boolean isShowing(){
      return   progressDialog != null && progressDialog.isShowing();
    }

    private YqProgressDialog progressDialog;
    public void show(Context cxt, boolean cancelable, String text)
    {
        // Failures while creating or showing are only logged, so the caller gets no signal.
        try
        {
            // Each show cancels any earlier dialog and replaces the reference, so cancle reaches only the newest dialog.
            cancle();
            progressDialog = new YqProgressDialog(cxt, R.style.CustomDialog);
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(cancelable);
            progressDialog.setText(text);
            progressDialog.show();
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    dialog.cancel();

                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /*取消dialog*/
    public void cancle() {
        // Does nothing before show or when already hidden.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } else {
            return;
        }
    }
}
