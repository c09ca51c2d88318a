/*
 * Shows the VIP dialog and logs a "vip_block_touch_off" interception from "care_list" with
 * "view_some_one_trace", the same gate moreSetting uses for its own actions.
 */
package app.care.ui

import app.core.PageFromReasonSetter
import app.base.interceptor.Interceptors as PageInterceptor
import app.navigation.showDialog
import app.feature.payment.VipDialog

suspend inline fun CareFragment.vipBlock(fragment: CareFragment = this) {
    fragment.navigator?.showDialog(VipDialog())
    PageInterceptor.intercept(
        "vip_block_touch_off",
        PageFromReasonSetter("view_some_one_trace", "care_list")
    )
}
