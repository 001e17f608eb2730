// Stand-in for the AMap navigation SDK (not used here): which screen the navigation page opens on.
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE, NAVI
}
