/*
 * For each click from an actor channel, asks the map fragment to request permissions, waits 500
 * ms, then makes the view clickable again if the flag allows.
 */
package app.friends

import android.content.Context
import android.view.View
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

class PermissionButtonClickTask(
    private val clickView: View,
    private val clickable: Boolean,
    private val mapFragment: MapFragment,
    private val context: Context
){
    suspend fun run(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            // The cast throws ClassCastException if anything other than a MaterialButton is sent,
            // which ends the loop.
            clicked as MaterialButton
            mapFragment.doRequestPermissions(context)
            // Debounce: make the view clickable again after a short pause
            delay(500)
            if (this.clickable) {
                this.clickView.isClickable = true
            }
        }
    }
}
