package app.friends

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.R
import app.care.ui.CareUserInfo
import app.core.BaseDialogFragment
import app.feature.MainViewModel
import app.feature.payment.VipDialog
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.friends_dialog_bottom_location_info.*
import lib.common.framework.settings.SettingsHolder
import util.dialog.ext.showDialog

class BottomLocationInfoDialog : BaseDialogFragment() {

    override val layoutId: Int = R.layout.friends_dialog_bottom_location_info

    private val vipEnabled: Boolean = SettingsHolder.vip?.isVip ?: false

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
            .c()
            .into(avatar)
        val isSelf = careUserInfo.targetUserInfo.isSelf
        val remark = careUserInfo.targetUserInfo.remark
        nickname.text = when {
            isSelf -> "我自己"
            remark.isNullOrEmpty() -> careUserInfo.targetUserInfo.nickname
            else -> remark
        }
        // Other users' details stay locked unless the viewer is a VIP
        val isFollow = isTraceLocked.not() && vipEnabled.not() && careUserInfo.targetUserInfo.isSelf.not()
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
            findDialogHost()?.sendResult(true)
        }
    }
}
