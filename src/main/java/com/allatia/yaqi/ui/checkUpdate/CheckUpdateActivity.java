/*
 * Shows the installed version name and today's date, and on a click of the check button sends the
 * platform and version name to the update check through a presenter. The reply comes back through
 * responseAppUpdateData and becomes either a toast or an update dialog. Confirming that dialog
 * opens a download address in whatever app handles it. The presenter is created in initData and
 * must exist before any request. onDestroy unbinds the presenter and dismisses any dialog still
 * showing.
 */
package com.allatia.yaqi.ui.checkUpdate;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.dialog.AppUpdateDialog;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.checkUpdate.contract.CheckAppUpdateContract;
import com.allatia.yaqi.ui.checkUpdate.presenter.CheckAppUpdatePresenter;
import com.allatia.yaqi.ui.home.bean.AppUpdateData;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.AppUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.TimeUtil;
import com.allatia.yaqi.widget.TitleView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * \* Description: 检查更新
 */
public class CheckUpdateActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener,
        CheckAppUpdateContract.PV, AppUpdateDialog.OnConfirmListener {

    @BindView(R.id.activity_check_update_title_view)
    TitleView titleView;

    @BindView(R.id.activity_check_update_tv_version)
    KdTextView tvVersion;

    @BindView(R.id.activity_check_update_tv_date)
    KdTextView tvDate;

    /**
     * Non-cancelable dialog built by coerceUpdate, kept in a field so onDestroy can dismiss it.
     */
    private AlertDialog dialog;
    private CheckAppUpdatePresenter checkAppUpdatePresenter;
    private AppUpdateDialog appUpdateDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_check_update;
    }

    @Override
    protected void initEventAndData() {
        // Runs before any click can happen, so the presenter exists by the time the check button
        // is used.
        initData();

        titleView.setOnLeftTitleClickListener(this);
    }

    /**
     * The versionNumber sent is the same version name shown in tvVersion, so the check compares
     * against what the user sees.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "Android");
        map.put("versionNumber", AppUtils.getVersionName(this));
        checkAppUpdate(map);
    }

    private void initData() {
        checkAppUpdatePresenter = new CheckAppUpdatePresenter(this);

        // A version name of "1.2.0" is displayed as "v1.2.0版本".
        tvVersion.setText(String.format(Locale.getDefault(), "v%s版本", AppUtils.getVersionName(this)));
        tvDate.setText(TimeUtil.getCurrentDate());
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @OnClick(R.id.activity_check_update_btn_check)
    public void checkUpdate() {
        requestData();
    }

    @Override
    public void checkAppUpdate(Map<String, Object> map) {
        // If the presenter has not been created, the click sends no request and shows nothing.
        if (checkAppUpdatePresenter != null)
            checkAppUpdatePresenter.checkAppUpdate(map);
    }

    @Override
    public void responseAppUpdateData(AppUpdateData appUpdateData) {
        dealAppUpdate(appUpdateData);
    }

    /**
     * The checks run in a fixed order: a null reply or null datas shows the failure toast, a code
     * other than "0000" shows the server's msg, and only then is verStatus read.
     */
    private void dealAppUpdate(AppUpdateData appUpdateData) {
        if (null != appUpdateData && null != appUpdateData.getDatas()) {
            if (!"0000".equals(appUpdateData.getCode())) {
                ToastUtil.showToast(appUpdateData.getMsg());
                return;
            }

            int verStatus = appUpdateData.getDatas().getVerStatus();

            // A verStatus of 3 or more counts as up to date, while 2 or less opens the update
            // dialog.
            if (verStatus >= 3) {
                ToastUtil.showToast("当前已是最新版本");
            } else {
                showAppUpdateDialog();
            }
        } else {
            ToastUtil.showToast("获取数据失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the presenter's reference to this activity, so a reply arriving later is dropped
        // instead of reaching a destroyed screen.
        if (checkAppUpdatePresenter != null)
            checkAppUpdatePresenter.unBindView();

        // A dialog still showing when its activity is destroyed causes a leaked-window error, so
        // both dialogs are closed here.
        dismissAppUpdateDialog();
        dismissCoerceUpdateDialog();
    }

    private void coerceUpdate() {
        // The dialog is shown before its content is replaced with the inflated layout.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        // Back presses and outside taps cannot close this dialog.
        dialog.setCancelable(false);
        View view = View.inflate(mContext, R.layout.dialog_coerce_update, null);
        dialog.setContentView(view);
        TextView confirm = view.findViewById(R.id.yes);
        confirm.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
            }
        });
    }

    public void showAppUpdateDialog() {
        // Each call builds a new dialog and the field keeps only the latest, so only that one is
        // dismissed in onDestroy.
        appUpdateDialog = new AppUpdateDialog(this);
        appUpdateDialog.show();
        appUpdateDialog.setOnConfirmListener(this);
    }

    public void dismissAppUpdateDialog() {
        if (appUpdateDialog != null) {
            if (appUpdateDialog.isShowing()) {
                appUpdateDialog.dismiss();
            }
        }
    }

    public void dismissCoerceUpdateDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onConfirmListener() {
        // Confirming the update dialog hands the fixed package address to openUrl.
        openUrl("https://apk-bucket.example/apk/app.apk");
    }

    public void openUrl(String url) {
        // The system picks the app that handles the URI, and startActivity throws
        // ActivityNotFoundException if no app can.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
