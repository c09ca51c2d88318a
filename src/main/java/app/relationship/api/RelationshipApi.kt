/*
 * Declares the start-chat call as a form-encoded POST. The companion caches one Retrofit-created
 * implementation, built the first time default() runs after RemoteHolder is ready.
 */
package app.relationship.api

import kotlinx.coroutines.delay
import network.remote.ApiResponse
import network.remote.RemoteHolder
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit interface for relationship (social) endpoints.
 */
interface RelationshipApi {

    @FormUrlEncoded
    @POST("sns/start_chat")
    fun startChat(
        @Field("sid") sid: String,
        @Field("user_id") userId: Long,
    ): Call<ApiResponse<StartChatResult>>

    companion object {
        lateinit var DEFAULT: RelationshipApi

        suspend fun default(): RelationshipApi {
            // Once DEFAULT is set, later calls skip the wait and return the cached proxy; only the
            // first pass polls and creates it.
            if (!::DEFAULT.isInitialized) {
                // Poll until the remote holder has its Retrofit instance ready
                val holder = RemoteHolder
                while (!holder.isReady()) {
                    delay(50)
                }
                DEFAULT = holder.retrofit().create(RelationshipApi::class.java)
            }
            return DEFAULT
        }
    }
}
