package app.location.check

import android.view.View
import cn.obderel.gps.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

class ShareToClickCoroutine(
    private val view: View,
    private val restoreClickable: Boolean,
    private val fragment: LocationCheckFragment
) : suspend (ActorScope<View>) -> Unit {

    override suspend fun invoke(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            // The button does nothing beyond clicking the shareTo card. If that card is not found,
            // the click is dropped.
            clicked as MaterialButton
            // Forward the click to the share card.
            val shareTo = fragment.findCachedViewById(R.id.shareTo) as MaterialCardView?
            shareTo?.performClick()
            delay(500)
            if (restoreClickable) {
                view.isClickable = true
            }
        }
    }
}
