package app.feature.me

import android.view.View
import android.widget.TextView
import base.app.framework.ui.page.PageFragment
import cn.obderel.gps.R
import app.navigation.showDialog as Q
import kotlinx.coroutines.channels.ActorScope as g_2
import kotlinx.coroutines.delay

class CourseClick(private val view: View, private val enabled: Boolean, private val fragment: MineFragment) {
    suspend operator fun invoke(scope: g_2<View>) {
        for (clicked in scope.channel) {
            val textView = clicked as TextView
            fragment.navigator?.Q(
                PageFragment.pageOf(textView.context.getString(R.string.course_url), fragment.getString(2131821043))
            )
            // 延迟 500 毫秒后恢复可点击
            delay(500L)
            if (enabled) view.isClickable = true
        }
    }
}
