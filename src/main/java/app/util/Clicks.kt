package app.util

import android.view.View
import app.feature.trace.ThrottleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

/**
 * Hands this view's clicks to [handler], one at a time: a conflated actor on the main thread
 * (the pattern of the app's click handlers). A click makes the view unclickable; the handler
 * makes it clickable again when it is done (after its 500 ms pause).
 */
@OptIn(ObsoleteCoroutinesApi::class)
fun <V : View> V.clicks(handler: suspend ActorScope<View>.(V) -> Unit) {
    val view = this
    val clicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) { handler(view) }
    setOnClickListener(ThrottleClickListener(view, true, clicks, view))
}
