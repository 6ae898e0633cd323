// Stands in for AMap's map SDK (com.amap.api:3dmap, whose renderer needs native libraries): the map
// view. It draws no map; each marker is a tappable label so the markers can be seen and tapped.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;

import java.util.List;

/** The map view; {@link #getMap()} gives its controller. */
public class MapView extends LinearLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    void showMarkers(List<Marker> markers) {
        removeAllViews();
        for (Marker marker : markers) {
            TextView label = new TextView(getContext());
            label.setText(marker.getTitle());
            label.setOnClickListener(v -> map.tap(marker));
            addView(label);
        }
    }
}
