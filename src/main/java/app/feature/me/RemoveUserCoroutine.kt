/*
 * Asks the server to remove the current user; on success it shows a toast, logs out through
 * MainActivity and pops the settings fragment.
 */
package app.feature.me

import android.content.Context
import app.model.parcel.ApiResult
import app.util.apiCall as callApi
import app.util.toast as showToast
import app.util.showError
import cn.obderel.gps.R
import cn.obderel.gps.feature.MainActivity

class RemoveUserCoroutine(val fragment: AccountSettingFragment) {

	suspend fun run(context: Context) {
		val response = callApi {	token: String -> MeApi.get().removeUser(token) }
		// Any result other than success stops here, and only an ApiFailure has an error to show.
		if (response !is ApiResult.ApiSuccess) {
			(response as? ApiResult.ApiFailure)?.error?.showError()
			return
		}
		showToast(context.getString(R.string.remove_success))
		(fragment.activity as? MainActivity)?.setLogout()
		fragment.navigator?.popFragment(fragment)
	}
}
