// Stands in for AMap's map SDK (com.amap.api:3dmap, whose renderer needs native libraries): a camera move.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** A move of the camera to a point; made by {@link CameraUpdateFactory}. */
public final class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
