// Plain stand-in for the Baidu route search SDK (an outside service): one driving route.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
}
