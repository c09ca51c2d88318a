/*
 * Runs a one-shot location lookup on the main thread and hands the outcome to callback as an
 * ApiResult, bounded by timeout milliseconds. A CompletableDeferred turns the listener-based
 * LocationManager API into a value the coroutine can await. The forwarder's lambda and the
 * provider-off branch both complete it, and withTimeoutOrNull then decides whether that value or
 * an expiry failure is delivered.
 */
package app.permission

import android.content.Context
import android.location.Criteria
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import cn.obderel.gps.R
import app.error.ExpiredFailure
import app.model.parcel.ApiResult
import app.model.parcel.StringParcelable as Failure
import app.model.parcel.toFailure as asApiResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object EasyLocation {

    @Suppress("MissingPermission")
    fun getLocationWithTimeout(context: Context, timeout: Long, callback: (ApiResult<*>) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            // Yields null when timeout elapses before deferred completes, and that null selects
            // the ExpiredFailure branch below.
            val timeoutOrNull = withTimeoutOrNull(timeout) {
                val deferred = CompletableDeferred<ApiResult<*>>()
                val onLocationResult: ApiResult<*>.() -> Unit = {
                    deferred.complete(this)
                }
                // Whatever the forwarder passes back is cast to ApiResult and completes deferred;
                // CompletableDeferred keeps only the first completion.
                LocationForwarder({ result: Any? -> onLocationResult(result as ApiResult<*>) }, context).also { locationListener ->
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    ) {
                        val gpsFlag = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        val criteria = Criteria().apply {
                            // With GPS enabled this asks for fine accuracy; with only the network
                            // provider enabled it falls back to coarse.
                            accuracy = if (gpsFlag) Criteria.ACCURACY_FINE else Criteria.ACCURACY_COARSE
                            isSpeedRequired = false
                            isCostAllowed = false
                            isBearingRequired = false
                            isAltitudeRequired = false
                            powerRequirement = Criteria.POWER_MEDIUM
                        }
                        // The main looper delivers the single update on the same thread the
                        // coroutine runs on.
                        locationManager.requestSingleUpdate(criteria, locationListener, Looper.getMainLooper())
                    } else {
                        Log.d("LocationUtils", "无法定位，请打开定位服务")
                        // Completes deferred at once with a failure, so await returns without
                        // waiting for the timeout.
                        onLocationResult(Failure(context.getString(R.string.location_service_off_msg)).asApiResult())
                    }
                }
                deferred.await()
            }
            if (timeoutOrNull == null) {
                callback.invoke(ExpiredFailure(1000L).asApiResult())
            } else {
                callback.invoke(timeoutOrNull)
            }
        }
    }
}
