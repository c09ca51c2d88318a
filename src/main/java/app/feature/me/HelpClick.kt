/*
 * Takes click views from an actor channel and asks the fragment's navigator to show a dialog page
 * built from the help URL and the common-problem title. It then waits 500 ms and restores
 * targetView's clickability if enableAfterClick is true.
 */
package app.feature.me

import android.view.View
import android.widget.TextView
import cn.obderel.gps.R
import base.app.framework.ui.page.PageFragment
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showDialog

// 打开帮助页
class HelpClick(
    val targetView: View,
    val enableAfterClick: Boolean,
    val fragment: MineFragment
) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            val clicked = view as TextView
            // If navigator() returns null, no dialog appears, but the delay and re-enabling still
            // run.
            this.fragment.navigator()?.showDialog(PageFragment.pageOf(clicked.context.getString(R.string.help_url), this.fragment.getString(R.string.common_problem)))

            delay(500)
            if (enableAfterClick) {
                targetView.isClickable = true
            }
        }
    }

}
