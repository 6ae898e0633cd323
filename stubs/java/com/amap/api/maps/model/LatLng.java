// Stands in for AMap's map SDK (com.amap.api:3dmap, whose renderer needs native libraries): a point.
package com.amap.api.maps.model;

/** A point on the map in degrees. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
