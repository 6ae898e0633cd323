// Stands in for AMap's search SDK (place search is an AMap web service): the places of one search.
package com.amap.api.services.poisearch;

import java.util.ArrayList;

/** The places one search found. */
public final class PoiResult {
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
