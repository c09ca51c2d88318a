package app.util

import android.util.Log
import app.error.ResponseCodeFailure
import app.error.ConnectionFailure
import app.error.EmptyFailure
import app.model.parcel.ApiResult
import app.model.parcel.StringParcelable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.network.HttpConfig
import network.remote.ApiResponse
import retrofit2.Call

/**
 * Calls the backend with the current session id: see [remoteCall]. Without a session it fails
 * with "请先登录".
 */
suspend fun <T> apiCall(block: suspend (sid: String) -> Call<ApiResponse<T>>): ApiResult<T> {
    val sid = HttpConfig.sidProvider() ?: return ApiResult.ApiFailure(StringParcelable("请先登录"))
    return remoteCall { block(sid) }
}

/**
 * Runs [block]'s Retrofit call on the IO dispatcher and unwraps the server's envelope. Never
 * throws; an expired session is reported to [HttpConfig.onSessionExpired].
 */
suspend fun <T> remoteCall(block: suspend () -> Call<ApiResponse<T>>): ApiResult<T> = withContext(Dispatchers.IO) {
    try {
        val response = block().execute()
        val body = response.body()
        when {
            !response.isSuccessful -> ApiResult.ApiFailure(ResponseCodeFailure(response.code(), "服务器错误(${response.code()})"))
            body == null -> ApiResult.ApiFailure(EmptyFailure())
            body.code == ApiResponse.CODE_OK -> {
                @Suppress("UNCHECKED_CAST")
                ApiResult.ApiSuccess(body.data as T)
            }
            else -> {
                if (body.code == ApiResponse.CODE_SESSION_EXPIRED) {
                    GlobalScope.launch(Dispatchers.Main) { HttpConfig.onSessionExpired() }
                }
                ApiResult.ApiFailure(ResponseCodeFailure(body.code, body.msg ?: "操作失败(${body.code})"))
            }
        }
    } catch (e: Exception) {
        // a failed connection or a body the converter can't read
        Log.w("API", "call failed", e)
        ApiResult.ApiFailure(ConnectionFailure())
    }
}

/** [error] as a failed result. */
fun apiError(error: StringParcelable): ApiResult.ApiFailure = ApiResult.ApiFailure(error)
