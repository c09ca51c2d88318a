package cn.obderel.gps.feature

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import app.care.ui.CareFragment
import app.feature.me.MineFragment
import app.feature.me.MobileLoginFragment
import app.feature.me.SettingFragment
import app.friends.MapFragment
import app.home.HomeFragment
import app.location.alert.AddPlaceFragment
import app.location.check.LocationCheckFragment
import app.navigation.FragmentNavigator
import app.testing.AppDriver
import app.testing.idleUntil
import app.testing.tap
import app.testing.type
import cn.obderel.gps.R
import cn.obderel.gps.widget.CusBottomBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After
    fun noSim() {
        System.clearProperty("onekey.phone")
    }

    @Test
    fun smsLoginReachesHomeWithItsBottomBar() {
        val app = AppDriver().startAndAgree().loginBySms("13800138000")
        val bar = app.home!!.requireView().findViewById<CusBottomBar>(R.id.bottomBar)
        assertEquals(5, bar.menus.size)
        assertEquals("13800138000", app.backend.state.users.values.single { it.phone != null }.phone)
    }

    @Test
    fun wrongCodeKeepsTheLoginPageWithTheServersMessage() {
        val app = AppDriver().startAndAgree()
        idleUntil { app.top is MobileLoginFragment }
        val page = app.top as MobileLoginFragment
        page.type(R.id.phoneEditText, "13800138000")
        page.tap(R.id.getSmsCode)
        idleUntil { app.backend.state.smsCodes.containsKey("13800138000") }
        page.type(R.id.smsCodeEditText, if (app.backend.state.smsCodes["13800138000"] == "0000") "1111" else "0000")
        page.requireView().findViewById<android.widget.CheckBox>(R.id.policyCheckBox).isChecked = true
        page.tap(R.id.login)
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(app.top is MobileLoginFragment)
    }

    @Test
    fun oneKeyLoginReachesHome() {
        System.setProperty("onekey.phone", "13900139000")
        val app = AppDriver().startAndAgree()
        idleUntil { app.home != null }
        assertTrue(app.backend.state.requests.contains("user/auth_phone_quick"))
        assertEquals("13900139000", app.backend.state.users.values.single { it.phone != null }.phone)
    }

    @Test
    fun eachTabOpensItsScreen() {
        val app = AppDriver().startAndAgree().loginBySms("13800138000")
        val home = app.home!!
        val bar = home.requireView().findViewById<CusBottomBar>(R.id.bottomBar)
        fun shown(): Fragment? = home.childFragmentManager.findFragmentById(R.id.container)
        idleUntil { shown() is MapFragment }
        for ((index, page) in listOf(1 to AddPlaceFragment::class.java, 3 to CareFragment::class.java, 4 to MineFragment::class.java, 0 to MapFragment::class.java)) {
            bar.setSelectItemIndex(index)
            idleUntil { page.isInstance(shown()) }
        }
        bar.setSelectItemIndex(2)
        idleUntil { app.top is LocationCheckFragment }
    }

    @Test
    fun logoutReturnsToPhoneLoginWithANewDeviceRegistration() {
        val app = AppDriver().startAndAgree().loginBySms("13800138000")
        val home = app.home!!
        home.requireView().findViewById<CusBottomBar>(R.id.bottomBar).setSelectItemIndex(4)
        idleUntil { home.childFragmentManager.findFragmentById(R.id.container) is MineFragment }
        (home.childFragmentManager.findFragmentById(R.id.container) as MineFragment).tap(R.id.setting)
        idleUntil(describe = app::describe) { app.top is SettingFragment }
        val settings = app.top!!.tag!!
        val registrations = app.backend.state.requests.count { it == "user/register_device" }
        (app.top as SettingFragment).tap(R.id.logout)
        idleUntil(describe = app::describe) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil(describe = app::describe) { app.top is MobileLoginFragment }
        assertEquals(registrations + 1, app.backend.state.requests.count { it == "user/register_device" })
        // the settings page it closed is done: nobody waits for it, and the navigator no longer knows its tag
        val navigator = app.activity.navigator as FragmentNavigator
        assertFalse((navigator.popDeferredMapLazy.value as Map<*, *>).containsKey(settings))
        assertEquals(emptyList<String>(), navigator.tagMap[SettingFragment::class.java.name].orEmpty())
    }
}
