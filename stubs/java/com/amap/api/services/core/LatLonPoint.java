// Stands in for AMap's search SDK (place search is an AMap web service): a point.
package com.amap.api.services.core;

/** A point in degrees. */
public final class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
