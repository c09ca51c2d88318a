package app.feature.payment

import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ids.ViewIds
import app.navigation.showDialogAndAwait

suspend fun showInterceptCoroutine(frag: VipFragment) {
    val result = frag.getNavigator()?.showDialogAndAwait(PayInterceptDialog()) as Boolean?
    fun proceed() {
        frag.policyAccepted = true
        if (result == true) {
            listOf(
                frag.findCachedView<LinearLayout>(ViewIds.payfubaoWxButton),
                frag.findCachedView<LinearLayout>(ViewIds.wechatButton),
                frag.findCachedView<LinearLayout>(ViewIds.aliPayButton)
            ).firstOrNull { it?.isVisible == true }?.performClick()
        }
    }
    proceed()
}
