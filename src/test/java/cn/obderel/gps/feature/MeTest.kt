package cn.obderel.gps.feature

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.feature.device.brand.DeviceBrandDialog
import app.feature.me.AccountSettingFragment
import app.feature.me.DestructAccountFragment
import app.feature.me.MineFragment
import app.feature.me.MobileLoginFragment
import app.feature.me.ModifyNameDialogFragment
import app.feature.me.SettingFragment
import app.feature.payment.VipFragment
import app.feature.trace.TraceFragment
import app.home.HomeFragment
import app.location.check.LocationCheckFragment
import app.testing.AppDriver
import app.testing.assertClosed
import app.testing.clickActors
import app.testing.idleUntil
import app.testing.tap
import app.testing.textOf
import app.testing.type
import base.app.framework.ui.page.PageFragment
import cn.obderel.gps.R
import cn.obderel.gps.feature.me.customerservice.ChatActivity
import cn.obderel.gps.widget.CusBottomBar
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MeTest {
    private val me = "13800138000"

    private fun AppDriver.mePage(): MineFragment {
        home!!.requireView().findViewById<CusBottomBar>(R.id.bottomBar).setSelectItemIndex(4)
        idleUntil { home!!.childFragmentManager.findFragmentById(R.id.container) is MineFragment }
        return home!!.childFragmentManager.findFragmentById(R.id.container) as MineFragment
    }

    private fun AppDriver.accountPage(): AccountSettingFragment {
        mePage().tap(R.id.avatar)
        idleUntil(describe = ::describe) { top is AccountSettingFragment }
        return top as AccountSettingFragment
    }

    private fun AppDriver.destructPage(): DestructAccountFragment {
        mePage().tap(R.id.setting)
        idleUntil(describe = ::describe) { top is SettingFragment }
        (top as SettingFragment).tap(R.id.destructAccount)
        idleUntil(describe = ::describe) { top is DestructAccountFragment }
        return top as DestructAccountFragment
    }

    private fun pressDialogButton(which: Int) {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
    }

    @Test
    fun backOnSettingsReturnsToTheMeTabAndBackOnHomeKeepsIt() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        app.mePage().tap(R.id.setting)
        idleUntil(describe = app::describe) { app.top is SettingFragment }
        app.activity.onBackPressed()
        idleUntil(describe = app::describe) { app.top is HomeFragment }
        assertTrue(app.home!!.childFragmentManager.findFragmentById(R.id.container) is MineFragment)
        app.activity.onBackPressed()
        assertTrue(app.top is HomeFragment && !app.activity.isFinishing)
    }

    @Test
    fun theAccountAndSettingsPagesEndTheirClickActorsWithTheirViews() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val account = app.accountPage().clickActors(R.id.save, R.id.logoutForver)
        app.activity.onBackPressed()
        idleUntil(describe = app::describe) { app.top is HomeFragment }
        assertClosed(account)
        app.mePage().tap(R.id.setting)
        idleUntil(describe = app::describe) { app.top is SettingFragment }
        val settings = (app.top as SettingFragment).clickActors(R.id.userAgreement, R.id.privacyPolicy, R.id.customService,
            R.id.accountSetting, R.id.batterySetting, R.id.logout, R.id.destructAccount, R.id.exitApp)
        app.activity.onBackPressed()
        idleUntil(describe = app::describe) { app.top is HomeFragment }
        assertClosed(settings)
    }

    @Test
    fun changedNicknameShowsOnTheMePage() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val page = app.accountPage()
        idleUntil { page.textOf(R.id.nicknameEditText).isNotEmpty() }
        page.type(R.id.nicknameEditText, "老王")
        page.tap(R.id.save)
        idleUntil(describe = app::describe) { app.top !is AccountSettingFragment }
        idleUntil { app.mePage().textOf(R.id.userName) == "老王" }
        assertEquals("老王", app.backend.state.userByPhone(me).nickname)
        assertEquals("138****8000", app.mePage().textOf(R.id.phoneNumber))
        assertEquals("ID:${app.backend.state.userByPhone(me).id}", app.mePage().textOf(R.id.userIdText))
    }

    @Test
    fun emptyNicknameIsRefusedWithTheServersMessage() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val page = app.accountPage()
        page.type(R.id.nicknameEditText, " ")
        page.tap(R.id.save)
        idleUntil { ShadowToast.getTextOfLatestToast() == "昵称不能为空" }
        assertTrue(app.top is AccountSettingFragment)
    }

    @Test
    fun pickedAvatarIsUploadedAndItsUrlStored() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val page = app.accountPage()
        page.tap(R.id.avatar)
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        // the picker answers with a content Uri of the chosen image
        val image = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/42")
        shadowOf(app.activity.contentResolver).registerInputStream(uri, image.inputStream())
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idleUntil(describe = app::describe) { ShadowToast.getTextOfLatestToast() == "头像修改成功" }
        val avatar = app.backend.state.userByPhone(me).avatar
        assertArrayEquals(image, java.net.URL(avatar).readBytes())
        // the Me page's profile follows
        idleUntil { page.viewModelOf().userInfoResult.value?.avatarUrl == avatar }
    }

    @Test
    fun deletingTheAccountLandsOnPhoneLoginWithTheUserGone() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val page = app.destructPage()
        page.requireView().findViewById<CheckBox>(R.id.policyCheckBox).isChecked = true
        page.tap(R.id.destroyButton)
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        idleUntil(describe = app::describe) { app.top is MobileLoginFragment }
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        assertNull(app.backend.state.userByPhone(me))
    }

    @Test
    fun deletingWithoutThePolicyBoxShowsTheTip() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        app.destructPage().tap(R.id.destroyButton)
        idleUntil { ShadowToast.getTextOfLatestToast() == "请先阅读并勾选同意《用户协议》和《隐私政策》" }
        assertTrue(app.top is DestructAccountFragment)
        assertTrue(app.backend.state.userByPhone(me) != null && "user/remove" !in app.backend.state.requests)
    }

    private fun AppDriver.opens(from: () -> Fragment, id: Int, back: () -> Boolean, shown: (Fragment?) -> Boolean) {
        from().tap(id)
        idleUntil(describe = ::describe) { shown(top) }
        activity.navigator.popTopFragment()
        idleUntil(describe = ::describe, condition = back)
    }

    private fun Fragment?.url() = (this as? PageFragment)?.arguments?.getString("url")

    private fun AppDriver.chatStarted() =
        shadowOf(activity).nextStartedActivity?.component?.className == ChatActivity::class.java.name

    @Test
    fun everyMeControlLeadsWhereItsHandlerSays() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val pages = listOf(
            R.id.checkTALocation to LocationCheckFragment::class.java, R.id.avatar to AccountSettingFragment::class.java,
            R.id.vipChargeContainer to VipFragment::class.java, R.id.unlockVip to VipFragment::class.java,
            R.id.vipInfoContainer to VipFragment::class.java, R.id.recharge to VipFragment::class.java,
            R.id.userInfoContainer to ModifyNameDialogFragment::class.java, R.id.myTrace to TraceFragment::class.java,
            R.id.setting to SettingFragment::class.java)
        for ((id, page) in pages) app.opens({ app.mePage() }, id, { app.top is HomeFragment }) { page.isInstance(it) }
        app.opens({ app.mePage() }, R.id.commonHelp, { app.top is HomeFragment }) { it.url() == "https://help.example/wnx-faq-templates/faq/index.html" }
        app.opens({ app.mePage() }, R.id.course, { app.top is HomeFragment }) { it.url() == "https://help.example/novel-help/index.html" }
        app.mePage().tap(R.id.customService)
        idleUntil { app.chatStarted() }
        app.mePage().tap(R.id.shareTo) // WeChat share: with no WeChat app nothing opens
        idleUntil { app.mePage().requireView().findViewById<android.view.View>(R.id.shareTo).isClickable }
        assertTrue(app.top is HomeFragment)
    }

    @Test
    fun everySettingsControlLeadsWhereItsHandlerSays() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        app.mePage().tap(R.id.setting)
        idleUntil(describe = app::describe) { app.top is SettingFragment }
        val settings = app.top as SettingFragment
        val host = "https://localhost:${app.backend.port()}"
        val onSettings = { app.top is SettingFragment }
        app.opens({ settings }, R.id.userAgreement, onSettings) { it.url() == "$host/page/agreement" }
        app.opens({ settings }, R.id.privacyPolicy, onSettings) { it.url() == "$host/page/privacy" }
        app.opens({ settings }, R.id.accountSetting, onSettings) { it is AccountSettingFragment }
        app.opens({ settings }, R.id.batterySetting, onSettings) { it is DeviceBrandDialog }
        app.opens({ settings }, R.id.destructAccount, onSettings) { it is DestructAccountFragment }
        settings.tap(R.id.customService)
        idleUntil { app.chatStarted() }
        // exit asks first (its confirm ends the process, so the test cancels)
        settings.tap(R.id.exitApp)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertTrue(message.toString(), message.contains("完全退出后将不会再记录您经过的位置"))
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE)
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertTrue(app.top is SettingFragment)
    }

    @Test
    fun theAccountPagesLogoutDialogDeletesTheAccountByItsNeutralButton() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        app.accountPage().tap(R.id.logoutForver)
        pressDialogButton(DialogInterface.BUTTON_NEUTRAL)
        idleUntil(describe = app::describe) { app.top is MobileLoginFragment }
        // the page's profile observer then toasts its "no profile" message as the session is cleared
        assertTrue(ShadowToast.showedToast("账号已注销"))
        assertNull(app.backend.state.userByPhone(me))
    }

    @Test
    fun theLogoutOnlyLinkKeepsTheAccount() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val link = app.destructPage().requireView().findViewById<TextView>(R.id.logoutTextView)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        idleUntil(describe = app::describe) { app.top is MobileLoginFragment }
        assertTrue(app.backend.state.userByPhone(me) != null && "user/remove" !in app.backend.state.requests)
    }
}
