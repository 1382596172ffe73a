// Plain stand-in for the Baidu route search SDK (an outside service): a driving result, never produced.
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult {

    private final List<DrivingRouteLine> routeLines = new ArrayList<DrivingRouteLine>();

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
