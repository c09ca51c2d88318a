/*
 * Builds an encrypted multipart form for a profile image upload and returns the Retrofit Call,
 * which is not sent until the caller executes or enqueues it. The form has two parts: encrypted
 * JSON under __data and the image file under file.
 */
package app.feature.me

import android.content.Context
import app.user.api.ProfileApi
import app.util.crypto.PayloadCrypto
import com.blankj.utilcode.util.FileUtils
import network.remote.RemoteHolder
import app.user.api.UserProfile
import network.remote.ApiResponse
import retrofit2.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Collections

class UploadImageCoroutine(
	val context: Context, val sid: String?, val imagePath: String, val url: String) {

	suspend fun run(key: String): Call<ApiResponse<UserProfile>> {
		// With sid null and key "k", this yields {"sid":"k"} before encryption.
		val requestData = RemoteHolder.gson.toJson(Collections.singletonMap("sid", sid ?: key))
		val enc = PayloadCrypto.encrypt(context, requestData)
		val builder = MultipartBody.Builder()
		builder.setType(MultipartBody.FORM)
		builder.addFormDataPart("__data", enc)
		val imageName = FileUtils.getFileName(imagePath)
		builder.addFormDataPart("file", imageName,
								File(imagePath).asRequestBody("image/*".toMediaTypeOrNull()))

		val multipartBody = builder.build()
		return ProfileApi.default().updateProfile(url, multipartBody)
	}
}
