// Plain stand-in for the Baidu route search SDK (an outside service): no search is ever made.
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {
}
