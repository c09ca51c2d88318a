/* Stand-in for the Tencent Map SDK (tencent-map-vector-sdk 4.3.9.9): the TencentMap behind TextureMapView.
   Camera changes (animated or not) take effect at once, zoom kept within 3..max zoom (20 unless set);
   the camera starts over Beijing at zoom 11. Loaded callbacks run once, when the view is first attached;
   one added later runs on the next turn of the main looper. Nothing is drawn. */
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

final class StandInMap implements TencentMap {
    private static final float MIN_ZOOM = 3f;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnMapLoadedCallback> loadedCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings() {
        public void setLogoScale(float scale) {
        }

        public void setLogoPosition(int position, int[] margins) {
        }

        public void setScaleViewPosition(int position) {
        }

        public void setScaleViewEnabled(boolean enabled) {
        }
    };
    private CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.39747), 11f, 0f, 0f);
    private float maxZoom = 20f;
    private boolean loaded;
    private OnMapClickListener clickListener;

    void loaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (OnMapLoadedCallback callback : new ArrayList<>(loadedCallbacks)) {
            callback.onMapLoaded();
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxZoomLevel(int level) {
        maxZoom = level;
        moveCamera(CameraUpdateFactory.newCameraPosition(camera));
    }

    public void setPoisEnabled(boolean enabled) {
    }

    public void addOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallbacks.add(callback);
        if (loaded) {
            mainHandler.post(() -> {
                if (loadedCallbacks.contains(callback)) {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void removeOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallbacks.remove(callback);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(camera);
        float zoom = Math.max(MIN_ZOOM, Math.min(maxZoom, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new StandInMarker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new StandInPolyline(options.getPoints());
        polylines.add(polyline);
        return polyline;
    }

    public void clearAllOverlays() {
        markers.clear();
        polylines.clear();
    }

    public List<Marker> getMapMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getMapPolylines() {
        return new ArrayList<>(polylines);
    }

    public void performMapClick(LatLng latLng) {
        if (clickListener != null) {
            clickListener.onMapClick(latLng);
        }
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Override
    public void performMarkerClick(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    private OnMarkerClickListener markerClickListener;

    private final class StandInMarker implements Marker {
        private final MarkerOptions options;
        private LatLng position;

        StandInMarker(MarkerOptions options) {
            this.options = options;
            this.position = options.getPosition();
        }

        public LatLng getPosition() {
            return position;
        }

        public void setPosition(LatLng position) {
            this.position = position;
        }

        public Object getTag() {
            return options.getTag();
        }

        public String getTitle() {
            return options.getTitle();
        }

        public String getSnippet() {
            return options.getSnippet();
        }

        public void remove() {
            markers.remove(this);
        }
    }

    private final class StandInPolyline implements Polyline {
        private List<LatLng> points;

        StandInPolyline(List<LatLng> points) {
            this.points = points;
        }

        public List<LatLng> getPoints() {
            return new ArrayList<>(points);
        }
    }
}
