/*
 * Opens mobile login with the fragment held by the given ShareClick, passing its activity, its
 * navigator, and its view model along with that model's userId and authCode.
 */
package app.feature.me

import android.content.Context
import app.util.openMobileLogin

class ShareLoginCoroutine(val routine: ShareClick) {

    suspend operator fun invoke(context: Context) {
        openMobileLogin(
            this.routine.fragment.activity,
            this.routine.fragment.navigator(),
            this.routine.fragment.viewModelOf().userId,
            this.routine.fragment.viewModelOf().authCode,
            this.routine.fragment.viewModelOf()
        )
    }

}
