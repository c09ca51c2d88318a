/*
 * Retrofit description of the SOS contact endpoints, each a form-encoded POST that carries the
 * session id, plus a shared instance built on first use. getApi suspends until the remote client
 * reports ready, then creates the interface from its Retrofit and reuses it on later calls.
 */
package app.feature.sos

import kotlinx.coroutines.delay
import network.remote.RemoteHolder as RemoteClient
import network.remote.ApiResponse as RemoteResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface SosApi {

  @POST("care/sos/contact/list")
  @FormUrlEncoded
  fun fetchContacts(@Field("sid") sid: String): Call<RemoteResponse<SosContactResp>>

  @POST("care/sos/contact/del")
  @FormUrlEncoded
  fun deleteContact(@Field("sid") sid: String, @Field("user_id") userId: Long): Call<RemoteResponse<Unit>>

  @POST("care/sos/contact/add")
  @FormUrlEncoded
  fun addContact(@Field("sid") sid: String, @Field("user_id") userId: Long?, @Field("phone") phone: String?): Call<RemoteResponse<Unit>>

  companion object {
    private lateinit var api: SosApi
    suspend fun getApi(): SosApi {
      if (!::api.isInitialized) {
        val remoteClient = RemoteClient
        // Wait until the remote client has been set up
        while (!remoteClient.isReady()) {
          // Polls every 50 ms; delay suspends the coroutine instead of blocking its thread.
          delay(50)
        }
        // Stored in api, so later calls skip both the readiness wait and the creation.
        api = remoteClient.retrofit().create(SosApi::class.java)
      }
      return api
    }
  }
}
