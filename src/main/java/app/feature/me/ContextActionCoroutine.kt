package app.feature.me

import android.content.Context
import v.t.z_2

class ContextActionCoroutine(private val context: Context, private val fragment: MineFragment) {
    suspend fun run() {
        val activity = fragment.activity
        val nav = fragment.navigator()
        z_2.j0(
            activity,
            nav,
            fragment.viewModel.accountId,
            fragment.viewModel.mobile,
            fragment.viewModel
        )
    }
}
