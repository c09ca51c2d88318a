package app.feature.payment

import android.content.Context
import common.base.core.analytics.Analytics
import common.base.core.analytics.DisplayType
import common.base.core.analytics.Page

class ChargeDialogCoroutine : suspend (Context) -> Unit {
    override suspend fun invoke(context: Context) {
        Analytics.instance.logEvent(
            "view_charge",
            AnalyticsParamsSetter(Page.Vip, DisplayType.Dialog, "charge")
        )
    }
}
