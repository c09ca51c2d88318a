/*
 * Map-loaded callback that logs the end of map setup and passes a new MapInitFinishJob for the
 * same fragment to the fragment's launchWithContext. The job itself moves the map to the last
 * known location.
 */
package app.location;

import android.util.Log;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class MapLoadedListener implements TencentMap.OnMapLoadedCallback {
   public final SelectPosOnMapFragment fragment;

   public final void onMapLoaded() {
      SelectPosOnMapFragment fragment = this.fragment;
      String tag = fragment.logTag;
      String msg = "initMapView: init finished";
      Log.d(tag, msg);
      fragment.launchWithContext(new MapInitFinishJob(fragment, null));
   }

   public MapLoadedListener(SelectPosOnMapFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
