/*
 * Map helpers for fitting the camera to two points, formatting decimals and dates, and densifying
 * a path. formatLine fills each gap in a point list with midpoints from formatPoints. formatPoints
 * bisects recursively through getCenterPoint until neighbouring points are at most 20 metres
 * apart.
 */
package com.allatia.yaqi.utils.map;

import android.util.SparseArray;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.allatia.yaqi.utils.ArithUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MapUtil {

    /**
     * Default padding, converted from 30 dp to pixels once when the class loads.
     */
    private static final int PADDING_BOUNDS = SizeUtils.dp2px(30);

    /**
     * 以startPoint和endPoint为边界点将地图缩放移动显示
     * @param aMap
     * @param startPoint
     * @param endPoint
     */
    public static void moveCameraBounds(AMap aMap, LatLng startPoint, LatLng endPoint){
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        boundsBuilder.include(startPoint);
        boundsBuilder.include(endPoint);
        LatLngBounds bounds = boundsBuilder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds,PADDING_BOUNDS,PADDING_BOUNDS,PADDING_BOUNDS,PADDING_BOUNDS));
    }

    /**
     * 以startPoint和endPoint为边界点将地图缩放移动显示
     * @param aMap
     * @param startPoint
     * @param endPoint
     * @param margin padding值
     */
    public static void moveCameraBounds(AMap aMap, LatLng startPoint, LatLng endPoint,int margin){
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        boundsBuilder.include(startPoint);
        boundsBuilder.include(endPoint);
        LatLngBounds bounds = boundsBuilder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds,margin,margin,margin,margin));
    }

    public static String formatDecimal(double i,String format){
        return new DecimalFormat(format).format(i);
    }

    public static String formatTime(long time){
        return TimeUtils.date2String(new Date(time),new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()));
    }

    public static String formatTime(long time,String format){
        return TimeUtils.date2String(new Date(time),new SimpleDateFormat(format,Locale.getDefault()));
    }

    /*将点加入list*/
    public static List<LatLng> formatLine(List<LatLng> poiItems){
        // All insertion lists are built before any insert, keyed by the index of each segment's
        // end point, so inserting cannot disturb the pairs still being read. The input list itself
        // is changed and returned, and a list of fewer than two points comes back unchanged.
        SparseArray<List<LatLng>> list = new SparseArray<>();
        for (int i = 0; i < poiItems.size()-1; i++) {
            LatLng startPoi = poiItems.get(i);
            LatLng endPoi = poiItems.get(i + 1);
            List<LatLng> tPoints = formatPoints(startPoi,endPoi);
            list.put(i+1,tPoints);
        }
        int tAddIndex=0;
        for (int i = 0; i < list.size(); i++) {
            int key = list.keyAt(i);
            List<LatLng> tPoints = list.get(key);
            // tAddIndex counts the points already inserted before this segment, so key plus
            // tAddIndex is where the segment's end point now sits. For example, with A, B, C and
            // three points added between A and B, those go in at 1 and the points for B–C go in at
            // 2 + 3 = 5.
            poiItems.addAll(key+tAddIndex,tPoints);
            tAddIndex+=tPoints.size();
        }
        return poiItems;
    }

    // 在两点之间递归插入中点，直到相邻点间距不超过20米。
    private static List<LatLng> formatPoints(LatLng startPoint,LatLng endPoint){
        List<LatLng> list = new ArrayList<>();
        LatLng centerPoint = getCenterPoint(startPoint, endPoint);
        float calculateLineDistance = AMapUtils.calculateLineDistance(startPoint, endPoint);
        // Example: a 50 m segment splits at its midpoint into halves of about 25 m, and each half
        // splits again into about 12.5 m, giving three inserted points. Segments of 20 m or less,
        // including zero length, add none.
        if(calculateLineDistance>20){
            list.addAll(formatPoints(startPoint,centerPoint));
            list.add(centerPoint);
            list.addAll(formatPoints(centerPoint,endPoint));
        }
        return list;
    }

    /*获取点的中心点*/
    private static LatLng getCenterPoint(LatLng startPoint,LatLng endPoint){
        return new LatLng(ArithUtils.div(ArithUtils.add(startPoint.latitude,endPoint.latitude),2.0),
                ArithUtils.div(ArithUtils.add(startPoint.longitude,endPoint.longitude),2.0));
    }

}
