package app.friends

import android.content.Context
import app.friends.MapFragment as LocationShareFlowOwner
import app.util.openMobileLogin

class LocationShareFlowTask(
    private val owner: LocationShareFlowOwner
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
