/*
 * Draws one driving route on a Baidu map as a single polyline. setData stores the route, and
 * getOverlayOptions joins every step's waypoints into one point list. addToMap adds the result and
 * keeps the returned overlays in mOverlayList, so removeFromMap can take exactly those off again.
 */
package com.talbelix.student.util.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：setData 传入一条驾车路线，addToMap 把它的全部途经点连成一条折线画到百度地图上
 * （先移除本图层之前画的内容），removeFromMap 移除。
 */
public class DrivingRouteOverlay {

    private final BaiduMap mBaiduMap;
    /**
     * Holds the overlays this object added; it is emptied on each removal, so calling addToMap
     * again replaces the line instead of stacking a second one.
     */
    private final List<Overlay> mOverlayList = new ArrayList<>();
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        this.mRouteLine = line;
    }

    /** 路线的折线：每一段的途经点依次连起来。 */
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (mRouteLine == null || mRouteLine.getAllStep() == null) {
            return options;
        }
        List<LatLng> points = new ArrayList<>();
        for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
            // Steps without waypoints are skipped; the others are appended in step order.
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        // A polyline needs at least two points; with fewer, the list comes back empty and nothing
        // is drawn.
        if (points.size() >= 2) {
            options.add(new PolylineOptions().width(10).points(points));
        }
        return options;
    }

    public void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        removeFromMap();
        for (OverlayOptions option : getOverlayOptions()) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }
}
