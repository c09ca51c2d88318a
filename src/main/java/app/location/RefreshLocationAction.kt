package app.location

import app.user.UserInfo

class RefreshLocationAction(
    private val owner: UserLocationFragment,
    private val user: UserInfo,
    private val place: PosPlace,
) {
    suspend operator fun invoke() {
        owner.navigator()?.showDialogAwait(
            NewPlaceFragment.factory.createDialog(
                user,
                true,
                place
            )
        )
        val vm = UserLocationFragment.placeViewModelOf(owner)
        vm.loadLocations(user.id)
    }
}
