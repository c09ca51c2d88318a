package app.location

import android.view.View
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay

class ViewClickEnabler(
    private val flow: ReceiveChannel<View>,
    private val target: View,
    private val clickable: Boolean,
    private val holder: PoiAdapter,
    private val index: Int
) {
    // Handles each queued click, then makes the view clickable again after a short pause.
    suspend operator fun invoke() {
        for (i in flow) {
            holder.clickListener?.invoke(holder.items.get(index))
            delay(500)
            if (clickable) {
                target.isClickable = true
            }
        }
    }
}
