/*
 * Ignores the given Context and opens mobile login for the fragment held by profileClick, passing
 * its activity, navigator, userId and authCode.
 */
package app.feature.me

import android.content.Context
import app.util.openMobileLogin

class ProfileOpenCoroutine(
    private val profileClick: ProfileClickCoroutine
) : suspend (Context) -> Unit {

    override suspend fun invoke(context: Context) {
        openMobileLogin(
            profileClick.fragment.activity,
            profileClick.fragment.navigator(),
            profileClick.fragment.viewModelOf().userId,
            profileClick.fragment.viewModelOf().authCode,
            profileClick.fragment.viewModelOf()
        )
    }
}
