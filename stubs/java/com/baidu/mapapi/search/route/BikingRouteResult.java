// Plain stand-in for the Baidu route search SDK (an outside service): a route result, never produced.
package com.baidu.mapapi.search.route;

public class BikingRouteResult {
}
