// Plain stand-in for the Baidu route search SDK (an outside service): one driving route, made of
// steps, each with its way points. No route search runs, so no route ever has steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class DrivingRouteLine {

    private List<DrivingStep> steps;

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    public static class DrivingStep {

        private List<LatLng> wayPoints;

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
