package app.feature.me

import android.view.View
import lib.settings.SettingsHolder
import cn.obderel.gps.feature.me.customerservice.ChatActivity
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

class ChatClickCoroutine(
    private val clickView: View,
    private val clickable: Boolean
) : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(scope: ActorScope<View>) {
        // Clicks are handled one at a time, and the delay below holds the next queued view back
        // for at least 500 ms.
        for (view in scope.channel) {
            // Falls back to 9999 when no service id is configured.
            ChatActivity.start(view.context,
                SettingsHolder.customerService?.chat?.serviceId ?: 9999L
            )
            // Re-enable the view once the click debounce has passed.
            delay(500)
            // When clickable is false, the view's clickability is left untouched.
            if (clickable)
                clickView.isClickable = true
        }
    }
}
