/*
 * Shows a centered dialog that cannot be cancelled, which announces a new app version, lists its
 * change notes and drives a single update button through a download lifecycle. The caller shows
 * the dialog, fills it with setData, registers the download callback, and reports progress by
 * calling setProgress followed by setDownLoadStatus. The button fires the callback on each click,
 * while updateText sets its clickable state and label from the current DownLoadStatus and the last
 * stored Progress.
 */
package com.allatia.yaqi.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.allatia.yaqi.R;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.home.adapter.ForceUpDateDescAdapter;
import com.allatia.yaqi.ui.home.bean.AppUpdateData;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.LoggUtil;
import com.lzy.okgo.model.Progress;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 *  版本强制更新
 */
public class ForceUpdateDialog extends AppCompatDialog {
    private KdTextView tvTitle;
    private KdButton btnUpdate;
    private KdRecyclerView recyclerView;
    /**
     * Last status pushed by the caller. It is null until setDownLoadStatus is first called, and
     * updateText does nothing while it is null.
     */
    private DownLoadStatus downLoadStatus;
    private OnDownLoadListener onDownLoadListener;
    /**
     * Latest download progress. It is read only inside updateText, so storing a new value does not
     * refresh the button by itself.
     */
    private Progress progress;
    public enum DownLoadStatus{
        Start,Loading,Error,Finish
    }

    public ForceUpdateDialog(Context context) {
        super(context, R.style.LimitedTimeFromBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_force_update);
        Window dialogWindow =  getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = KdScreenAdapter.getInstance().scaleX(600);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Together these keep the dialog up on outside touches and on the back key, so it leaves
        // the screen only through an explicit dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
        initListener();
    }


    private void initListener() {
        btnUpdate.setOnClickListener(v -> {
            if(onDownLoadListener != null){
                onDownLoadListener.onDownLoadListener();
            }
        });
    }

    private void initView() {
        btnUpdate = findViewById(R.id.dialog_force_update_btn_update);
        tvTitle = findViewById(R.id.dialog_force_update_tv_title);
        recyclerView = findViewById(R.id.dialog_force_update_recycler_view);
    }

    /**
     * The views are looked up in onCreate, so this must run after the dialog has been shown. A
     * null bean is ignored, and an empty memo leaves the list without an adapter.
     */
    public void setData(AppUpdateData.DatasBean data){
        if(data == null){
            return;
        }
        String versionNumber = data.getVersionNumber();
        tvTitle.setText(String.format(Locale.getDefault(),"发现新版本V%s",versionNumber));
        String memo = data.getMemo();
        if(!TextUtils.isEmpty(memo)){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Each comma splits off one note row, so a memo of "a,b,c" yields three rows.
            String[] strings = memo.split(",");
            List<String> arrayList = Arrays.asList(strings);
            ForceUpDateDescAdapter adapter = new ForceUpDateDescAdapter(R.layout.item_force_update,arrayList);
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     *  设置下载状态
     * @param downLoadStatus  下载状态
     */
    public void setDownLoadStatus(DownLoadStatus downLoadStatus) {
        this.downLoadStatus = downLoadStatus;
        updateText();
    }

    @SuppressLint("SetTextI18n")
    private void updateText() {
        if(downLoadStatus == null){
            return;
        }
        if(downLoadStatus == DownLoadStatus.Start){
            btnUpdate.setClickable(false);
            btnUpdate.setText("开始下载");
        }else if(downLoadStatus == DownLoadStatus.Finish){
            btnUpdate.setClickable(true);
        }else if(downLoadStatus == DownLoadStatus.Loading){
            btnUpdate.setClickable(false);
            btnUpdate.setText("开始完成");
            // The label changes to a percentage only when a progress has been stored, and it
            // replaces the text set just above.
            if(progress != null){
                float fraction = progress.fraction;
                LoggUtil.e("转变钱--->"+fraction);
                // Rounds down to a whole percent kept as a float, so a fraction of 0.4567 becomes
                // 45.0 and the label reads 下载45.0%.
                float round = (float) Math.floor(fraction * 100);
                btnUpdate.setText("下载"+round+"%");
                LoggUtil.e("转变后--->"+round);
            }
        }else if(downLoadStatus == DownLoadStatus.Error){
            ToastUtil.showToast("下载失败,请重新下载");
            btnUpdate.setClickable(true);
            btnUpdate.setText("重新下载");
        }
    }

    /**
     *  设置点击更新按钮的监听
     * @param onDownLoadListener
     */
    public void setOnDownLoadListener(OnDownLoadListener onDownLoadListener) {
        this.onDownLoadListener = onDownLoadListener;
    }

    /**
     * Call this before setDownLoadStatus(Loading), because only that call redraws the label using
     * this value.
     */
    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public interface OnDownLoadListener{
        void onDownLoadListener();
    }
}
