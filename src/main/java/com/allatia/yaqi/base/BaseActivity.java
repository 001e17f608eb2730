package com.allatia.yaqi.base;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.allatia.yaqi.ui.widget.YqProgressDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import org.simple.eventbus.EventBus;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import pub.devrel.easypermissions.EasyPermissions;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: sets the layout from getLayout(), binds the views, then calls
 * initEventAndData(). Receivers added with addBroadcastReceiver are unregistered in onDestroy.
 */
public abstract class BaseActivity extends SupportActivity {

    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static int REQUEST_PERMISSION_CODE = 1;

    protected Activity mContext;
    protected YqProgressDialog loadingDialog;
    private final List<BroadcastReceiver> mReceivers = new ArrayList<>();

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        mContext = this;
        loadingDialog = YqProgressDialog.getInstance(this);
        EventBus.getDefault().register(this);
        initEventAndData();
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread. The transformer is raw, as
     * callers compose it onto raw HttpResult streams; T only documents the element type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T> ObservableTransformer setThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void turn(Class<?> cls) {
        turn(cls, null);
    }

    public void turn(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void turn(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void turnAndFinish(Class<?> cls) {
        turn(cls);
        finish();
    }

    public void turnAndFinish(Class<?> cls, Bundle bundle) {
        turn(cls, bundle);
        finish();
    }

    public void showLoadDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Registers the receiver for the given actions until this activity is destroyed.
     */
    public void addBroadcastReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        registerReceiverNotExported(receiver, filter);
        mReceivers.add(receiver);
    }

    /**
     * Registers the receiver for this app's own broadcasts only (not exported, on Android 13 and
     * later); the caller unregisters it.
     */
    public void registerReceiverNotExported(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * White status bar with dark icons.
     */
    public void setStateBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.WHITE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Passes permission results on to EasyPermissions, which calls back the screen's callbacks. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Hook for subclasses that release their own resources; they call it from onDestroy.
     */
    public void destroy() {
    }

    @Override
    protected void onDestroy() {
        for (BroadcastReceiver receiver : mReceivers) {
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // already unregistered by the subclass
            }
        }
        mReceivers.clear();
        EventBus.getDefault().unregister(this);
        dismissDialog();
        super.onDestroy();
    }
}
