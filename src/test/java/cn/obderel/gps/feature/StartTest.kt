package cn.obderel.gps.feature

import app.feature.PolicyDialog
import app.feature.camouflage.CamouflageFragment
import app.feature.me.MobileLoginFragment
import app.testing.AppDriver
import app.testing.idleUntil
import app.testing.tap
import app.testing.textOf
import cn.obderel.gps.R
import android.os.Looper
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallAgreesRegistersAndShowsPhoneLogin() {
        val app = AppDriver().start()
        idleUntil(describe = app::describe) { app.top is PolicyDialog }
        assertEquals(
            listOf("user/register_device", "user/login_device", "user/register_quick", "config/settings", "user/register_quick", "config/switches"),
            app.backend.state.requests
        )
        (app.top as PolicyDialog).tap(R.id.agree)
        idleUntil(describe = app::describe) { app.top is MobileLoginFragment }
        assertTrue(app.activity.getSharedPreferences("config", 0).getBoolean("agreement_agreed", false))
        // only the splash is under the phone-login page: Back leaves the app
        app.activity.onBackPressed()
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun secondStartWithTheStoredSessionSkipsRegistration() {
        val first = AppDriver().startAndAgree()
        idleUntil { first.top is MobileLoginFragment }
        first.activity.finish()
        val second = AppDriver(first.backend).start()
        idleUntil(describe = second::describe) { second.top is MobileLoginFragment }
        assertEquals(1, second.backend.state.requests.count { it == "user/register_device" })
    }

    @Test
    fun refusedRegistrationShowsTheServersError() {
        val backend = app.testing.TestBackend.fresh().apply { state.registrationClosed = true }
        // the app leaves a second later (AppUtils.exitApp ends the process): the clock is held still, frames too (each one
        // advances it), and the test closes the app before
        ShadowChoreographer.setPaused(true)
        val app = AppDriver(backend).start()
        val end = System.currentTimeMillis() + 20_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        app.controller.pause().stop().destroy()
        assertEquals("暂停注册，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertFalse(backend.state.requests.contains("user/login_device"))
    }

    @Test
    fun camouflageStartShowsTheCalculatorThatComputes() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("camouflage_enable", true).commit()
        val app = AppDriver().startAndAgree()
        app.loginBySms("13800138000")
        app.activity.finish()
        val second = AppDriver(app.backend).start()
        idleUntil(describe = second::describe) { second.top is CamouflageFragment }
        val calculator = second.top as CamouflageFragment
        fun press(vararg ids: Int) = ids.forEach {
            calculator.tap(it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        press(R.id.btn_1, R.id.btn_2, R.id.btn_dot, R.id.btn_5, R.id.btn_mul, R.id.btn_4, R.id.btn_eq)
        assertEquals("50", calculator.textOf(R.id.editText))
        press(R.id.btn_clear, R.id.btn_7, R.id.btn_div, R.id.btn_0, R.id.btn_eq)
        assertEquals("错误", calculator.textOf(R.id.editText))
    }
}
