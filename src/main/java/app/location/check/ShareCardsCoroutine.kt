package app.location.check

import android.view.View
import cn.obderel.gps.R
import app.core.PageFromReasonSetter
import app.feature.payment.VipDialog
import app.base.interceptor.Interceptors
import app.wxshare.WxShare
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showDialog as Q

class ShareCardsCoroutine(
    private val view: View,
    private val restoreClickable: Boolean,
    val fragment: LocationCheckFragment
) : suspend (ActorScope<View>) -> Unit {

    override suspend fun invoke(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            // Throws ClassCastException if anything but a MaterialCardView is sent, which ends the
            // loop.
            clicked as MaterialCardView
            // Logged-out users go through the login interceptor instead of sharing.
            if (fragment.viewModelOf().isLoggedIn()) {
                if (!fragment.viewModel.isVip) {
                    fragment.navigator()?.Q(VipDialog())
                    // Non-VIP users see the VIP dialog and also run ShareToContextCoroutine.
                    fragment.launchWithContext(ShareToContextCoroutine())
                } else {
                    val friendTitle = fragment.getString(R.string.app_name)
                    val friendText = fragment.getString(R.string.share_desc_text)
                    val link = fragment.getString(R.string.share_link_text)
                    // Only logged-in VIP users reach the web page share.
                    WxShare.shareWebpage(friendTitle, friendText, link)
                }
            } else {
                fragment.launchWithContext(ShareToLaunchCoroutine(this))
                fragment.launchWithContext {
                    Interceptors.intercept("login_interceptor", PageFromReasonSetter("share_to", "check_location_page"))
                }
            }
            // Throttle repeated clicks before the view accepts input again.
            delay(500)
            if (restoreClickable) {
                view.isClickable = true
            }
        }
    }
}
