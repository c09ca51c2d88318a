/*
 * Builds, but does not execute, the Retrofit call that sends an SOS for the given sid with the
 * captured location's coordinates and address fields.
 */
package app.feature.sos

import app.care.ui.CareApi
import com.tencent.map.geolocation.TencentLocation
import network.remote.ApiResponse
import retrofit2.Call

internal class SosMessageCoroutine(
	private val location: TencentLocation
) : suspend (String) -> Call<ApiResponse<Unit>> {
	override suspend fun invoke(sid: String): Call<ApiResponse<Unit>> {
		return CareApi.get().sendSos(
			sid = sid,
			lat = location.latitude.toFloat(),
			lng = location.longitude.toFloat(),
			province = location.province,
			city = location.city,
			street = location.street,
			address = location.address
		)
	}
}
