package app.location

import android.view.View
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

class PoiClickCoroutine(
    private val target: View,
    private val clickable: Boolean,
    private val adapter: PoiAdapter,
    private val index: Int
) : suspend (ActorScope<View>) -> Unit {
    // Handles each queued click, then makes the view clickable again after a short pause.
    override suspend fun invoke(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            adapter.clickListener?.invoke(adapter.items.get(index))
            delay(500)
            if (clickable) {
                target.isClickable = true
            }
        }
    }
}
