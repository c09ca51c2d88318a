/*
 * Suspend callback that opens the mobile login flow for the fragment held by the given
 * ShareCardsCoroutine. It passes along the fragment's activity and navigator and the view model's
 * userId and authCode, and ignores the Context argument.
 */
package app.location.check

import android.content.Context
import app.util.openMobileLogin

class ShareToLaunchCoroutine(private val shareCards: ShareCardsCoroutine) : suspend (Context) -> Unit {

    override suspend operator fun invoke(context: Context) {

        val activity = shareCards.fragment.activity

        val navigator = shareCards.fragment.navigator()

        val account = shareCards.fragment.viewModel.userId

        val mobile = shareCards.fragment.viewModel.authCode

        val viewModel = shareCards.fragment.viewModel

        openMobileLogin(
            activity,
            navigator,
            account,
            mobile,
            viewModel
        )
    }

}
