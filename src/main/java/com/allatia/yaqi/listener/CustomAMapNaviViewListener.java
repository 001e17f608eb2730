package com.allatia.yaqi.listener;

import com.amap.api.navi.AMapNaviViewListener;

/**
 * Navigation view listener that ignores every event.
 */
public class CustomAMapNaviViewListener implements AMapNaviViewListener {
}
