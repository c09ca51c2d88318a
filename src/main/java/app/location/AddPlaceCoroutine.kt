package app.location

import android.content.Context
import app.navigation.replaceAwait

/** The list's "add" row and button: opens the new-place page for the list's person, then reloads the list. */
class AddPlaceCoroutine(private val fragment: LocationListFragment) : suspend (Context) -> Unit {
    override suspend fun invoke(context: Context) {
        val user = LocationListFragment.userInfoOf(fragment) ?: return
        fragment.navigator()?.replaceAwait<Any>(NewPlaceFragment.newInstance(user, false, null))
        LocationListFragment.placeViewModelOf(fragment).loadLocations(user.id)
    }
}
