/*
 * Declares a profile-update call that posts a prebuilt request body to a URL chosen by the caller.
 * The shared implementation is created lazily by default() once RemoteHolder is ready.
 */
package app.user.api

import kotlinx.coroutines.delay
import network.remote.ApiResponse
import network.remote.RemoteHolder
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit interface for profile endpoints.
 */
interface ProfileApi {

    @POST
    fun updateProfile(
        @Url url: String,
        @Body body: RequestBody,
    ): Call<ApiResponse<UserProfile>>

    companion object {
        lateinit var DEFAULT: ProfileApi

        suspend fun default(): ProfileApi {
            if (!::DEFAULT.isInitialized) {
                // Poll until the remote holder has its Retrofit instance ready
                val holder = RemoteHolder
                while (!holder.isReady()) {
                    delay(50)
                }
                DEFAULT = holder.retrofit().create(ProfileApi::class.java)
            }
            return DEFAULT
        }
    }
}
