/*
 * Waits for login through the dialog's navigator, then lets the dialog be dismissed again and, on
 * a confirmed login, resumes payment by clicking the first visible pay button.
 */
package app.feature.payment

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.util.awaitLogin
import app.ids.ViewIds

class InterceptDialogCoroutine(
    private val dialog: VipDialog,
) {
    suspend fun invokeSuspend() {
        // Null when the navigator is absent; anything but true skips the resume.
        val isLoggedIn = dialog.navigator()?.awaitLogin(InterceptCallback())
        dialog.setDismissAllowed(true)

        if (isLoggedIn == true) {
            // After login, resume the payment with the first visible pay button
            listOf<View?>(
                dialog.findViewByIdCached<LinearLayout>(ViewIds.payfubaoWxButton),
                dialog.findViewByIdCached<LinearLayout>(ViewIds.wechatButton),
                dialog.findViewByIdCached<LinearLayout>(ViewIds.aliPayButton),
            ).firstOrNull { it?.isVisible == true }?.performClick()
        }
    }
}
