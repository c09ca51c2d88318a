package app.location

import android.content.Context
import app.feature.AppPreferences
import app.feature.PermissionRequestDialog
import t.a.a.R

class PermissionRequestJob(val fragment: SelectPosOnMapFragment) {
    suspend fun run(context: Context){
        fragment.navigator?.let {
            PermissionRequestDialog().apply {
                if (R(it, this)) {
                    AppPreferences.preferences?.apply {
                        edit().run {
                            putLong("request_time", System.currentTimeMillis())
                            putBoolean("back_request", true)
                            commit()
                        }
                    }
                    fragment.permissionUtils.checkAndRequest()
                }
            }
        }
    }
}
