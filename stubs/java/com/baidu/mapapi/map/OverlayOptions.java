// Plain stand-in for the Baidu map SDK (an outside service): the description of an overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
