// Stand-in for the AMap navigation SDK (not used here): one navigator per process. It reports init success to
// each added listener, route success for calculateDriveRoute, and for startNavi the start followed by arrival
// (and, for emulated navigation, its end), all on the main looper.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final int GPSNaviMode = 1;
    public static final int EmulatorNaviMode = 2;

    private static AMapNavi instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final List<NaviLatLng> route = new ArrayList<>();
    private int routeId;
    private boolean useInnerVoice, navigating;
    private int emulatorSpeed = 60;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener l) {
        if (l == null || listeners.contains(l)) return;
        listeners.add(l);
        main.post(() -> {
            if (listeners.contains(l)) l.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener l) {
        listeners.remove(l);
    }

    /** Route strategy id from the avoid-congestion, avoid-highway, avoid-cost, prefer-highway, multiple flags. */
    public int strategyConvert(boolean congestion, boolean avoidHighway, boolean avoidCost, boolean highway, boolean multiple) {
        return (congestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0) | (highway ? 8 : 0) | (multiple ? 16 : 0);
    }

    /**
     * For any non-empty destination list it reports success on the main looper without planning a
     * route, unlike AMap, which works one out and can report failure.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (to == null || to.isEmpty()) return false;
        route.clear();
        if (from != null) route.addAll(from);
        if (wayPoints != null) route.addAll(wayPoints);
        route.addAll(to);
        final int[] ids = {++routeId};
        main.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onCalculateRouteSuccess(ids);
        });
        return true;
    }

    public boolean startNavi(final int naviType) {
        if (route.isEmpty()) return false;
        navigating = true;
        main.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onStartNavi(naviType);
        });
        // Arrival is reported right after the start with no travel in between, unlike AMap, which
        // reports it only on reaching the destination.
        main.post(() -> {
            if (!navigating) return;
            navigating = false;
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onArriveDestination();
                if (naviType == EmulatorNaviMode) l.onEndEmulatorNavi();
            }
        });
        return true;
    }

    public void stopNavi() {
        navigating = false;
    }

    public void setUseInnerVoice(boolean use) {
        useInnerVoice = use;
    }

    public boolean isUseInnerVoice() {
        return useInnerVoice;
    }

    public void setEmulatorNaviSpeed(int kmPerHour) {
        emulatorSpeed = kmPerHour;
    }

    public int getEmulatorNaviSpeed() {
        return emulatorSpeed;
    }

    public void destroy() {
        navigating = false;
        listeners.clear();
        main.removeCallbacksAndMessages(null);
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }
}
