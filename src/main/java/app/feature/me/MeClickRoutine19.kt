package app.feature.me

import android.view.View
import android.widget.TextView
import app.R
import app.base.web.WebDirections
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import t.a.a.Q

// 打开帮助页
class MeClickRoutine19(
    val targetView: View,
    val enableAfterClick: Boolean,
    val fragment: MeFragment
) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            val clicked = view as TextView
            this.fragment.navigator()?.Q(WebDirections.actionToWeb(clicked.context.getString(R.string.help_url), this.fragment.getString(2131820702)))

            delay(500)
            if (enableAfterClick) {
                targetView.isClickable = true
            }
        }
    }

}
