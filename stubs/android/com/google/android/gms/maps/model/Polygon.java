// Stands in for Google Maps' Polygon (play-services-maps): a polygon the map keeps and draws.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;
import java.util.List;

public final class Polygon {
    private final GoogleMap map;
    private final PolygonOptions options;

    /** Made by GoogleMap.addPolygon. */
    public Polygon(GoogleMap map, PolygonOptions options) {
        this.map = map;
        this.options = options;
    }

    /**
     * Returns the options' own live list, where the library's getPoints returns a snapshot copy.
     */
    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public List<List<LatLng>> getHoles() {
        return options.getHoles();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public void remove() {
        map.removePolygon(this);
    }
}
