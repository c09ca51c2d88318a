/*
 * Searches for places matching the keyword inside the region through the remote location API,
 * asking for the first page of five results ordered by distance. The call is enqueued with
 * Retrofit, so invoke returns before any reply. Results reach the fragment later, from the
 * callback.
 */
package app.location

import android.content.Context
import android.util.Log
import cn.obderel.gps.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.toast
import network.remote.RemoteHolder

class PoiSearchCoroutine(val fragment: SelectPosOnMapFragment, val region: String, val keyword: String) : suspend (Context) -> Unit {
    override suspend fun invoke(context: Context) {
        val api = LocationApi.getApi()
        val call = api.searchPlaces(
            path = RemoteHolder.baseUrl + "/ws/place/v1/search",
            boundary = "region($region,0)",
            keyword = keyword,
            pageSize = 5,
            pageIndex = 1,
            orderBy = "_distance",
            key = "YOUR_TENCENT_MAP_KEY"
        )

        call.enqueue(object: Callback<TencentPoisResponse> {
            override fun onFailure(call: Call<TencentPoisResponse>, t: Throwable) {
                // On failure the app only shows a toast and logs the message; the fragment's list
                // is left unchanged.
                toast(t.message)
                Log.i(fragment.logTag, "error ${t.message}")
            }

            override fun onResponse(
                call: Call<TencentPoisResponse>,
                response: Response<TencentPoisResponse>
            ) {
                // A missing body or a null or empty list shows the no-results hint instead of
                // updating the fragment.
                response.body()?.list.let {list ->
                    if(list.isNullOrEmpty()){ toast(R.string.hint_no_poi)  }
                    else {
                        fragment.updatePois(list.map {
                            // The address and title are joined with no separator to form the
                            // entry's text.
                            PoiEntity(
                                it.address + it.title, it.location.lat, it.location.lng, false
                            )
                        })
                    }
                }
            }

        })
    }
}
