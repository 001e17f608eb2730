/*
 * Base map fragment that filters AMap camera-finish callbacks. onCameraChange flags movement. Each
 * finish starts a thread that sleeps 300 ms and then, while holding the fragment's lock, calls
 * onNoMultiCameraChangeFinish on that background thread. It does so only if no move was flagged in
 * the meantime and more than 1000 ms separate this finish from the last one delivered.
 */
package com.allatia.yaqi.base;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

public abstract class MapBaseFragment extends BaseFragment implements
        AMap.OnCameraChangeListener {
    private long lastTime = -1;

    private volatile boolean isChanged = false;

    public boolean isJumpAnimator = false;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        isChanged = true;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        final long currentTime = System.currentTimeMillis();
        isChanged = false;
        isJumpAnimator = true;
        // 延迟后仅在相机已停止移动且距上次回调足够久时才回调，避免重复触发
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    synchronized (MapBaseFragment.this) {
                    // Example: a finish at 5000 ms is delivered and sets lastTime to 5000; a
                    // finish at 5600 gives 600, which is not over 1000, so it is dropped.
                    if (currentTime - lastTime > MIN_CLICK_DELAY_TIME)
                        if (!isChanged) {
                            isJumpAnimator = false;
                            lastTime = currentTime;
                            onNoMultiCameraChangeFinish(cameraPosition);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    public abstract void onNoMultiCameraChangeFinish(CameraPosition cameraPosition);

}
