/*
 * Reads clicked views from a channel and tells the fragment that a search time was chosen for each
 * one. After a pause it makes the view clickable again, but only when that is enabled.
 */
package app.feature.trace

import android.view.View
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay

class TraceSearchTimeClick(
    private val view: View,
    private val clickable: Boolean,
    private val fragment: TraceFragment
) {
    suspend operator fun invoke(
        views: ReceiveChannel<View>,
    ) {
        for (item in views) {
            // The cast throws if an item is not a MaterialButton.
            item as MaterialButton
            fragment.onSearchTimeSelected()
            // Ignore further clicks for a short while before the view accepts them again
            delay(500)
            if (clickable) {
                view.isClickable = true
            }
        }
    }
}
