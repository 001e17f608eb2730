// Stand-in for the AMap location SDK (not used here): after startLocation it delivers AMapLocation.fromSetting()
// to the listener on the main looper, first after the time a first fix takes (AMapLocation.afterFirstFix), then
// once more every option interval unless the option is once-location, until stopLocation/onDestroy.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacksAndMessages(null);
        started = true;
        AMapLocation.afterFirstFix(main, this::deliver);
    }

    private void deliver() {
        if (!started) return;
        AMapLocationListener l = listener;
        if (l != null) l.onLocationChanged(AMapLocation.fromSetting());
        if (option.isOnceLocation()) {
            started = false;
        } else if (started) {
            main.postDelayed(this::deliver, option.getInterval());
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
