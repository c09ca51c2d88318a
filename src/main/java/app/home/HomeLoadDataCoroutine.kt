package app.home

import app.util.loadHomeData

class HomeLoadDataCoroutine(val fragment: HomeFragment) {
    suspend operator fun invoke() {
        loadHomeData(
            fragment.activity,
            fragment.getNavigator(),
            fragment.viewModel.accountId,
            fragment.viewModel.mobile,
            fragment.viewModel,
        )
    }
}
