package app.feature.me

import android.view.View
import app.feature.me.MineFragment as MeFragment
import android.widget.TextView
import cn.obderel.gps.R
import base.app.framework.ui.page.PageFragment
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showDialog as Q

// 打开帮助页
class MeClickRoutine19(
    val targetView: View,
    val enableAfterClick: Boolean,
    val fragment: MeFragment
) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            val clicked = view as TextView
            this.fragment.navigator()?.Q(PageFragment.pageOf(clicked.context.getString(R.string.help_url), this.fragment.getString(2131820702)))

            delay(500)
            if (enableAfterClick) {
                targetView.isClickable = true
            }
        }
    }

}
