/*
 * For each view received on its channel, clicks the fragment's add-contact button if the fragment
 * has a view, then restores clickability after half a second.
 */
package app.feature.sos

import android.view.View
import android.widget.Button
import app.ids.ViewIds
import kotlinx.coroutines.channels.ActorScope

internal class ClickAddContactCoroutine(
	private val view: View,
	private val wasClickable: Boolean,
	private val fragment: SendSosFragment
) : suspend (ActorScope<View>) -> Unit {
	override suspend fun invoke(scope: ActorScope<View>) {
		for (@Suppress("UNUSED_VARIABLE") v in scope.channel) {
			val btn = fragment.view?.findViewById<Button>(ViewIds.addEmergencyContactButton)
			btn?.performClick()
			kotlinx.coroutines.delay(500)
			// Clickability is restored only when the view was clickable before the tap.
			if (wasClickable) view.isClickable = true
		}
	}
}
