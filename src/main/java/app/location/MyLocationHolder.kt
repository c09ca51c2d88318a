package app.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import cn.obderel.gps.R
import app.core.LocationHolder
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import app.feature.history.TraceHistoryApi
import app.util.apiCall
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lib.network.HttpConfig

/**
 * The phone's own position: records it from the Tencent location service, reports each fix to the
 * server and tells the screens that follow it.
 */
object MyLocationHolder {
    var appContext: Context? = null
    var locationManager: TencentLocationManager? = null
    var job: Job? = null
    val callbacks: MutableList<(TencentLocation) -> Unit> = mutableListOf()

    /** The last fix, null until the service reports one. */
    var lastLocation: TencentLocation? = null
        private set

    /** The manager that records now (MainActivity sets [locationManager] per start), null when stopped. */
    private var recordingOn: TencentLocationManager? = null

    private val recording: Boolean
        get() = recordingOn != null

    val locationListener: TencentLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation, error: Int, reason: String?) {
            if (error != TencentLocation.ERROR_OK) {
                Log.w("LOCATION_HOLDER", "location error $error: $reason")
                return
            }
            lastLocation = location
            LocationHolder.info.latitude = location.latitude.toString()
            LocationHolder.info.longitude = location.longitude.toString()
            callbacks.toList().forEach { it(location) }
            upload(location)
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        }
    }

    fun addCallback(callback: (TencentLocation) -> Unit) {
        if (callback !in callbacks) callbacks += callback
        lastLocation?.let(callback)
    }

    fun removeCallback(callback: (TencentLocation) -> Unit) {
        callbacks -= callback
    }

    /** Starts following the position (again, after [stopRecord]). */
    fun startRecord() {
        val manager = locationManager ?: return
        if (recordingOn === manager) return
        recordingOn?.removeUpdates(locationListener)
        recordingOn = manager
        val request = TencentLocationRequest.create().setInterval(RECORD_INTERVAL).setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_NAME)
        manager.requestLocationUpdates(request, locationListener)
        // keeps recording while the app is in the background (MainActivity's onDestroy disables it)
        appContext?.let { manager.enableForegroundLocation(NOTIFICATION_ID, recordingNotification(it)) }
    }

    private fun recordingNotification(context: Context): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.location_record_channel), NotificationManager.IMPORTANCE_LOW)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.location_record_text))
            .setOngoing(true)
            .build()
    }

    fun stopRecord() {
        val manager = recordingOn ?: return
        recordingOn = null
        manager.removeUpdates(locationListener)
    }

    /** Sends the fix to the server (position/point/report), which keeps the day's trace. */
    private fun upload(location: TencentLocation) {
        if (!recording || HttpConfig.sidProvider() == null) return
        job = GlobalScope.launch {
            apiCall { sid ->
                TraceHistoryApi.get().reportPosition(sid, location.latitude, location.longitude, location.address ?: "", location.time / 1000)
            }
        }
    }

    private const val RECORD_INTERVAL = 60_000L
    private const val NOTIFICATION_ID = 10086
    private const val CHANNEL_ID = "location_record"
}
