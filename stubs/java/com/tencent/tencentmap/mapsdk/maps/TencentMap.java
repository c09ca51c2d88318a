/* Stand-in for the Tencent Map SDK (tencent-map-vector-sdk 4.3.9.9): the map of a TextureMapView. The
   stand-in draws nothing; it keeps the camera, markers, polylines and callbacks (see StandInMap).
   getMapMarkers, getMapPolylines, performMapClick and performMarkerClick are stand-in hooks for tests, not SDK members. */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.List;

public interface TencentMap {
    interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    UiSettings getUiSettings();

    void setMaxZoomLevel(int level);

    void setPoisEnabled(boolean enabled);

    void addOnMapLoadedCallback(OnMapLoadedCallback callback);

    void removeOnMapLoadedCallback(OnMapLoadedCallback callback);

    void setOnMapClickListener(OnMapClickListener listener);

    void setOnMarkerClickListener(OnMarkerClickListener listener);

    CameraPosition getCameraPosition();

    void moveCamera(CameraUpdate update);

    void animateCamera(CameraUpdate update);

    Marker addMarker(MarkerOptions options);

    Polyline addPolyline(PolylineOptions options);

    void clearAllOverlays();

    /** Stand-in hook: the markers on the map now, in the order they were added. */
    List<Marker> getMapMarkers();

    /** Stand-in hook: the polylines on the map now, in the order they were added. */
    List<Polyline> getMapPolylines();

    /** Stand-in hook: a user's tap on the map at latLng; calls the OnMapClickListener, if any, at once. */
    void performMapClick(LatLng latLng);

    /** Stand-in hook: a user's tap on marker; calls the OnMarkerClickListener, if any, at once. */
    void performMarkerClick(Marker marker);
}
