package app.location

import android.view.View
import android.widget.Button
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

/**
 * Handles the clicks sent to the actor channel one by one and makes the view
 * clickable again 500 ms after each one.
 */
class DebouncedClickCoroutine(
    private val clickedView: View,
    private val resetClickable: Boolean,
    private val fragment: NewPlaceFragment
) : suspend (ActorScope<View>) -> Unit {
    /**
     * Clicks are handled one at a time, so the 500 ms delay also holds back any click waiting in
     * the channel.
     */
    override suspend fun invoke(scope: ActorScope<View>) {
        for (v in scope.channel) {
            val btn = v as Button
            fragment.onConfirmDelete()

            delay(500)
            if (resetClickable) {
                clickedView.isClickable = true
            }
        }
    }
}
