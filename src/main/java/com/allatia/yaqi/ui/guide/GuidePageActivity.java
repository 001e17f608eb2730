/*
 * Shows a three-page swipeable guide and, if coarse and fine location are not both granted,
 * requests them during setup. When the last page is selected, it records the first-entry flag as
 * true in shared preferences and calls turnAndFinish with HomeActivity after a 200 ms delay. The
 * handler field is shared by onPageSelected and onDestroy, which clears any pending delayed switch
 * before the activity is destroyed.
 */
package com.allatia.yaqi.ui.guide;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.guide.adapter.GuidePageAdapter;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.utils.SharePreferenceManager;
import com.allatia.yaqi.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 引导页
 */
public class GuidePageActivity extends BaseActivity implements CustomAdapt, EasyPermissions.PermissionCallbacks,
        ViewPager.OnPageChangeListener {

    @BindView(R.id.activity_guide_page_view_pager)
    NoScrollViewPager viewPager;

    /**
     * Pages in display order; the adapter is built from this list and onPageSelected compares its
     * size with the selected index.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Created during activity construction on the main thread, so it posts to the main looper.
     */
    private Handler handler = new Handler();

    private static final int RC_LOCATION_PERMISSION = 0x01;

    @Override
    protected int getLayout() {
        return R.layout.activity_guide_page;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initEventAndData() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View oneView = layoutInflater.inflate(R.layout.layout_guide_one, null);
        View twoView = layoutInflater.inflate(R.layout.layout_guide_two, null);
        View threeView = layoutInflater.inflate(R.layout.layout_guide_three, null);
        viewList.add(oneView);
        viewList.add(twoView);
        viewList.add(threeView);
        // A limit of 3 covers both neighbours of any of the three pages, so every page stays
        // created while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        GuidePageAdapter guidePageAdapter = new GuidePageAdapter(viewList);
        viewPager.setAdapter(guidePageAdapter);
        // Registered so onPageSelected can detect when the last page is reached.
        viewPager.addOnPageChangeListener(this);

        // 检查定位权限
        if (!hasLocationPermission()) {
            applyPermission();
        }
    }

    /**
     * EasyPermissions calls this annotated method again once every permission requested under
     * RC_LOCATION_PERMISSION is granted.
     */
    @AfterPermissionGranted(RC_LOCATION_PERMISSION)
    public boolean hasLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        return EasyPermissions.hasPermissions(this, perms);
    }

    private void applyPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Asks for both location permissions under RC_LOCATION_PERMISSION, with the rationale text
        // from string resources.
        EasyPermissions.requestPermissions(this, getString(R.string.apply_location_permission), RC_LOCATION_PERMISSION, perms);
    }

    @Override
    public boolean isBaseOnWidth() {
        // AutoSize scales this screen by height instead of width, using the 667 dp design height
        // from getSizeInDp.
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With three pages, only position 2 matches (3 == 2 + 1); removing earlier callbacks first
        // means that reselecting the last page leaves just one pending switch.
        if (viewList.size() == position + 1) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> {
                SharePreferenceManager.getInstance().setIsFirstEntryApp(true);
                turnAndFinish(HomeActivity.class);
            }, 200);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed switch so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
