/*
 * Bottom dialog asking whether to cancel a special order, with a link to the cancel rules.
 * onCreate sets the layout and sizes the window through KdScreenAdapter, then initView finds the
 * views before initListener wires them; that order matters because the listeners are attached to
 * those fields. Hold-on dismisses, while the rule link and the confirm button only forward to
 * their optional listeners.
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
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.view.KdTextView;

public class DialogCancelSpecialOrder extends AppCompatDialog {

    private KdTextView tvHoldOn;
    private KdTextView tvConfirmCancel;
    private KdLinearLayout llCancelRule;

    public DialogCancelSpecialOrder(Context context) {
        super(context, R.style.LimitedTimeFromBottom);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_special_order);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = KdScreenAdapter.getInstance().scaleX(750);
        lp.height = KdScreenAdapter.getInstance().scaleY(326);
        lp.gravity = Gravity.BOTTOM;
        // Gravity.BOTTOM pins the window to the bottom edge of the screen; the style passed in the
        // constructor supplies the rest of its appearance.
        dialogWindow.setAttributes(lp);
        initView();
        initListener();
    }

    private void initListener() {
        llCancelRule.setOnClickListener(v -> {
            if (onCancelOrderRuleListener != null){
                onCancelOrderRuleListener.onCancelOrderRuleListener();
            }
        });
        // Confirming does not dismiss; the listener decides whether to close the dialog after
        // cancelling the order.
        tvConfirmCancel.setOnClickListener(v -> {
            if (onConfirmCancelOrderListener != null){
                onConfirmCancelOrderListener.onConfirmCancelOrderListener();
            }
        });
        // Among this dialog's own click handlers, only this one closes the dialog.
        tvHoldOn.setOnClickListener(v -> dismiss());
    }

    private void initView() {
        llCancelRule = findViewById(R.id.dialog_cancel_special_order_ll_cancel_rule);
        tvConfirmCancel = findViewById(R.id.dialog_cancel_special_order_tv_confirm_cancel);
        tvHoldOn = findViewById(R.id.dialog_cancel_special_order_tv_hold_on);
    }


    /**
     * Both listeners are optional and read when clicked, so a null one turns that tap into a
     * no-op.
     */
    private OnConfirmCancelOrderListener onConfirmCancelOrderListener;

    public void setOnConfirmCancelOrderListener(OnConfirmCancelOrderListener onConfirmCancelOrderListener) {
        this.onConfirmCancelOrderListener = onConfirmCancelOrderListener;
    }

    public interface OnConfirmCancelOrderListener{
        void onConfirmCancelOrderListener();
    }


    private OnCancelOrderRuleListener onCancelOrderRuleListener;


    public void setOnCancelOrderRuleListener(OnCancelOrderRuleListener onCancelOrderRuleListener) {
        this.onCancelOrderRuleListener = onCancelOrderRuleListener;
    }

    public interface OnCancelOrderRuleListener{
        void onCancelOrderRuleListener();
    }

}
