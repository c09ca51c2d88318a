package app.feature.me

import android.content.Context
import v.t.z_2

class MeShareCoroutine(val routine: MeClickRoutine17) {

    suspend operator fun invoke(context: Context) {
        z_2.j0(
            this.routine.fragment.activity,
            this.routine.fragment.navigator(),
            this.routine.fragment.viewModelOf().accountId,
            this.routine.fragment.mainViewModel.mobile,
            this.routine.fragment.mainViewModel
        )
    }

}
