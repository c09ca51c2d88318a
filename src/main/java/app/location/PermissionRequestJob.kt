/*
 * Shows the permission dialog through the fragment's navigator and suspends until it closes; only
 * a true result saves the request time and a back_request flag, then starts the fragment's
 * permission request.
 */
package app.location

import android.content.Context
import app.feature.AppPreferences
import app.feature.PermissionRequestDialog
import app.navigation.showDialogAwait

class PermissionRequestJob(val fragment: SelectPosOnMapFragment) : suspend (Context) -> Unit {
    override suspend fun invoke(context: Context){
        fragment.navigator?.let {
            PermissionRequestDialog().apply {
                // False and null results both skip saving and requesting.
                if (it.showDialogAwait(this) == true) {
                    AppPreferences.configPrefs?.apply {
                        edit().run {
                            putLong("request_time", System.currentTimeMillis())
                            putBoolean("back_request", true)
                            // commit writes synchronously, so the values are stored before
                            // checkAndRequest runs.
                            commit()
                        }
                    }
                    fragment.permissionUtils.checkAndRequest()
                }
            }
        }
    }
}
