/*
 * Opens mobile login for a MineFragment, passing its activity, its navigator and the shared
 * MainViewModel together with that model's userId and authCode.
 */
package app.feature.me

import android.content.Context
import app.util.openMobileLogin

class OpenLoginCoroutine(private val context: Context, private val fragment: MineFragment) {
    suspend fun run() {
        val activity = fragment.activity
        val nav = fragment.navigator()
        openMobileLogin(
            activity,
            nav,
            fragment.viewModel.userId,
            fragment.viewModel.authCode,
            fragment.viewModel
        )
    }
}
