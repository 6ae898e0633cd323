// Stands in for AMap's map SDK (com.amap.api:3dmap, whose renderer needs native libraries): the camera.
package com.amap.api.maps.model;

/** Where the map looks. */
public final class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
