/*
 * Awaits the intercept dialog's result and always marks the policy accepted. Only a true result
 * also clicks a payment button.
 */
package app.feature.payment

import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ids.ViewIds
import app.navigation.showDialogAwait as showDialogAndAwait

suspend fun showInterceptCoroutine(frag: VipFragment) {
    val result = frag.navigator?.showDialogAndAwait(PayInterceptDialog()) as Boolean?
    fun proceed() {
        frag.policyAccepted = true
        if (result == true) {
            // Buttons are checked in this order, and only the first visible one is clicked.
            listOf(
                frag.findCachedViewById<LinearLayout>(ViewIds.payfubaoWxButton),
                frag.findCachedViewById<LinearLayout>(ViewIds.wechatButton),
                frag.findCachedViewById<LinearLayout>(ViewIds.aliPayButton)
            ).firstOrNull { it?.isVisible == true }?.performClick()
        }
    }
    proceed()
}
