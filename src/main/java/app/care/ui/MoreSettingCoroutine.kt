/*
 * Opens the care settings dialog for one user and acts on the string it returns. Renaming and
 * adding a place both need isBound; otherwise the VIP dialog is shown, a "vip_block_touch_off"
 * interception is logged and the function stops. Removal opens a confirmation dialog.
 */
package app.care.ui

import android.os.Bundle
import app.core.PageFromReasonSetter
import app.base.interceptor.Interceptors as PageInterceptor
import app.navigation.showDialog
import app.navigation.showDialogAwait
import app.navigation.showFragment
import app.feature.me.ModifyNameDialogFragment
import app.feature.me.UserInfo
import app.feature.payment.VipDialog
import app.location.LocationListFragment as UserLocationFragment

suspend fun CareFragment.moreSetting(userInfo: UserInfo, fragment: CareFragment = this) {
    // The dialog result must be a String or null, since any other type makes this cast throw.
    // action is null when there is no navigator.
    val action = fragment.navigator?.run {
        showDialogAwait(CareSettingFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putParcelable("userInfo", userInfo)
            }
        }) as String?
    }

    if (action == "modify_name") {
        if (!fragment.viewModelOf().isBound) {
            fragment.navigator?.showDialog(VipDialog())
            PageInterceptor.intercept(
                "vip_block_touch_off",
                PageFromReasonSetter("care_modify_name", "care_list")
            )
            // Returning here skips the care list reload at the end.
            return
        }
        fragment.navigator?.showDialogAwait(ModifyNameDialogFragment.newInstance(userInfo, true))
    }

    if (action == "add_place") {
        if (!fragment.viewModelOf().isBound) {
            fragment.navigator?.showDialog(VipDialog())
            PageInterceptor.intercept(
                "vip_block_touch_off",
                PageFromReasonSetter("set_alert_place", "care_list")
            )
            return
        }
        fragment.navigator?.showFragment(UserLocationFragment.newInstance(userInfo))
    }

    // The confirmation dialog gets the same "userInfo" argument as the settings dialog.
    if (action == "remove_friend_ship") {
        fragment.navigator?.showDialogAwait(RemoveCareUserDialog().apply {
            arguments = (arguments ?: Bundle()).apply {
                putParcelable("userInfo", userInfo)
            }
        })
    }
    // Runs after any action, including null or an unknown string, unless an isBound gate returned
    // early.
    fragment.getUserViewModelOf().loadCareList()
}
