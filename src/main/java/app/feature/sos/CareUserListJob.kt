package app.feature.sos

import app.care.ui.CareApi
import app.care.ui.CareListResp
import network.remote.ApiResponse
import retrofit2.Call

/** Loads the care list (care/list) for the SOS contact picker; the picker keeps the people I care for. */
internal class CareUserListJob : suspend (String) -> Call<ApiResponse<CareListResp>> {
	override suspend fun invoke(sid: String): Call<ApiResponse<CareListResp>> = CareApi.get().getCareList(sid)
}
