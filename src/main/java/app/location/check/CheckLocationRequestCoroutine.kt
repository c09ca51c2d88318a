package app.location.check

import app.care.ui.CareApi
import network.remote.ApiResponse
import retrofit2.Call

/** care/request: asks the owner of [phone] to let me see their location. */
class CheckLocationRequestCoroutine(private val phone: String) : suspend (String) -> Call<ApiResponse<Unit>> {

    override suspend fun invoke(sid: String): Call<ApiResponse<Unit>> {
        return CareApi.get().requestCare(sid, phone)
    }
}
