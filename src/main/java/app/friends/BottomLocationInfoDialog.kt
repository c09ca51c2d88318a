/*
 * Shows a bottom dialog card for one tracked user, passed in as the "userInfo" argument, with
 * avatar, display name and latest address. Guest status, cached VIP status and whether the user is
 * the viewer decide whether the address is shown or masked behind VIP prompts. Clicks open a
 * VipDialog or pop the top fragment with a true result through the dialog host.
 */
package app.friends

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ids.ViewIds
import app.utils.click as OnClick
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import cn.obderel.gps.R
import app.care.ui.CareUserInfo
import app.core.BaseDialogFragment
import app.feature.MainViewModel
import app.feature.payment.VipDialog
import com.bumptech.glide.Glide
import lib.settings.SettingsHolder
import app.navigation.showDialog

class BottomLocationInfoDialog : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.friends_dialog_bottom_location_info

    /**
     * Read once when the dialog is built, so a VIP change while it is open is not picked up; a
     * null vip counts as not VIP.
     */
    private val vipEnabled: Boolean = SettingsHolder.vip?.isVip ?: false

    /**
     * Needs a "userInfo" Parcelable argument; without it the first access throws.
     */
    private val careUserInfo: CareUserInfo by lazy { requireArguments().getParcelable("userInfo")!! }

    private val viewModel: MainViewModel by activityViewModels()
    private val isTraceLocked: Boolean
        get() = viewModel.isGuest

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this)
            .load(careUserInfo.targetUserInfo.avatarUrl)
            .circleCrop()
            .into(avatar)
        val isSelf = careUserInfo.targetUserInfo.isSelf
        val remark = careUserInfo.targetUserInfo.remark
        // Own card gets a fixed label; otherwise a non-empty remark wins, and a null or empty
        // remark falls back to the nickname.
        nickname.text = when {
            isSelf -> "我自己"
            remark.isNullOrEmpty() -> careUserInfo.targetUserInfo.nickname
            else -> remark
        }
        // Other users' details stay locked unless the viewer is a VIP
        val isFollow = isTraceLocked.not() && vipEnabled.not() && careUserInfo.targetUserInfo.isSelf.not()
        // The VIP prompt and the trace button are never visible together.
        openVipContainer.isVisible = isFollow
        checkMoreTrace.isVisible = isFollow.not()
        address.text = if (isFollow) "待解锁" else careUserInfo.latestAddress
        openVipContainer?.OnClick {
            findDialogHost()?.let { it.showDialog(VipDialog()) }
        }
        openVip?.OnClick {
            findDialogHost()?.let { it.showDialog(VipDialog()) }
        }
        checkMoreTrace?.OnClick {
            findDialogHost()?.popTopFragmentWithResult(true)
        }
    }

    override fun releaseViews() {
    }

    // the card's views (the synthetic properties of the layout)
    private val avatar: ImageView get() = requireView().findViewById(ViewIds.avatar)
    /**
     * Each getter looks the view up again through requireView, so it throws before the view exists
     * or after it is destroyed.
     */
    private val nickname: TextView get() = requireView().findViewById(ViewIds.nickname)
    private val address: TextView get() = requireView().findViewById(ViewIds.address)
    private val openVipContainer: View get() = requireView().findViewById(ViewIds.openVipContainer)
    private val openVip: View get() = requireView().findViewById(ViewIds.openVip)
    private val checkMoreTrace: View get() = requireView().findViewById(ViewIds.checkMoreTrace)
}
