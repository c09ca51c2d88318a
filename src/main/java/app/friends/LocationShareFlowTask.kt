package app.friends

import android.content.Context
import app.util.CommonUtils

class LocationShareFlowTask(
    private val owner: LocationShareFlowOwner
){
    suspend fun run(context: Context) {
        owner.mapFragment.run {
            CommonUtils.shareLocation(
                activity, navigator(),
                this@run.viewModelOf().accountId,
                mobile = this@run.mapViewModel.mobile,
                this@run.mapViewModel
            )
        }
    }
}
