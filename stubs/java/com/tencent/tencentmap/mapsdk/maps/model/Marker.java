/* Stand-in for the Tencent Map SDK (tencent-map-vector-sdk 4.3.9.9): a marker on the map. The stand-in
   map keeps it in its list until remove() or clearAllOverlays(). */
package com.tencent.tencentmap.mapsdk.maps.model;

public interface Marker {
    LatLng getPosition();

    void setPosition(LatLng position);

    Object getTag();

    String getTitle();

    String getSnippet();

    void remove();
}
