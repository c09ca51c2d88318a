/*
 * Handles each view received on an actor channel as a picked VipSpecView: stores it in the shared
 * ref and on the fragment, refreshes selection across the commodity flow's children, then
 * re-enables the clicked view after a pause.
 */
package app.feature.payment

import app.ids.ViewIds
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ActorScope
import androidx.core.view.children
import android.content.Context
import android.view.View
import kotlin.jvm.internal.Ref

class CommodityFlowCoroutine(
    private val collector: ActorScope<View>,
    private val clickView: View,
    private val clickable: Boolean,
    private val fragment: VipFragment,
    private val context: Context,
    private val flag: Ref.BooleanRef,
    private val selectedRef: Ref.ObjectRef<VipSpecView?>,
) {
    suspend fun invokeSuspend() {
        for (item in collector.channel) {
            // Any other View type on the channel throws ClassCastException and ends the loop.
            val child = item as VipSpecView
            selectedRef.element = child
            fragment.selectedSpec = child.vipSpec
            val flowLayout = fragment.findCachedViewById<FlowLayout>(ViewIds.commodityFlow)
            // A missing layout yields an empty list, so updateSelection still runs.
            val children = flowLayout?.children?.toList().orEmpty()
            fragment.updateSelection(child, children)
            delay(500)
            if (clickable) {
                clickView.isClickable = true
            }
        }
    }
}
