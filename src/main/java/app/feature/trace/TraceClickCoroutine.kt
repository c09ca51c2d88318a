/*
 * Runs as an actor body: for each view received, it lazily creates the fragment's shared date
 * picker helper, sets the fragment's click state, shows the picker, then waits before possibly
 * re-enabling the captured view.
 */
package app.feature.trace

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

class TraceClickCoroutine(
    private val clickedView: View,
    private val clickable: Boolean,
    private val fragment: TraceFragment
) : suspend (ActorScope<View>) -> Unit {
    // Handles each queued click, then makes the view clickable again after 500 ms
    override suspend fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            // Only TextViews may be sent; any other view throws here and ends the loop.
            val textView = view as TextView
            // Built once from the first click's context, then reused for later clicks.
            if (fragment.datePickerHelper == null) {
                fragment.datePickerHelper = DatePickerHelper(textView.context!!, fragment.popupConfig)
            }
            fragment.clickState = 2
            fragment.datePickerHelper?.show()
            delay(500L)
            if (clickable) {
                clickedView.isClickable = true
            }
        }
    }
}
