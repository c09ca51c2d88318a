package app.feature.payment

import android.content.Context
import app.analytics.Analytics
import app.analytics.Param
import app.analytics.Screen

// Logs that the charge page of the VIP screen was viewed.
class ViewChargeLogJob : suspend (Context) -> Unit {

  override suspend fun invoke(context: Context) {
    Analytics.track("view_charge", AnalyticsParamsSetter(Screen.Vip, Param.Page, "charge"))
  }
}
