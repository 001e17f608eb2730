/*
 * Launch screen that copies cached ride data and the user role from preferences into in-memory
 * singletons, then waits three seconds before moving on to the home or guide screen. onCreate
 * starts a CountDownTimer whose onFinish calls turnHome. It also asks for coarse and fine location
 * through EasyPermissions if either is missing, and the timer runs whether or not the user has
 * answered. onStop cancels the timer and onRestart starts it again, and the back key is swallowed
 * so the wait cannot be skipped.
 */
package com.allatia.yaqi.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.allatia.yaqi.R;
import com.allatia.yaqi.cache.DriverCacheDataUtil;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.ui.guide.GuidePageActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.utils.SharePreferenceManager;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends AppCompatActivity implements CustomAdapt, EasyPermissions.PermissionCallbacks {

    private static final int totalTime = 3000;

    /**
     * Stays null when onCreate finishes early on the brought-to-front path, hence the null checks
     * in onRestart and onStop.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The cache and role are loaded before the early exit below, so they are refreshed even
        // when this screen closes at once.
        DriverCacheDataUtil.getInstance().setExpressTrainJson(SharePreferenceManager.getInstance()
                .getExpressTrainJson());

        DriverCacheDataUtil.getInstance().setSpecialCarJson(SharePreferenceManager.getInstance()
                .getSpecialCarJson());

        DriverRoleUtil.getInstance().setType(LoginTask.getUserRole());

        // A launch that only brings an existing task forward closes the splash at once instead of
        // starting another countdown.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        initTimer();

        if (!hasLocationPermission()) {
            applyPermission();
        }
    }


    private static final int RC_LOCATION_PERMISSION = 0x01;

    private void applyPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        EasyPermissions.requestPermissions(this, getString(R.string.apply_location_permission), RC_LOCATION_PERMISSION, perms);
    }

    /**
     * EasyPermissions calls this again after request code 1 has all its permissions granted;
     * onCreate also uses it as the check.
     */
    @AfterPermissionGranted(RC_LOCATION_PERMISSION)
    public boolean hasLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        return EasyPermissions.hasPermissions(this, perms);
    }

    /**
     * 倒计时
     */
    private void initTimer() {
        timer = new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                turnHome();
            }
        };
        timer.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (timer != null) {
            // start() counts from the full 3000 ms again, not from what was left when onStop
            // cancelled it.
            timer.start();
        }
    }

    @Override
    protected void onStop() {
        if (timer != null) {
            timer.cancel();
        }
        super.onStop();
    }


    /**
     * 进入主页面
     */
    private void turnHome() {
        // A true preference value goes to HomeActivity and false to GuidePageActivity; finishing
        // either way keeps back from returning here.
        if (SharePreferenceManager.getInstance().isFirstEntryApp()) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, GuidePageActivity.class));
            finish();
        }
    }

    /**
     * False makes sizes adapt to screen height, with 667 dp as the design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
