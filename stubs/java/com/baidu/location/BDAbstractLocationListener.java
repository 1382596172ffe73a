// Plain stand-in for the Baidu location SDK (a location service): receives position fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
