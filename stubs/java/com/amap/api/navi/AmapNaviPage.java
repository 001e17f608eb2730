// Stand-in for the AMap navigation SDK (not used here): the built-in navigation page. No page is shown; the
// callback hears route success, navigation start and arrival (not emulated), on the main looper.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private int routeId;
    private AmapNaviParams lastParams;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, final INaviInfoCallback callback) {
        lastParams = params;
        if (callback == null || params == null || params.getEnd() == null) return;
        final int[] ids = {++routeId};
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onCalculateRouteSuccess(ids));
        main.post(() -> callback.onStartNavi(AMapNavi.GPSNaviMode));
        main.post(() -> callback.onArriveDestination(false));
    }

    /** The parameters of the last page asked for. */
    public AmapNaviParams getLastParams() {
        return lastParams;
    }
}
