/*
 * Opens the place editor in edit mode for this place, then reloads the user's places.
 */
package app.location

import android.content.Context
import app.navigation.replaceAwait
import app.feature.me.UserInfo

class EditPlaceAction(
    private val owner: LocationListFragment,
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
        // The reload runs only after the suspending navigation call returns, whatever result the
        // editor gave.
        val vm = LocationListFragment.placeViewModelOf(owner)
        vm.loadLocations(user.id)
    }
}
