/*
 * Suspend callback taking a Context, which it never uses. It only records a "vip_block_touch_off"
 * intercept tagged with the share source and the location-check page.
 */
package app.location.check

import android.content.Context
import app.base.interceptor.Interceptors
import app.core.PageFromReasonSetter

class ShareToContextCoroutine() : suspend (Context) -> Unit {

    override suspend operator fun invoke(context: Context) {
        Interceptors.intercept(
            "vip_block_touch_off",
            PageFromReasonSetter(
                "wx_share_to",
                "check_location_page"
            )
        )
    }

}
