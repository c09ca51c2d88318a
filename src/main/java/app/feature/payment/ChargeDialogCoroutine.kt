package app.feature.payment

import android.content.Context
import app.base.interceptor.Interceptors
import core.common.analytics.PageType as DisplayType
import core.common.analytics.EventType as Page

class ChargeDialogCoroutine : suspend (Context) -> Unit {
    override suspend fun invoke(context: Context) {
        Interceptors.intercept(
            "view_charge",
            AnalyticsParamsSetter(Page.Vip, DisplayType.Dialog, "charge")
        )
    }
}
