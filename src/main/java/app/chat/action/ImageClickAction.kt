package app.chat.action

import android.util.Log
import android.view.View

/**
 * The IM's own tap on a photo: it knows no message, so it only logs; the app's message builder
 * ([app.chat.gallery.ChatMessageBuilder]) makes photo taps open the photo.
 */
object ImageClickAction : (View) -> Unit {
    override fun invoke(view: View) {
        Log.d("IM/UI", "photo tapped")
    }
}
