package app.util

import android.app.Activity
import app.base.interceptor.Interceptors
import app.core.LoginStateProvider
import app.feature.MainViewModel
import app.feature.payment.InterceptCallback
import app.feature.me.MobileLoginFragment
import app.feature.mobAuthLoginCoroutine
import app.feature.mobAuthQuickCoroutine
import app.home.HomeFragment
import app.model.parcel.ApiResult
import app.navigation.NavigatorApi
import app.navigation.replaceAwait
import app.navigation.showFragment
import cn.obderel.gps.R
import cn.obderel.gps.feature.MainActivity
import lib.auth.OneKeyLogin

/**
 * The login flow of a user who is not logged in by phone: the carrier's one-key login when the
 * SIM allows it, otherwise the phone-number-and-SMS page. [accountId] and [mobile] are the device
 * account's user id and auth code (MainViewModel.userId / authCode).
 */
suspend fun openMobileLogin(
    activity: Activity?, navigator: NavigatorApi?, accountId: Long?, mobile: String?, viewModel: MainViewModel
) {
    if (activity != null && OneKeyLogin.isAvailable()) {
        val token = mobAuthQuickCoroutine(activity) as String?
        if (token != null) {
            when (val result = accountId.mobAuthLoginCoroutine(mobile, token)) {
                is ApiResult.ApiSuccess -> {
                    viewModel.onSession(result.data.sid, result.data.userId)
                    toast(R.string.login_success)
                    (activity as? MainActivity)?.setLogin()
                    navigator?.resetToRoot(HomeFragment())
                    return
                }
                is ApiResult.ApiFailure -> result.error.showError()
                null -> Unit
            }
        }
    }
    navigator?.showFragment(MobileLoginFragment())
}

/**
 * Asks a user who is not logged in by phone to log in: the login page over the current one.
 * Returns whether the user is logged in when the page is gone.
 */
suspend fun NavigatorApi.awaitLogin(callback: InterceptCallback): Boolean? {
    Interceptors.intercept("login_interceptor", callback)
    replaceAwait<Any>(MobileLoginFragment())
    return LoginStateProvider.instance.isLoggedIn()
}
