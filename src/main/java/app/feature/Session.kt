package app.feature

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.error.SignatureMismatchException
import app.feature.me.MeApi
import app.model.parcel.ApiResult
import app.util.apiCall
import cn.obderel.gps.BuildConfig
import kotlinx.coroutines.delay
import java.security.MessageDigest

/**
 * Compares the certificate the app is signed with against the app's configured one
 * ([BuildConfig.SIGNATURE_SHA1]); a mismatch is thrown as [SignatureMismatchException].
 */
@Suppress("DEPRECATION")
suspend fun checkSignature(activity: Activity) {
    val info = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_SIGNATURES)
    val signature = info.signatures?.firstOrNull()
    val sha1 = signature?.let {
        MessageDigest.getInstance("SHA-1").digest(it.toByteArray()).joinToString(":") { b -> "%02X".format(b) }
    } ?: ""
    if (!sha1.equals(BuildConfig.SIGNATURE_SHA1, ignoreCase = true)) throw SignatureMismatchException(sha1)
    Log.d("SIGNATURE", "signature ok")
}

/** Keeps my profile, VIP state and unread counts fresh while I am logged in. */
suspend fun refreshUserStatus(activity: ComponentActivity) {
    val viewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
    while (true) {
        viewModel.getUserInfo()
        viewModel.refreshUnreadCounts()
        delay(REFRESH_INTERVAL)
    }
}

/** After a login: the server's care state of the account (other/bci). */
suspend fun syncAfterLogin() {
    val result = apiCall { sid -> MeApi.get().getBci(sid) }
    if (result is ApiResult.ApiFailure) Log.w("SYNC", "sync after login failed: ${result.errorMsg}")
}

private const val REFRESH_INTERVAL = 30_000L
