// Plain stand-in for the Baidu map SDK (an outside service): a marker added to a map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    final LatLng position;
    final float rotate;
    final BitmapDescriptor icon;

    Marker(LatLng position, float rotate, BitmapDescriptor icon) {
        this.position = position;
        this.rotate = rotate;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }
}
