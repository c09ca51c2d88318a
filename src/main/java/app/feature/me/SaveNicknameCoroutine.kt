/*
 * Sends the new nickname to the server; on success it shows a toast, asks the view model to reload
 * user info and closes the fragment.
 */
package app.feature.me

import app.model.parcel.ApiResult
import app.util.apiCall as callApi
import app.util.showError
import app.util.toast as showToast
import cn.obderel.gps.R
import kotlinx.coroutines.delay

class SaveNicknameCoroutine(val fragment: AccountSettingFragment, val nickname: String) {

	suspend fun run() {
		when (val response = callApi { token: String -> MeApi.get().updateNickname(token, nickname) }) {
			is ApiResult.ApiSuccess -> {
				showToast(R.string.success)
				fragment.viewModelOf().getUserInfo()
				// Waits 100 ms after starting the reload before leaving the screen.
				delay(100)
				fragment.navigator?.popFragment(fragment)
			}
			is ApiResult.ApiFailure -> showError(response.error)
		}
	}
}
