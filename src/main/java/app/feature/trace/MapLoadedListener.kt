package app.feature.trace

import android.util.Log
import app.ids.ViewIds
import app.location.MyLocationHolder
import app.util.toast as showToast
import com.google.android.material.button.MaterialButton
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class MapLoadedListener(val fragment: TraceFragment) : TencentMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        Log.d(fragment.TAG, "initMapView: init finished")
        // Search becomes usable only after the map has finished loading.
        fragment.view?.findViewById<MaterialButton>(ViewIds.search)?.also { it.isEnabled = true }
        val userInfo = getUserInfo(fragment)
        if (userInfo == null) {
            showToast("未能获取正确的位置")
            return
        }

        var lat: Double?
        var lng: Double?
        if (fragment.pointMode.value as Boolean) {
            // pointsText holds comma-separated lat,lng pairs, e.g. "30.1,120.2,30.3,120.4" gives
            // two points. A trailing odd value is ignored. A non-numeric entry throws.
            fragment.pointsText.split(Regex(",")).toTypedArray().run {
                (0 until size / 2).map {
                    val i = it * 2
                    LatLng(this[i].toDouble(), this[i + 1].toDouble())
                }.toList()
            }.also { fragment.drawPoints(it) }

            return
        }

        val startLat = getStartLat(fragment)
        val startLng = getStartLng(fragment)

        // A zero coordinate counts as missing, just like null.
        if (startLat == null || startLng == null || startLat == 0.0 || startLng == 0.0) {
            lat = getUserInfo(fragment)?.latitude
            lng = getUserInfo(fragment)?.longitude

            if (!(lat == null || lat == 0.0 || lng == null || lng == 0.0)) {
                fragment.saveLocation(lat, lng)
                moveToCurrent(fragment)
                return
            }
            // With no last location, nothing is saved and the map is not moved.
            val location = MyLocationHolder.lastLocation ?: return
            lat = location.latitude
            lng = location.longitude

            fragment.saveLocation(lat, lng)
            moveToCurrent(fragment)
            return
        }

        // 当初始点存在时
        fragment.saveLocation(startLat, startLng)
        fragment.map.clearAllOverlays()
        // The values are non-null here because of the check above.
        fragment.addMarker(getStartLat(fragment)!!, getStartLng(fragment)!!)
    }
}
