/*
 * Shows a bottom share sheet with three target icons and a cancel text. Each icon tap reports a
 * fixed integer type to the listener set through setOnShareClick, while cancel only dismisses. The
 * dialog itself does no sharing.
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
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;

/**
 *   分享
 */
public class ShareDialog extends AppCompatDialog {
    private KdTextView tvCancel;
    private KdImageView ivQQShare;
    private KdImageView ivWechatFriend;
    private KdImageView ivWechat;
    private OnShareClick onShareClick;


    public ShareDialog(Context context) {
        super(context, R.style.LimitedTimeFromBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window dialogWindow =  getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full design width of 750 and 408 high, docked at the bottom.
        lp.width = KdScreenAdapter.getInstance().scaleX(750);
        lp.height = KdScreenAdapter.getInstance().scaleY(408);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        initView();
        initListener();
    }

    private void initListener() {
        // Cancel dismisses without calling the listener.
        tvCancel.setOnClickListener(v -> dismiss());

        // Type codes: ivWechat sends 1, ivWechatFriend sends 2 and ivQQShare sends 3, and a
        // receiver tells the targets apart only by these numbers.
        ivQQShare.setOnClickListener(v -> {
            if(onShareClick != null){
                onShareClick.onShareClick(3);
            }
        });
        ivWechatFriend.setOnClickListener(v -> {
            if(onShareClick != null){
                onShareClick.onShareClick(2);
            }
        });
        ivWechat.setOnClickListener(v -> {
            if(onShareClick != null){
                onShareClick.onShareClick(1);
            }
        });
    }

    private void initView() {
        tvCancel = findViewById(R.id.dialog_share_tv_cancel);
        ivQQShare = findViewById(R.id.dialog_share_iv_qq);
        ivWechatFriend = findViewById(R.id.dialog_share_iv_wechat_friend);
        ivWechat = findViewById(R.id.dialog_share_iv_wechat);
    }

    /**
     * May be set before or after show, since each click reads the field at tap time. Without it,
     * icon taps do nothing.
     */
    public void setOnShareClick(OnShareClick onShareClick) {
        this.onShareClick = onShareClick;
    }

    public interface OnShareClick{
        void onShareClick(int type);
    }
}
