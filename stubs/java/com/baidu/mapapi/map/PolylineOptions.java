// Plain stand-in for the Baidu map SDK (an outside service): the description of a line.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {

    private int width;
    private boolean dottedLine;
    private List<LatLng> points = new ArrayList<LatLng>();
    private List<BitmapDescriptor> textures = new ArrayList<BitmapDescriptor>();
    private List<Integer> textureIndex = new ArrayList<Integer>();

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<LatLng>(points);
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        this.textures = new ArrayList<BitmapDescriptor>(textures);
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> textureIndex) {
        this.textureIndex = new ArrayList<Integer>(textureIndex);
        return this;
    }

    @Override
    Overlay createOverlay() {
        // Only the points reach the Polyline, so width, dotting and textures are dropped, unlike
        // the Baidu SDK, which draws the line with them.
        return new Polyline(points);
    }
}
