package app.gps.core.widget

import android.view.View
import cn.obderel.gps.widget.CusBottomBar
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

/** Selects [item] in [bar] for each click of its [view]; the view is clickable again after 500 ms. */
class MenuItemAction(
    private val view: View,
    private val clickableAfter: Boolean,
    private val unused: Any?,
    private val item: BottomMenuItem,
    private val index: Int,
    private val bar: CusBottomBar
) : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            bar.setSelectItem(item)
            delay(500)
            if (clickableAfter) view.isClickable = true
        }
    }
}
