package app.feature.me

import app.model.parcel.ApiResult
import app.util.network.callApi
import app.util.network.showError
import app.util.network.showToast
import cn.obderel.gps.R
import kotlinx.coroutines.delay

class SaveDataCoroutine(val fragment: AccountSettingFragment, val sessionId: String) {

	suspend fun run() {
		when (val response = callApi { token: String -> MeApi.api().updateNickname(token, sessionId) }) {
			is ApiResult.ApiSuccess -> {
				showToast(R.string.success)
				fragment.viewModel.value.getUserInfo()
				delay(100)
				fragment.navigator?.popFragment(fragment)
			}
			is ApiResult.ApiFailure -> showError(response.error)
		}
	}
}
