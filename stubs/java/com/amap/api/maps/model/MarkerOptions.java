// Stands in for AMap's map SDK (com.amap.api:3dmap, whose renderer needs native libraries): a marker to add.
package com.amap.api.maps.model;

/** Position and title of a marker to add. */
public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
