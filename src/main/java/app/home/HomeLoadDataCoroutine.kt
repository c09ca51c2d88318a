package app.home

import app.util.openMobileLogin as loadHomeData

class HomeLoadDataCoroutine(val fragment: HomeFragment) {
    suspend operator fun invoke() {
        loadHomeData(
            fragment.activity,
            fragment.navigator(),
            fragment.viewModel.userId,
            fragment.viewModel.authCode,
            fragment.viewModel,
        )
    }
}
