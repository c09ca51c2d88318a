package app.feature.sos

import android.view.View
import app.feature.me.UserInfo
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

// Handles each queued item click, then re-enables the clicked view after 500 ms
suspend fun ActorScope<View>.ItemClickCoroutine(
    clickableView: View,
    resetClickable: Boolean,
    userInfo: UserInfo,
    contactAdapter: ContactAdapter,
    position: Int,
) {
    // The received view is ignored; every click reports the same userInfo.
    for (event in channel) {
        // Does nothing when no listener is set.
        contactAdapter.itemClickListener?.invoke(userInfo)
        delay(500)
        if (resetClickable) clickableView.isClickable = true
    }
}
