package app.feature.sos

import app.care.ui.CareApi
import com.tencent.map.geolocation.TencentLocation

internal class SosMessageCoroutine(
	private val location: TencentLocation
) : suspend (String) -> app.model.parcel.ApiResult<Unit> {
	override suspend fun invoke(msg: String): app.model.parcel.ApiResult<Unit> {
		return CareApi.getInstance().sendSos(
			message = msg,
			latitude = location.latitude.toFloat(),
			longitude = location.longitude.toFloat(),
			province = location.province,
			city = location.city,
			street = location.street,
			locationDesc = location.address
		)
	}
}
