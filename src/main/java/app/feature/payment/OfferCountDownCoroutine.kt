/*
 * Counts down a promotion timer on one commodity card in the fragment's flow layout, treating
 * endTime as milliseconds left and updating the text once a second, then hides that card's
 * countdown view.
 */
package app.feature.payment

import app.ids.ViewIds
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.delay
import androidx.core.view.isVisible
import android.widget.TextView

class OfferCountDownCoroutine(
    private val fragment: VipFragment,
    private val endTime: Long,
) {
    suspend fun invokeSuspend() {
        val commodities = fragment.commoditiesOf()
        var index = commodities.indexOfFirst { it.isSelected }
        // With no selected commodity, index 1, the second child, is used.
        if (index == -1) {
            index = 1
        }

        var remaining = endTime
        while (remaining >= 0) {
            // Throws IllegalStateException once the fragment's view is gone, ending the countdown.
            fragment.requireView()
            val layout = fragment.findCachedViewById<FlowLayout>(ViewIds.commodityFlow)
            // Returns early, skipping the final hide, if the layout or child is missing.
            val child = layout?.getChildAt(index) ?: return
            val timeLayout = child.findViewById<TextView>(ViewIds.promotionTextView)
            if (timeLayout != null) {
                timeLayout.isVisible = true
            }

            // Example: remaining 125000 ms gives total 125, so minutes 2 and seconds 5 render as
            // 02:05.
            val total = remaining / 1000
            val minutes = total / 60
            val seconds = total % 60
            timeLayout?.text = String.format("%02d:%02d", minutes, seconds)

            delay(1000)
            remaining -= 1000
        }

        val layout = fragment.findCachedViewById<FlowLayout>(ViewIds.commodityFlow)
        layout?.getChildAt(index)?.findViewById<TextView>(ViewIds.countDown)?.isVisible = false
    }
}
