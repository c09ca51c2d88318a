package app.testing

import android.view.View
import androidx.arch.core.internal.SafeIterableMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import kotlinx.coroutines.channels.SendChannel
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier

/** The actors that take this view's clicks: the channels its click listener (or a listener it wraps) hands them to. */
fun View.clickActors(): List<SendChannel<*>> = actorsIn(shadowOf(this).onClickListener)

private fun actorsIn(listener: Any?): List<SendChannel<*>> = listener?.javaClass?.declaredFields.orEmpty()
    .filter { !Modifier.isStatic(it.modifiers) }
    .flatMap { field ->
        field.isAccessible = true
        when (val value = field.get(listener)) {
            is SendChannel<*> -> listOf(value)
            is View.OnClickListener -> actorsIn(value)
            else -> emptyList()
        }
    }

/** The click actors of this page's views [ids]; each view has one, still open. */
fun Fragment.clickActors(vararg ids: Int): List<SendChannel<*>> = ids.map { id ->
    requireView().findViewById<View>(id).clickActors().single().also { assertTrue("actor of view $id is closed", !it.isClosedForSend) }
}

/** The [actors] of a page that is gone end with its view (destroyed once the page's exit animation is over). */
fun assertClosed(actors: List<SendChannel<*>>) =
    idleUntil(5_000, { "${actors.count { !it.isClosedForSend }} of ${actors.size} click actors still open" }) { actors.all { it.isClosedForSend } }

/** How many observers this live data has. */
fun LiveData<*>.observerCount(): Int =
    (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(this) as SafeIterableMap<*, *>).size()
