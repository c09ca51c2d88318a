/*
 * Map click callback that logs the tapped coordinate, moves the fragment's marker to it and then
 * starts a place search around it. All of this goes through the fragment passed to the
 * constructor.
 */
package app.location;

import android.util.Log;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class MapClickListener implements TencentMap.OnMapClickListener {
   public final SelectPosOnMapFragment fragment;

   public final void onMapClick(LatLng latLng) {
      SelectPosOnMapFragment fragment = this.fragment;
      String tag = fragment.logTag;
      String msg = "map clicked latlng -> " + latLng;
      Log.d(tag, msg);
      fragment.moveMarker(latLng);
      fragment.searchPois(latLng);
   }

   public MapClickListener(SelectPosOnMapFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
