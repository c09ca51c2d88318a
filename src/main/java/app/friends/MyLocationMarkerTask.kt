/*
 * Adds a marker at the given coordinates to the fragment's map, drawn from the map_location
 * layout, and stores it as the fragment's location marker. When an avatar file for the current
 * user loads, its decoded bitmap goes into the layout's avatar image before the view becomes the
 * icon. Otherwise the layout is used as inflated.
 */
package app.friends

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.widget.ImageView
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import app.utils.toAvatarBitmap
import cn.obderel.gps.R

class MyLocationMarkerTask(
    private val mapFragment: MapFragment,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend fun run(context: Context) {
        val position = LatLng(this.latitude, this.longitude)
        val view = LayoutInflater.from(context).inflate(R.layout.map_location, null)
        val viewModel = mapFragment.viewModelOf()
        val user = viewModel.userInfoResult.value
        // The user may be null, so both arguments may be null; calling toString on the null id
        // then yields the text "null".
        val avatarFile = mapFragment.loadAvatar(user?.avatarUrl, user?.id.toString())
        val marker = if (avatarFile == null) {
            val bitmapDescriptor = BitmapDescriptorFactory.fromView(view)
            val markerOptions = MarkerOptions(position)
            val iconOptions = markerOptions.icon(bitmapDescriptor)
            mapFragment.map.addMarker(iconOptions)
        } else {
            val avatarView = view.findViewById<ImageView>(R.id.avatarImage)
            val bitmap = BitmapFactory.decodeFile(avatarFile.path)
            avatarView.setImageBitmap(bitmap.toAvatarBitmap())
            val bitmapDescriptor = BitmapDescriptorFactory.fromView(view)
            val markerOptions = MarkerOptions(position)
            val iconOptions = markerOptions.icon(bitmapDescriptor)
            mapFragment.map.addMarker(iconOptions)
        }
        // With this field set, LocationButtonClickTask skips creating a second marker on later
        // clicks.
        mapFragment.locationMarker = marker
    }
}
