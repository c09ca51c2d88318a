/*
 * Takes clicked views from an actor channel and appends the digit count + 1 to the shared input
 * buffer, showing the buffer on the display. After half a second it makes the view clickable
 * again, if asked to.
 */
package app.feature.sos

import android.view.View
import android.widget.TextView
import app.feature.camouflage.CamouflageFragment as CalculatorFragment
import app.ids.ViewIds
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

class DigitClickCoroutine(private val view: View,
                          private val clickable: Boolean,
                          private val count: Int,
                          private val fragment: CalculatorFragment): suspend (ActorScope<View>) -> Unit {

    override suspend fun invoke(scope: ActorScope<View>) {

        for (button in scope.channel) {
            val number: Int = count + 1

            // After an operator press or a shown result, the next digit starts a fresh number:
            // with resultShown true, buffer "12" and count 4, the display becomes "5", not "125".
            if (fragment.operatorPressed || fragment.resultShown) {
                (fragment.findViewById(ViewIds.editText) as TextView).setText("")
                fragment.operatorPressed = false
                fragment.resultShown = false
                fragment.inputBuffer.setLength(0)
            }
            fragment.inputBuffer.append(number.toString())
            (fragment.findViewById(ViewIds.editText) as TextView).setText(fragment.inputBuffer.toString())
            delay(500)
            if (clickable) {
                view.isClickable = true
            }
        }
    }
}
