// Stand-in for the AMap navigation SDK (not used here): the kind of travel of the navigation page.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE
}
