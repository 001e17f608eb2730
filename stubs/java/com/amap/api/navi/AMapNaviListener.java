// Stand-in for the AMap navigation SDK (not used here): navigation events from AMapNavi. The app's listener
// overrides the first two; the others are defaults so an empty-bodied implementer needs nothing more.
package com.amap.api.navi;

public interface AMapNaviListener {
    void onInitNaviSuccess();

    void onCalculateRouteSuccess(int[] routeIds);

    default void onStartNavi(int naviType) {
    }

    default void onArriveDestination() {
    }

    default void onEndEmulatorNavi() {
    }
}
