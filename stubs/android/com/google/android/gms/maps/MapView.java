// Stands in for Google Maps' MapView (play-services-maps), whose renderer needs Google Play
// services: it hands out its GoogleMap once created, draws the map's polygons, circles and markers
// plainly on a light ground (no tiles), shows a marker's info window, and passes taps on to the map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private static final String CAMERA_STATE = "com.google.android.gms.maps.camera";

    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean created;
    private View infoWindow;
    private Marker infoWindowMarker;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
    }

    /** As with Google's MapView, the map is handed out only after onCreate. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) post(() -> callback.onMapReady(map));
        else pending.add(callback);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundle camera = savedInstanceState.getBundle(CAMERA_STATE);
            if (camera != null) {
                map.setCamera(new CameraPosition(new LatLng(camera.getDouble("lat"), camera.getDouble("lng")),
                        camera.getFloat("zoom"), 0f, 0f));
            }
        }
        created = true;
        for (OnMapReadyCallback callback : pending) post(() -> callback.onMapReady(map));
        pending.clear();
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        created = false;
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition position = map.getCameraPosition();
        Bundle camera = new Bundle();
        camera.putDouble("lat", position.target.latitude);
        camera.putDouble("lng", position.target.longitude);
        camera.putFloat("zoom", position.zoom);
        outState.putBundle(CAMERA_STATE, camera);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xec, 0xea, 0xe4));
        Projection projection = map.getProjection();
        for (Polygon polygon : map.getPolygons()) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            addRing(path, projection, polygon.getPoints());
            for (List<LatLng> hole : polygon.getHoles()) addRing(path, projection, hole);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getStrokeWidth());
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        for (Circle circle : map.getCircles()) {
            Point center = projection.toScreenLocation(circle.getCenter());
            float radius = (float) projection.metresToPixels(circle.getRadius(), circle.getCenter().latitude);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMarkers()) {
            if (!marker.isVisible()) continue;
            Point point = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), paint);
            } else {
                // The default marker is a plain red dot of 8 dp radius sitting above its point,
                // not the SDK's pin image.
                paint.setColor(Color.RED);
                float r = 8 * getResources().getDisplayMetrics().density;
                canvas.drawCircle(point.x, point.y - r, r, paint);
            }
        }
    }

    private static void addRing(Path path, Projection projection, List<LatLng> ring) {
        for (int i = 0; i < ring.size(); i++) {
            Point point = projection.toScreenLocation(ring.get(i));
            if (i == 0) path.moveTo(point.x, point.y);
            else path.lineTo(point.x, point.y);
        }
        path.close();
    }

    /** Taps land on a marker's icon, else on the map at the tapped spot. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        // Only the lifting of a finger counts: moves give no pan or zoom gestures, unlike the
        // SDK's map, and a drag ends as a tap where the finger rose.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        Projection projection = map.getProjection();
        int x = Math.round(event.getX()), y = Math.round(event.getY());
        List<Marker> markers = map.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible()) continue;
            Point point = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            int half = icon != null ? icon.getWidth() / 2 : Math.round(8 * getResources().getDisplayMetrics().density);
            int height = icon != null ? icon.getHeight() : 2 * half;
            if (x >= point.x - half && x <= point.x + half && y >= point.y - height && y <= point.y) {
                map.tapMarker(marker);
                return true;
            }
        }
        map.tapMap(projection.fromScreenLocation(new Point(x, y)));
        return true;
    }

    void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
        if (marker == null) return;
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        View window = adapter == null ? null : adapter.getInfoWindow(marker);
        // Contents from getInfoContents are shown bare, with none of the frame the SDK puts around
        // them.
        if (window == null && adapter != null) window = adapter.getInfoContents(marker);
        if (window == null) {
            if (marker.getTitle() == null) return;
            TextView text = new TextView(getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        infoWindow = window;
        infoWindowMarker = marker;
        window.setOnClickListener(v -> map.tapInfoWindow(marker));
        // The window is added as a live child view, so controls inside it take touches themselves;
        // the SDK draws info windows as a still image and only reports clicks on the whole window.
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && infoWindowMarker != null) {
            Point point = map.getProjection().toScreenLocation(infoWindowMarker.getPosition());
            int w = infoWindow.getMeasuredWidth(), h = infoWindow.getMeasuredHeight();
            int l = point.x - w / 2, t = point.y - h - Math.round(40 * getResources().getDisplayMetrics().density);
            infoWindow.layout(l, t, l + w, t + h);
        }
    }
}
