// Stands in for AMap's search SDK (place search is an AMap web service): one place found.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

/** A place: name, address, city code and position. */
public final class PoiItem {
    private final String title;
    private final String snippet;
    private final String cityCode;
    private final LatLonPoint point;

    PoiItem(String title, String snippet, String cityCode, LatLonPoint point) {
        this.title = title;
        this.snippet = snippet;
        this.cityCode = cityCode;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityCode() {
        return cityCode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
