/*
 * Takes clicks from an actor channel and centres the map on the last known location, first
 * creating the own-location marker if the fragment has none. If no location is known it shows a
 * not-ready message instead. After each click it waits 500 ms, then makes the view clickable again
 * if allowed.
 */
package app.friends

import android.view.View
import app.location.MyLocationHolder
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import app.feature.MessageUtils
import cn.obderel.gps.R
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

class LocationButtonClickTask(
    private val clickView: View,
    private val clickable: Boolean,
    private val mapFragment: MapFragment
) {
    suspend fun run(scope: ActorScope<View>) {
        // Each view received is handled fully, including the 500 ms pause, before the next one is
        // taken from the channel.
        for (clicked in scope.channel) {
            clicked as MaterialButton
            val lastLocation = MyLocationHolder.lastLocation
            val locationMarker = mapFragment.locationMarker
            if (locationMarker == null) {
                val lat = lastLocation?.latitude
                val lng = lastLocation?.longitude
                if (lat != null && lng != null) {
                    mapFragment.launchWithContext(
                        MyLocationMarkerTask(
                            mapFragment = mapFragment,
                            latitude = lat,
                            longitude = lng
                        )::run
                    )
                }
            }
            val latitude = lastLocation?.latitude
            val longitude = lastLocation?.longitude
            if (latitude == null) {
                MessageUtils.show(R.string.location_not_ready)
            } else {
                // A non-null latitude means lastLocation was present, so the longitude comes from
                // that same object.
                val latLng= LatLng(latitude, longitude!!)
                // The current zoom is kept while tilt and bearing are reset to 0, so the camera
                // moves to the target and is flattened.
                val zoom = mapFragment.map.cameraPosition.zoom
                val updateFactory = CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        /* target = */ latLng,
                        /* zoom = */ zoom,
                        /* tilt = */  0f,
                        /* bearing = */ 0f
                    )
                )
                mapFragment.map.animateCamera(updateFactory)
            }
            // Debounce: make the view clickable again after a short pause
            delay(500)
            // The view is made clickable again only when clickable was true at construction;
            // otherwise its state is left as it is.
            if (this.clickable) {
                this.clickView.isClickable = true
            }
        }
    }
}
