package app.feature

import android.os.Bundle
import android.view.View
import android.widget.Button
import cn.obderel.gps.R
import app.ids.ViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import app.core.BaseDialogFragment
import app.util.closeOnDestroy

class PermissionRequestDialog : BaseDialogFragment() {
    override fun getTheme() = R.style.ThemeOverlay_MaterialComponents_Dialog
    override fun getLayoutId(): Int = R.layout.fragment_permission_request
    override fun releaseViews() {
        // views are looked up directly, nothing is cached
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        val permissionOpen = this.view?.findViewById<Button>(ViewIds.open) ?: return
        val clickChannel = GlobalScope.actor<Button>(Dispatchers.Main, capacity = Channel.CONFLATED) {
            for (button in channel) {
                findDialogHost()?.popFragmentWithResult(this@PermissionRequestDialog,true)
                delay(500)
                permissionOpen.isClickable = true
            }
        }
        viewLifecycleOwner.closeOnDestroy(clickChannel)
        permissionOpen.setOnClickListener {
            permissionOpen.isClickable = false
            clickChannel.offer(permissionOpen)
        }
    }
}
