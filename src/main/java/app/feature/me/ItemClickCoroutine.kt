package app.feature.me

import android.view.View
import base.app.framework.ui.page.PageFragment
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showDialog as Q
import app.util.firstPrivacyUrl as y0

class ItemClickCoroutine(
    private val clickView: View,
    private val clickable: Boolean,
    private val fragment: SettingFragment
) : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            fragment.navigator()?.Q(
                PageFragment.pageOf(y0(view.context), null)
            )
            // Re-enable the view once the click debounce has passed.
            delay(500)
            if (clickable)
                clickView.isClickable = true
        }
    }
}
