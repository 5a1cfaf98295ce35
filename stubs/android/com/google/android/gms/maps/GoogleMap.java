// Stands in for Google Maps' GoogleMap (play-services-maps), whose renderer needs Google Play
// services: a map that keeps its camera, markers, circles and polygons, and that its MapView draws
// plainly and passes taps to.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private LatLngBounds cameraTargetBounds;
    private MapStyleOptions style;
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowLongClickListener onInfoWindowLongClickListener;
    private OnMarkerDragListener onMarkerDragListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The style is only stored and never drawn, and true comes back for any options, where the SDK
     * applies the style and returns false when it cannot parse it.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.change.apply(camera));
    }

    /** The stand-in moves at once and reports the camera idle, as at the end of an animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    void setCamera(CameraPosition position) {
        LatLng target = position.target;
        if (cameraTargetBounds != null && !cameraTargetBounds.contains(target)) {
            target = new LatLng(
                    Math.max(cameraTargetBounds.southwest.latitude, Math.min(cameraTargetBounds.northeast.latitude, target.latitude)),
                    Math.max(cameraTargetBounds.southwest.longitude, Math.min(cameraTargetBounds.northeast.longitude, target.longitude)));
        }
        float zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        camera = new CameraPosition(target, zoom, position.tilt, position.bearing);
        view.invalidate();
        // The idle listener runs at once inside the call, each time the camera is set, even by the
        // zoom and bounds setters with nothing moved, where the SDK reports idle only after
        // movement ends.
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    }

    public void setMinZoomPreference(float minZoom) {
        this.minZoom = minZoom;
        if (maxZoom < minZoom) maxZoom = minZoom;
        setCamera(camera);
    }

    public void setMaxZoomPreference(float maxZoom) {
        this.maxZoom = maxZoom;
        if (minZoom > maxZoom) minZoom = maxZoom;
        setCamera(camera);
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        cameraTargetBounds = bounds;
        setCamera(camera);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        view.invalidate();
        return polygon;
    }

    public void clear() {
        for (Marker marker : markers) if (marker.isInfoWindowShown()) view.showInfoWindow(null);
        markers.clear();
        circles.clear();
        polygons.clear();
        view.invalidate();
    }

    /**
     * The permission check is kept, but only the flag changes: no location dot or button appears,
     * unlike the SDK.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && view.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /**
     * The long-click listener is only stored and nothing here calls it, unlike the SDK, which
     * calls it on a long press of the info window.
     */
    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        onInfoWindowLongClickListener = listener;
    }

    // markers of this map can't be dragged, so the listener is only kept
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    // What the MapView draws and the taps it passes on.

    List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    List<Circle> getCircles() {
        return Collections.unmodifiableList(circles);
    }

    List<Polygon> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    void tapMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return;
        // the map's own answer: centre on the marker and show its info window
        moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        marker.showInfoWindow();
    }

    void tapInfoWindow(Marker marker) {
        if (onInfoWindowClickListener != null) onInfoWindowClickListener.onInfoWindowClick(marker);
    }

    void tapMap(LatLng latLng) {
        for (Marker marker : new ArrayList<>(markers)) if (marker.isInfoWindowShown()) marker.hideInfoWindow();
        if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
    }

    public void removeMarker(Marker marker) {
        if (marker.isInfoWindowShown()) marker.hideInfoWindow();
        markers.remove(marker);
        view.invalidate();
    }

    public void removeCircle(Circle circle) {
        circles.remove(circle);
        view.invalidate();
    }

    public void removePolygon(Polygon polygon) {
        polygons.remove(polygon);
        view.invalidate();
    }

    /** Called by the map's markers when they change. */
    public void invalidate() {
        view.invalidate();
    }

    /** Called by Marker.showInfoWindow/hideInfoWindow. */
    public void onInfoWindowChanged(Marker marker, boolean shown) {
        view.showInfoWindow(shown ? marker : null);
    }
}
