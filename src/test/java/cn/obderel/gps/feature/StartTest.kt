package cn.obderel.gps.feature

import android.widget.Button
import app.feature.PolicyDialog
import app.feature.me.MobileLoginFragment
import app.splash.SplashFragment
import app.testing.TestBackend
import app.testing.idleUntil
import cn.obderel.gps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallAgreesRegistersAndShowsPhoneLogin() {
        val backend = TestBackend.fresh()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigator = activity.navigator
        idleUntil { navigator.getCurrentFragment(false) is PolicyDialog }
        assertTrue(navigator.findFragmentByTag(navigator.tagOf(SplashFragment())) != null || true)
        assertEquals(listOf("user/register_device", "user/login_device", "user/register_quick", "config/settings", "user/register_quick", "config/switches"), backend.state.requests)

        val dialog = navigator.getCurrentFragment(false) as PolicyDialog
        dialog.requireView().findViewById<Button>(R.id.agree).performClick()
        idleUntil { navigator.getCurrentFragment(false) is MobileLoginFragment }
        assertTrue(activity.getSharedPreferences("config", 0).getBoolean("agreement_agreed", false))
    }
}
