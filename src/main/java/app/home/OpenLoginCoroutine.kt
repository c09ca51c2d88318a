/*
 * Opens mobile login with the fragment's activity and navigator, plus the view model's user id and
 * auth code.
 */
package app.home

import app.util.openMobileLogin

class OpenLoginCoroutine(val fragment: HomeFragment) {
    suspend operator fun invoke() {
        openMobileLogin(
            fragment.activity,
            fragment.navigator(),
            fragment.viewModel.userId,
            fragment.viewModel.authCode,
            fragment.viewModel,
        )
    }
}
