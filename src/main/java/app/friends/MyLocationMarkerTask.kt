package app.friends

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.widget.ImageView
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import app.util.CommonUtils

class MyLocationMarkerTask(
    private val mapFragment: MapFragment,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend fun run(context: Context) {
        val position = LatLng(this.latitude, this.longitude)
        val view = LayoutInflater.from(context).inflate(R.layout.map_location, null)
        val viewModel = mapFragment.viewModelOf()
        val user = viewModel.currentUser.d()
        val result = mapFragment.loadAvatar(avatarName = user?.avatar, userId = user!!.id.toString())
        val marker = if (result == null) {
            val image = view
            val bitmapDescriptor = BitmapDescriptorFactory.fromView(image)
            val markerOptions = MarkerOptions(position)
            val icon = markerOptions.icon(bitmapDescriptor)
            mapFragment.mapOf().addMarker(icon)
        } else {
            val findViewById = view.findViewById<ImageView>(R.id.avatarImage)
            val decodeFile = BitmapFactory.decodeFile(result.path)
            findViewById.setImageBitmap(CommonUtils.toAvatarBitmap(decodeFile))
            val image = view
            val bitmapDescriptor = BitmapDescriptorFactory.fromView(image)
            val markerOptions = MarkerOptions(position)
            val icon = markerOptions.icon(bitmapDescriptor)
            mapFragment.mapOf().addMarker(icon)
        }
        mapFragment.locationMarker = marker
    }
}
