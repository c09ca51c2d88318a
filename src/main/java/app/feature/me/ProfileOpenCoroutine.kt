package app.feature.me

import android.content.Context
import v.t.z_2

class ProfileOpenCoroutine(
    private val profileClick: ProfileClickCoroutine
) : suspend (Context) -> Unit {

    override suspend fun invoke(context: Context) {
        z_2.j0(
            profileClick.fragment.activity,
            profileClick.fragment.baseActivity(),
            profileClick.fragment.viewModel.accountId,
            profileClick.fragment.getViewModel().accountToken,
            profileClick.fragment.getViewModel()
        )
    }
}
