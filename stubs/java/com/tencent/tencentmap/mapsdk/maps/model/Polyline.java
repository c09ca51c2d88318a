/* Stand-in for the Tencent Map SDK (tencent-map-vector-sdk 4.3.9.9): a line on the map. The stand-in map
   keeps it in its list until clearAllOverlays(). */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public interface Polyline {
    List<LatLng> getPoints();
}
