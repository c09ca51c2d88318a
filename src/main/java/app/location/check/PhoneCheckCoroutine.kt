package app.location.check

import android.view.View
import android.widget.TextView
import cn.obderel.gps.R
import app.core.PageReasonSetter
import app.feature.payment.VipDialog
import app.base.interceptor.Interceptors
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showDialog as Q
import app.ui.setGone

class PhoneCheckCoroutine(
    private val view: View,
    private val restoreClickable: Boolean,
    private val fragment: LocationCheckFragment
) : suspend (ActorScope<View>) -> Unit {

    override suspend fun invoke(scope: ActorScope<View>) {
        // Clicks are taken from the actor channel in order, so each one waits for the previous
        // handler and its delay to finish.
        for (clicked in scope.channel) {
            // Throws ClassCastException if a view other than a MaterialButton is sent, which ends
            // the loop.
            clicked as MaterialButton
            if (!fragment.viewModelOf().isVip) {
                fragment.navigator()?.Q(VipDialog())
                Interceptors.intercept("vip_block_touch_off", PageReasonSetter("check_some_one_location", "check_location_page"))
            } else {
                val phoneEditText = fragment.findCachedViewById<TextInputEditText>(R.id.phoneEditText) as TextInputEditText
                val phone = phoneEditText.text?.toString()?.trim()
                // Only numbers of at least 11 characters starting with "1" are accepted.
                if (!phone.isNullOrEmpty() && phone.length >= 11 && phone.startsWith("1")) {
                    fragment.checkSomebodyLocation(phone)
                } else {
                    (fragment.findCachedViewById(R.id.errorTips) as TextView?)?.setGone(false)
                    (fragment.findCachedViewById(R.id.errorTips) as TextView?)?.text = fragment.getString(R.string.check_phone_number_not_legal)
                }
            }
            // Runs after both branches. Clickability comes back only when restoreClickable is
            // true.
            delay(500)
            if (restoreClickable) {
                view.isClickable = true
            }
        }
    }
}
