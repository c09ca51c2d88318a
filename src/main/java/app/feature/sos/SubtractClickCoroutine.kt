/*
 * Takes clicked views from an actor channel one at a time. When the shared display holds text, it
 * saves that text, sets operator code 2 and empties both the buffer and the display. After a
 * half-second pause it makes the view clickable again, if asked to.
 */
package app.feature.sos

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.feature.camouflage.CamouflageFragment as CalculatorFragment
import app.ids.ViewIds
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

class SubtractClickCoroutine(private val view: View, private val clickable: Boolean,
                      private val fragment: CalculatorFragment): suspend (ActorScope<View>) -> Unit {

    override suspend fun invoke(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            // the click handler receives the clicked view as a Button
            val button = clicked as Button

            val editText = fragment.findViewById(ViewIds.editText) as TextView
            fragment.inputText = editText.text.toString().trim()

            if (!fragment.inputText.isBlank()) {
                fragment.operator = 2
                fragment.inputBuffer.setLength(0)
                (fragment.findViewById(ViewIds.editText) as TextView).setText(fragment.inputBuffer.toString())
                fragment.operatorPressed = true
                fragment.lastText = ""
            }
            // The half-second wait holds back the next queued click, so clicks are handled no
            // faster than this, and the view becomes clickable again only when clickable is true.
            delay(500)
            if (clickable) {
                view.isClickable = true
            }
        }
    }
}
