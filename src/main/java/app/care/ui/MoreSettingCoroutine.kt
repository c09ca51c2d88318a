package app.care.ui

import android.os.Bundle
import app.core.PageFromReasonSetter
import app.core.intercept.PageInterceptor
import app.core.util.showDialog
import app.core.util.showDialogAwait
import app.core.util.showFragment
import app.feature.me.ModifyNameDialogFragment
import app.feature.me.UserInfo
import app.feature.payment.VipDialog
import app.location.UserLocationFragment

suspend fun CareFragment.moreSettingCoroutine(fragment: CareFragment, userInfo: UserInfo) {
    val action = fragment.navigator?.run {
        showDialogAwait(CareSettingFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putParcelable("userInfo", userInfo)
            }
        }) as String?
    }

    if (action == "modify_name") {
        if (!fragment.getCareViewModelOf().vipBlocked) {
            fragment.navigator?.showDialog(VipDialog())
            PageInterceptor.intercept(
                "vip_block_touch_off",
                PageFromReasonSetter("care_modify_name", "care_list")
            )
            return
        }
        fragment.navigator?.showDialogAwait(ModifyNameDialogFragment.factory.create(userInfo, true))
    }

    if (action == "add_place") {
        if (!fragment.getCareViewModelOf().vipBlocked) {
            fragment.navigator?.showDialog(VipDialog())
            PageInterceptor.intercept(
                "vip_block_touch_off",
                PageFromReasonSetter("set_alert_place", "care_list")
            )
            return
        }
        fragment.navigator?.showFragment(UserLocationFragment.newInstance(userInfo))
    }

    if (action == "remove_friend_ship") {
        fragment.navigator?.showDialogAwait(RemoveCareUserDialog().apply {
            arguments = (arguments ?: Bundle()).apply {
                putParcelable("userInfo", userInfo)
            }
        })
    }
    fragment.getUserViewModelOf().loadCareList()
}
