package app.util

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.feature.trace.ThrottleClickListener
import cn.obderel.gps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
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

/** Closes [actor] when this owner is destroyed: a page's click actor ends with the view whose clicks it takes. */
fun LifecycleOwner.closeOnDestroy(actor: SendChannel<*>) = lifecycle.addObserver(LifecycleEventObserver { _, event ->
    if (event == Lifecycle.Event.ON_DESTROY) actor.close()
})

/** Makes [actor] the one that takes this view's clicks: the actor that took them before (a bound row's last bind) is closed. */
fun View.useClickActor(actor: SendChannel<*>) {
    (getTag(R.id.clickActor) as? SendChannel<*>)?.close()
    setTag(R.id.clickActor, actor)
}
