package network.remote

import com.google.gson.annotations.SerializedName

/** The server's envelope around every answer: code 0 is success, else [msg] says what went wrong. */
data class ApiResponse<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("data") val data: T? = null
) {
    companion object {
        const val CODE_OK = 0
        /** The session id is unknown or expired: the user must log in again. */
        const val CODE_SESSION_EXPIRED = 401
    }
}
