package app.location

import android.content.Context
import app.location.LocationListFragment as UserLocationFragment
import app.navigation.replaceAwait
import app.feature.me.UserInfo

class RefreshLocationAction(
    private val owner: UserLocationFragment,
    private val user: UserInfo,
    private val place: PosPlace,
) : suspend (Context) -> Unit {
    override suspend fun invoke(context: Context) {
        owner.navigator()?.replaceAwait<Any>(
            NewPlaceFragment.newInstance(
                user,
                true,
                place
            )
        )
        val vm = UserLocationFragment.placeViewModelOf(owner)
        vm.loadLocations(user.id)
    }
}
