package app.feature.sos

import android.view.View
import app.care.ui.CareUserInfo
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

// Handles each queued click on a care member's "select", then re-enables the clicked view after 500 ms
suspend fun ActorScope<View>.CareUserClickCoroutine(
    clickableView: View,
    resetClickable: Boolean,
    careUserInfo: CareUserInfo,
    contactListAdapter: ContactListAdapter,
    position: Int,
) {
    for (event in channel) {
        contactListAdapter.itemClickListener?.invoke(careUserInfo)
        delay(500)
        if (resetClickable) clickableView.isClickable = true
    }
}
