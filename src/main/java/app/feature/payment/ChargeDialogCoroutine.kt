/*
 * When invoked, reports a charge dialog view by passing the "view_charge" key and Vip, Dialog and
 * "charge" analytics parameters to Interceptors.
 */
package app.feature.payment

import android.content.Context
import app.base.interceptor.Interceptors
import core.common.analytics.PageType
import core.common.analytics.EventType

class ChargeDialogCoroutine : suspend (Context) -> Unit {
    override suspend fun invoke(context: Context) {
        Interceptors.intercept(
            "view_charge",
            AnalyticsParamsSetter(EventType.Vip, PageType.Dialog, "charge")
        )
    }
}
