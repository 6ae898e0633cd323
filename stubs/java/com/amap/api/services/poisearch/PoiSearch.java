// Stands in for AMap's search SDK (place search is an AMap web service): looks places up in the
// small place list below instead of AMap's servers. A keyword query finds the places whose name or
// address contains it, in the query's city when one is given; a bound finds the places within its
// radius, nearest first. The answer arrives on the main thread, as AMap's does.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Comparator;

/** A place search: a query, an optional bound, and the listener that gets the result. */
public class PoiSearch {
    /** name, address, city code, latitude, longitude */
    private static final String[][] PLACES = {
            {"西湖文化广场", "杭州市拱墅区中山北路580号", "0571", "30.27745", "120.16420"},
            {"武林广场", "杭州市拱墅区武林广场1号", "0571", "30.27408", "120.16370"},
            {"杭州东站", "杭州市上城区天城路1号", "0571", "30.29085", "120.21294"},
            {"黄龙体育中心", "杭州市西湖区黄龙路1号", "0571", "30.26930", "120.13330"},
            {"湖滨银泰", "杭州市上城区延安路258号", "0571", "30.25810", "120.16520"},
            {"人民广场", "上海市黄浦区人民大道120号", "021", "31.23040", "121.47370"},
            {"上海虹桥站", "上海市闵行区申贵路1500号", "021", "31.19430", "121.32040"},
    };

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (String[] p : PLACES) {
            PoiItem item = new PoiItem(p[0], p[1], p[2],
                    new LatLonPoint(Double.parseDouble(p[3]), Double.parseDouble(p[4])));
            boolean named = p[0].contains(query.keyword) || p[1].contains(query.keyword);
            boolean inCity = query.city.isEmpty() || query.city.equals(p[2]);
            boolean near = bound == null || metres(bound.center, item.getLatLonPoint()) <= bound.radiusInMeters;
            if (named && inCity && near) {
                found.add(item);
            }
        }
        if (bound != null) {
            found.sort(Comparator.comparingDouble(i -> metres(bound.center, i.getLatLonPoint())));
        }
        PoiResult result = new PoiResult(found);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    private static double metres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
