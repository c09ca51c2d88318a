package app.user.api

import com.google.gson.annotations.SerializedName

/** The avatar upload's answer: where the image now is. */
data class UserProfile(@SerializedName("url") val url: String = "")
