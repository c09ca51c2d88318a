/*
 * Actor loop that refreshes the gallery fragment and goes back for each view it receives, then
 * re-enables the button after 500 ms when locking is on.
 */
package app.chat.gallery

import android.view.View
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

suspend fun ActorScope<View>.backButtonClick(button: View, lockWhileHandling: Boolean, fragment: GalleryFragment) {
    for (view in channel) {
        fragment.refreshView()
        fragment.handleBack()
        delay(500)
        if (lockWhileHandling) {
            button.isClickable = true
        }
    }
}
