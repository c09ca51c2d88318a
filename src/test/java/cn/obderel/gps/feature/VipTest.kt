package cn.obderel.gps.feature

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import app.checkout.beifubao.BeifubaoCheckoutFragment
import app.feature.me.MineFragment
import app.feature.payment.PaymentResultFragment
import app.feature.payment.VipDialog
import app.feature.payment.VipFragment
import app.location.check.LocationCheckDialog
import app.location.check.LocationCheckFragment
import app.payment.alipay.WebPageFragment
import app.testing.AppDriver
import app.testing.idleUntil
import app.testing.tap
import app.testing.textOf
import app.testing.type
import cn.obderel.gps.R
import cn.obderel.gps.widget.CusBottomBar
import core.common.ui.web.WebDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class VipTest {
    private val me = "13800138000"
    private val other = "13900139000"

    private fun AppDriver.tab(index: Int) = home!!.requireView().findViewById<CusBottomBar>(R.id.bottomBar).setSelectItemIndex(index)

    private fun AppDriver.mePage(): MineFragment {
        tab(4)
        idleUntil { home!!.childFragmentManager.findFragmentById(R.id.container) is MineFragment }
        return home!!.childFragmentManager.findFragmentById(R.id.container) as MineFragment
    }

    /** The VIP page from the Me page, with the policy box ticked. */
    private fun AppDriver.vipPage(): VipFragment {
        mePage().tap(R.id.vipChargeContainer)
        idleUntil(describe = ::describe) { top is VipFragment }
        return (top as VipFragment).also { it.requireView().findViewById<CheckBox>(R.id.policyCheckBox).isChecked = true }
    }

    /** What the checkout page's buttons do through the bridge the page was given: hand [code] to the app. */
    private fun WebDialogFragment.finishFromPage(code: Int) {
        val bridge = shadowOf(requireView().findViewById<WebView>(R.id.webView)).getJavascriptInterface("AppBridge")
        bridge.javaClass.getMethod("finish", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(bridge, code)
    }

    private fun WebDialogFragment.loadedUrl(): String = shadowOf(requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl

    @Test
    fun choosingAPlanAndPayingByAlipayShowsTheCheckoutPageThenTheUnpaidResult() {
        val uncaught = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val handler = mainThread.uncaughtExceptionHandler
        mainThread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        val app = AppDriver().startAndAgree().loginBySms(me)
        val vip = app.vipPage()
        val month = vip.commoditiesOf()[0]
        idleUntil { month.isClickable }
        month.performClick()
        vip.tap(R.id.aliPayButton)
        idleUntil(describe = app::describe) { app.top is WebPageFragment }
        val order = app.backend.state.orders.values.single()
        assertEquals("vip_month" to "alipay", order.product to order.method)
        val checkout = app.top as WebPageFragment
        val page = URL(checkout.loadedUrl()).readText()
        assertTrue(page, page.contains(order.sn))
        checkout.finishFromPage(1)
        idleUntil(describe = app::describe) { app.top is PaymentResultFragment }
        idleUntil(describe = app::describe) { app.top is VipFragment && ShadowToast.getTextOfLatestToast() == "操作失败，请稍后重试" }
        assertTrue(app.backend.state.requests.contains("shop/order_query"))
        mainThread.uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun theOffersCountdownShowsTheTimeLeft() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val vip = app.vipPage()
        val labels = vip.commoditiesOf().map { it.findViewById<TextView>(R.id.promotionTextView) }
        idleUntil { labels.any { it.isShown && it.text.matches(Regex("(59|60):\\d\\d")) } }
    }

    @Test
    fun anOrderTheTestMarksPaidTurnsTheMePageToVipAndOpensThePhoneCheck() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        app.backend.state.newUser().phone = other
        app.vipPage().tap(R.id.aliPayButton)
        idleUntil(describe = app::describe) { app.top is WebPageFragment }
        val order = app.backend.state.orders.values.single()
        app.backend.state.markPaid(order.sn)
        (app.top as WebPageFragment).finishFromPage(1)
        idleUntil(describe = app::describe) { ShadowToast.getTextOfLatestToast() == "开通成功" && app.top !is VipFragment }
        val mePage = app.mePage()
        idleUntil { mePage.requireView().findViewById<View>(R.id.vipInfoContainer).visibility == View.VISIBLE }
        assertEquals(View.GONE, mePage.requireView().findViewById<View>(R.id.vipChargeContainer).visibility)
        val expiry = Date(System.currentTimeMillis() + order.days * 86_400_000L)
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(expiry) + "到期", mePage.textOf(R.id.vipRemindTimes))
        // the phone check, behind the VIP gate before, now goes on to its request
        app.tab(2)
        idleUntil(describe = app::describe) { app.top is LocationCheckFragment }
        (app.top as LocationCheckFragment).run { type(R.id.phoneEditText, other); tap(R.id.checkLocation) }
        idleUntil(describe = app::describe) { app.top is LocationCheckDialog }
        (app.top as LocationCheckDialog).tap(R.id.agree)
        idleUntil { app.backend.state.careRequests.isNotEmpty() }
    }

    @Test
    fun aVipGateOpensTheVipDialogWhosePayButtonWantsThePolicyBox() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        app.tab(2)
        idleUntil(describe = app::describe) { app.top is LocationCheckFragment }
        (app.top as LocationCheckFragment).run { type(R.id.phoneEditText, other); tap(R.id.checkLocation) }
        idleUntil(describe = app::describe) { app.top is VipDialog }
        val dialog = app.top as VipDialog
        dialog.tap(R.id.aliPayButton)
        idleUntil { ShadowToast.getTextOfLatestToast() == "请先阅读并勾选同意相关协议" }
        assertTrue(app.backend.state.orders.isEmpty())
        dialog.requireView().findViewById<CheckBox>(R.id.policyCheckBox).isChecked = true
        dialog.tap(R.id.aliPayButton)
        idleUntil(describe = app::describe) { app.top is WebPageFragment }
        (app.top as WebPageFragment).finishFromPage(0)
        idleUntil(describe = app::describe) { app.top is VipDialog }
        assertFalse(app.backend.state.requests.contains("shop/order_query"))
    }

    @Test
    fun beifubaoOpensItsCheckoutWithTheServersRefererAndReportsAFailedPayment() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        app.vipPage().tap(R.id.payfubaoWxButton)
        idleUntil(describe = app::describe) { app.top is BeifubaoCheckoutFragment }
        val checkout = app.top as BeifubaoCheckoutFragment
        val web = shadowOf(checkout.requireView().findViewById<WebView>(R.id.webView))
        val order = app.backend.state.orders.values.single()
        assertEquals("beifubao", order.method)
        assertTrue(web.lastLoadedUrl.endsWith("order_sn=" + order.sn))
        assertEquals(mapOf("Referer" to "https://localhost:${app.backend.port()}/shop/beifubao"), web.lastAdditionalHttpHeaders)
        checkout.finishFromPage(2)
        idleUntil(describe = app::describe) { app.top is VipFragment && ShadowToast.getTextOfLatestToast() == "Payment failed" }
    }

    @Test
    fun theFreeTrialOrdersTheFreePlanByWeChatPayWhichWantsTheWeChatApp() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val mePage = app.mePage()
        idleUntil { mePage.requireView().findViewById<View>(R.id.freeTrail).visibility == View.VISIBLE }
        mePage.tap(R.id.freeTrail)
        idleUntil(describe = app::describe) { ShadowToast.getTextOfLatestToast() == "无法打开微信支付，请确认已安装微信" }
        val order = app.backend.state.orders.values.single()
        assertEquals("vip_trial" to "wxpay", order.product to order.method)
    }
}
