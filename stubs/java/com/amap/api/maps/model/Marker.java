// Stands in for AMap's map SDK (com.amap.api:3dmap, whose renderer needs native libraries): a marker on the map.
package com.amap.api.maps.model;

/** A marker added to the map, carrying the caller's object. */
public final class Marker {
    private final MarkerOptions options;
    private Object object;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
