package app.feature.trace

import app.feature.MessageUtils
import app.feature.history.TraceHistoryApi
import app.model.parcel.ApiResult
import app.util.apiCall as requestApi
import app.util.showError
import app.util.toast as showToast
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

suspend fun TraceFragment.loadTrace(dayStart: Long, beginTime: Long) {
    val userInfo = getUserInfo(this@loadTrace)
    if (userInfo == null) {
        showToast("DATA ERROR")
        return
    }
    val userId = userInfo.userId
    // The range ends one second before the next day, e.g. a dayStart of 0 gives an end of 86399.
    val endTime = dayStart + 86400 - 1
    requestApi {
        // The value requestApi provides is sent as the sid field.
        TraceHistoryApi.get().fetchTrace(it, userId, beginTime, endTime)
    }.also {
        if (it is ApiResult.ApiSuccess) {
            val positions = it.value.positions?.run {
                mapNotNull {
                    // Unreadable or zero coordinates are skipped
                    val latitude = try {
                        it.latitude.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                    val longitude = try {
                        it.longitude.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }

                    // A coordinate that is exactly 0 is dropped as well, even if it was read
                    // correctly.
                    if (latitude != 0.0 && longitude != 0.0) LatLng(latitude, longitude) else null
                }
            }
            // A null list and a list where every point was dropped both lead to the same message.
            if (positions == null || positions.isEmpty()) {
                MessageUtils.show("在时间范围内没有移动记录")
            } else {
                drawTrace(this, positions)
            }
        }
        // Any result that is neither a success nor a failure is ignored silently.
        if (it is ApiResult.ApiFailure)
            it.error.showError()
    }
}
