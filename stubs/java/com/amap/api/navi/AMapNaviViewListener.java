// Stand-in for the AMap navigation SDK (not used here): events from the navigation view (the app sets an
// empty listener; the stand-in view raises no events).
package com.amap.api.navi;

public interface AMapNaviViewListener {
}
