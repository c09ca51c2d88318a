package app.testing

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.feature.LocationPhoneDialog
import app.feature.PolicyDialog
import app.location.MyLocationHolder
import app.feature.me.MobileLoginFragment
import app.home.HomeFragment
import cn.obderel.gps.R
import cn.obderel.gps.feature.MainActivity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.utils.allPermissions
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stub.server.BackendServer

/** Drives the app as a user would: start, agree, log in by phone. */
class AppDriver(val backend: BackendServer = TestBackend.fresh()) {
    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    /** The page on top of the navigator. */
    val top: Fragment?
        get() = activity.navigator.getCurrentFragment(true)

    /** What is shown, for a failing wait. */
    fun describe(): String = "top=${top?.javaClass?.simpleName}, fragments=" +
        activity.supportFragmentManager.fragments.map { it.javaClass.simpleName } +
        ", backStack=" + (0 until activity.supportFragmentManager.backStackEntryCount).map { activity.supportFragmentManager.getBackStackEntryAt(it).name }

    /** Home, once the app is there (a dialog may be shown over it). */
    val home: HomeFragment?
        get() = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()

    /** Starts the app; with [locationGranted] the user has allowed location before. */
    fun start(locationGranted: Boolean = true): AppDriver {
        // Robolectric keeps the app's objects from test to test; a new process starts with no fix and not recording
        MyLocationHolder.stopRecord()
        MyLocationHolder.locationManager = null
        MyLocationHolder::class.java.getDeclaredField("lastLocation").apply { isAccessible = true }.set(null, null)
        if (locationGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*allPermissions().toTypedArray())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        return this
    }

    /** Closes the dialogs shown over Home (the phone-location offer). */
    fun closeDialogs(): AppDriver {
        idleUntil { home?.viewModel?.userDetailResult?.value != null }
        // Home offers the phone-location dialog 100 ms of real time after it opens, to a registered user who is not bound
        val model = home!!.viewModel
        if (model.isRegistered() && !model.isBound) idleUntil { top is LocationPhoneDialog }
        else Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        while (top is DialogFragment) {
            activity.navigator.popTopFragment()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return this
    }

    /** A fresh install: start and agree to the policy; the phone-login page follows. */
    fun startAndAgree(locationGranted: Boolean = true): AppDriver {
        start(locationGranted)
        idleUntil { top is PolicyDialog }
        (top as PolicyDialog).tap(R.id.agree)
        return this
    }

    /** Logs in on the phone-login page with the code the stand-in "sent" by SMS. */
    fun loginBySms(phone: String): AppDriver {
        idleUntil { top is MobileLoginFragment }
        val page = top as MobileLoginFragment
        page.type(R.id.phoneEditText, phone)
        page.tap(R.id.getSmsCode)
        idleUntil { backend.state.smsCodes.containsKey(phone) }
        page.type(R.id.smsCodeEditText, backend.state.smsCodes.getValue(phone))
        page.requireView().findViewById<CheckBox>(R.id.policyCheckBox).isChecked = true
        page.tap(R.id.login)
        idleUntil(describe = ::describe) { home != null }
        return closeDialogs()
    }
}

fun Fragment.tap(id: Int) {
    val view = requireView().findViewById<View>(id)
    idleUntil { view.isClickable }
    view.performClick()
}

fun Fragment.type(id: Int, text: String) {
    requireView().findViewById<TextView>(id).text = text
}

fun Fragment.textOf(id: Int): String = requireView().findViewById<TextView>(id).text.toString()
