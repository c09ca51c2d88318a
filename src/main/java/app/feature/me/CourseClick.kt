/*
 * Handles taps on the course entry: each view read from the actor's channel opens the course URL
 * as a page in a dialog titled with the tutorial text, one click at a time.
 */
package app.feature.me

import android.view.View
import android.widget.TextView
import base.app.framework.ui.page.PageFragment
import cn.obderel.gps.R
import app.navigation.showDialog
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

class CourseClick(private val view: View, private val enabled: Boolean, private val fragment: MineFragment) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            // A view that is not a TextView throws ClassCastException here, which ends the loop.
            val textView = clicked as TextView
            fragment.navigator?.showDialog(
                PageFragment.pageOf(textView.context.getString(R.string.course_url), fragment.getString(R.string.tutorial))
            )
            // 延迟 500 毫秒后恢复可点击
            delay(500L)
            if (enabled) view.isClickable = true
        }
    }
}
