/*
 * Passes the fragment's activity, navigator and view model, with userId as accountId and authCode
 * as mobile, to the imported checkPayEnvironment call.
 */
package app.feature.payment

import app.util.openMobileLogin as checkPayEnvironment

class PayEnvironmentCoroutine(
    private val fragment: VipFragment,
) {
    suspend fun invokeSuspend() {
        checkPayEnvironment(
            activity = fragment.activity,
            navigator = fragment.navigator(),
            accountId = fragment.viewModelOf().userId,
            mobile = fragment.viewModelOf().authCode,
            viewModel = fragment.viewModelOf(),
        )
    }
}
