package app.feature.payment

import app.util.checkPayEnvironment

class PayEnvironmentCoroutine(
    private val fragment: VipFragment,
) {
    suspend fun invokeSuspend() {
        checkPayEnvironment(
            activity = fragment.activity,
            host = fragment.navigator(),
            accountId = fragment.viewModelOf().userId,
            mobile = fragment.getViewModel<VipFragmentViewModel>().mobile,
            paymentViewModel = fragment.getViewModel(),
        )
    }
}
