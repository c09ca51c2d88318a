package app.feature

import app.feature.me.ProfileInfo
import app.model.parcel.ApiResult
import app.user.api.AuthQuickResult
import network.remote.ApiResponse
import retrofit2.Call

/** The server's envelope, as the feature code names it. */
typealias BaseBean<T> = ApiResponse<T>

/** The call that loads my profile. */
typealias ProfileInfoCall = Call<ApiResponse<ProfileInfo>>

/** The outcome of the one-key login. */
typealias QuickLoginOutcome = ApiResult<AuthQuickResult>
