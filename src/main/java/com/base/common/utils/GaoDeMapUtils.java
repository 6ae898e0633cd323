/*
 * Connects an AMap MapView to the device position, a place-search box and parking-lot markers, and
 * reports to one GaoDeMapListener. initMap must run first, because it creates aMap, which every
 * later path uses. It then installs the camera and marker listeners and calls initSearch and
 * startLocation. Each position fix moves the camera and starts a nearby place search. The first
 * result's city code is cached in cityCode, which then limits the places that searchPoi finds.
 * customMapTag puts one marker per lot on the map and attaches the lot, which the marker click
 * listener reads back to open that lot's detail.
 */
package com.base.common.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.common.Config;
import com.base.common.R;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.torvalio.sdzh.bean.BeanParkLotList;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图: the map, the device's position, the place search box with its result list, and the
 * parking-lot markers. The listener hears the city code when the position's city changes and the
 * map centre ("lng,lat") whenever the map has moved.
 */
public class GaoDeMapUtils implements LocationListener {
    /** Places within this distance of the position decide its city. */
    private static final int CITY_RADIUS = 50000;

    private final Activity activity;
    private final Context context;
    private final MapView mapView;
    private final SearchView searchView;
    private final RecyclerView recyclerView;
    /**
     * Null until initMap runs; onLocationChanged, the search item click and customMapTag all
     * dereference it.
     */
    private AMap aMap;
    private GaoDeMapListener gaoDeMapListener;
    /**
     * Starts empty, so a search typed before the first city lookup finishes passes an empty city
     * to the query. It changes only when a lookup yields a different code, so repeated fixes in
     * one city notify the listener once.
     */
    private String cityCode = "";
    /**
     * Shared by the adapter and the search callbacks: searchPoi clears and refills this same list
     * and the item click indexes into it, so the list object is never replaced.
     */
    private final List<PoiItem> poiList = new ArrayList<>();
    private BaseAdapter<PoiItem> poiAdapter;

    public GaoDeMapUtils(Activity activity, Context context, MapView mapView, SearchView searchView, RecyclerView recyclerView) {
        this.activity = activity;
        this.context = context;
        this.mapView = mapView;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    /**
     * Every call site checks the listener for null, so leaving it unset only silences these
     * callbacks.
     */
    public interface GaoDeMapListener {
        /** 城市改变: the AMap city code of the new city. */
        void onLocationChanged(String cityCode);

        /** 地图移动: the map centre as "longitude,latitude". */
        void onMyLocationChange(String location);
    }

    public void setGaoDeMapListener(GaoDeMapListener gaoDeMapListener) {
        this.gaoDeMapListener = gaoDeMapListener;
    }

    public void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Only the finished move is reported; onCameraChange is left empty, so nothing is sent
        // while the camera is still moving.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                if (gaoDeMapListener != null) {
                    // Longitude comes first, e.g. a target of latitude 31.23 and longitude 121.47
                    // is sent as "121.47,31.23".
                    gaoDeMapListener.onMyLocationChange(position.target.longitude + "," + position.target.latitude);
                }
            }
        });
        // 点击停车场标记 opens that lot's detail.
        aMap.setOnMarkerClickListener(marker -> {
            // The cast holds for markers added by customMapTag, which stores each lot as its
            // marker's object.
            BeanParkLotList.ListDTO lot = (BeanParkLotList.ListDTO) marker.getObject();
            ARouter.getInstance().build(Config.CarParkDetail)
                    .withString("lotId", lot.getUserAreaId())
                    .navigation();
            // Returning true consumes the click, so AMap skips its default marker handling.
            return true;
        });
        initSearch();
        startLocation();
    }

    /**
     * Listens to the device's position. The last known one is handed over after the caller has
     * set its listener (initMap runs first).
     */
    private void startLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS is tried before network. Every enabled provider is registered for updates,
            // unless GPS already has a last known fix, in which case the loop stops after GPS.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                // The updates use a 10000 ms minimum interval and a 10 m minimum distance. They
                // are delivered on the main looper because onLocationChanged touches the map.
                locationManager.requestLocationUpdates(provider, 10000, 10, this, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    // Posted rather than called directly, so it runs after initMap has returned
                    // and the caller has had a chance to set its listener.
                    new Handler(Looper.getMainLooper()).post(() -> onLocationChanged(last));
                    break;
                }
            }
        } catch (SecurityException e) {
            // 没有定位权限: the map stays where it is.
            ToastUtil.show("未获得定位权限");
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // The nearest known place gives the city of the position.
        PoiSearch poiSearch = new PoiSearch(context, new PoiSearch.Query("", "", ""));
        // An empty-keyword query is bounded to a circle of CITY_RADIUS metres (50 km) around the
        // fix.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), CITY_RADIUS));
        poiSearch.setOnPoiSearchListener((result, rCode) -> {
            // With no place in range, cityCode and the listener are left untouched.
            if (result.getPois().isEmpty()) {
                return;
            }
            String code = result.getPois().get(0).getCityCode();
            if (!code.equals(cityCode)) {
                cityCode = code;
                if (gaoDeMapListener != null) {
                    gaoDeMapListener.onLocationChanged(cityCode);
                }
            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * 搜索: a typed place name lists the matching places of the current city; tapping one moves
     * the map there and closes the list.
     */
    private void initSearch() {
        // Rows are filled from poiList, so refilling that list and notifying the adapter is how
        // new results appear.
        poiAdapter = new BaseAdapter<PoiItem>(poiList, context) {
            @Override
            public void convert(BaseHolder holder, PoiItem item, boolean isHeader, boolean isBottom, int position) {
                TextView title = holder.getView(R.id.tv_poi_title);
                TextView address = holder.getView(R.id.tv_poi_address);
                title.setText(item.getTitle());
                address.setText(item.getSnippet());
            }
        };
        poiAdapter.putNormalType(R.layout.item_poi_search);
        // dataPosition indexes poiList directly. Hiding the list and clearing focus closes the
        // search before the camera moves to the picked place.
        poiAdapter.setOnItemClickListener((holder, dataPosition, isHeader, isBottom) -> {
            LatLonPoint point = poiList.get(dataPosition).getLatLonPoint();
            recyclerView.setVisibility(View.GONE);
            searchView.clearFocus();
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(point.getLatitude(), point.getLongitude())));
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(poiAdapter);
        // Both a submit and every text change start a search, so results follow the typing.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchPoi(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchPoi(newText);
                return true;
            }
        });
    }

    private void searchPoi(String keyword) {
        // Blank or whitespace-only text hides the list without querying; otherwise the trimmed
        // keyword is searched.
        if (keyword.trim().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        PoiSearch poiSearch = new PoiSearch(context, new PoiSearch.Query(keyword.trim(), "", cityCode));
        poiSearch.setOnPoiSearchListener((result, rCode) -> {
            // Each result replaces the list wholesale, and an empty result hides the list instead
            // of showing it empty.
            poiList.clear();
            poiList.addAll(result.getPois());
            poiAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(poiList.isEmpty() ? View.GONE : View.VISIBLE);
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 停车场标记: replaces the markers with one per lot, at the lot's "longitude,latitude".
     */
    public void customMapTag(List<BeanParkLotList.ListDTO> list) {
        // Clearing the map first removes every earlier marker, so each call replaces the markers
        // instead of adding to them.
        aMap.clear();
        for (BeanParkLotList.ListDTO lot : list) {
            String[] lngLat = lot.getLocation().split(",");
            // The lot's location is "longitude,latitude" while LatLng takes latitude first, so the
            // parts are swapped: "121.47,31.23" gives LatLng(31.23, 121.47).
            LatLng latLng = new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
            // The lot is stored on the marker so the click listener set in initMap can read it
            // back.
            aMap.addMarker(new MarkerOptions().position(latLng).title(lot.getName())).setObject(lot);
        }
    }
}
