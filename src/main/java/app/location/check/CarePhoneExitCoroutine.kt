package app.location.check

import app.care.ui.CareApi
import app.care.ui.CheckLocationResp
import network.remote.ApiResponse
import retrofit2.Call

class CarePhoneExitCoroutine(private val phone: String) : suspend (String) -> Call<ApiResponse<CheckLocationResp>> {

    override suspend fun invoke(value: String): Call<ApiResponse<CheckLocationResp>> {
        // The invoked value goes first to checkPhone, and the bound phone goes second.
        return CareApi.get().checkPhone(value, phone)
    }
}
