/*
 * Acts as an actor body: for each view received, it shows a page dialog loading the first privacy
 * URL built from that view's context, then restores clickability after 500 ms.
 */
package app.feature.me

import android.view.View
import base.app.framework.ui.page.PageFragment
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showDialog
import app.util.firstPrivacyUrl

class UserAgreementClickCoroutine(
    private val clickView: View,
    private val clickable: Boolean,
    private val fragment: SettingFragment
) : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            fragment.navigator()?.showDialog(
                PageFragment.pageOf(firstPrivacyUrl(view.context), null)
            )
            // Re-enable the view once the click debounce has passed.
            delay(500)
            // Nothing here sets isClickable to false; it is only set back to true when clickable
            // is true.
            if (clickable)
                clickView.isClickable = true
        }
    }
}
