/*
 * Opens mobile login from the owning map fragment, passing its activity, navigator, view-model
 * user id and the map view model's auth code as mobile.
 */
package app.friends

import android.content.Context
import app.util.openMobileLogin

class AddFriendOpenLoginTask(
    private val owner: MapFragment
){
    suspend fun run(context: Context) {
        owner.run {
            openMobileLogin(
                activity, navigator(),
                this@run.viewModelOf().userId,
                mobile = this@run.mapViewModel.authCode,
                this@run.mapViewModel
            )
        }
    }
}
