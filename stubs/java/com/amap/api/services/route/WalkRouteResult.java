// Stand-in for the AMap search SDK (not used here): a walk route answer (never searched by the app).
package com.amap.api.services.route;

public class WalkRouteResult {
}
