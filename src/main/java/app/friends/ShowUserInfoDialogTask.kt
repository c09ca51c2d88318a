/*
 * Shows a bottom location-info dialog for the given user and waits for its result. A true result
 * opens the trace screen with that user's target info and latest coordinates.
 */
package app.friends

import android.content.Context
import android.os.Bundle
import app.care.ui.CareUserInfo
import app.feature.trace.TraceFragment
import app.navigation.showDialogAwait
import app.navigation.showFragment

class ShowUserInfoDialogTask(
    private val mapFragment: MapFragment,
    private val userInfo: CareUserInfo
) {
    suspend fun run(context: Context){
        val navigator = mapFragment.navigator()
        val click = navigator?.let {
            val dialog = BottomLocationInfoDialog()
            val arguments = dialog.arguments ?: Bundle()
            arguments.putParcelable("userInfo", userInfo)
            dialog.arguments = arguments
            it.showDialogAwait(dialog)
        }
        // Without a navigator, click stays null and no trace screen opens.
        if (click == true)
            mapFragment.navigator()?.let { it.showFragment(TraceFragment.getFragment(userInfo.targetUserInfo, userInfo.latestLat, userInfo.latestLng)) }
    }
}
