/*
 * Builds the settings screen. Each row's click listener makes the row unclickable and offers the
 * view to that row's own conflated actor on the main dispatcher. The agreement, privacy, service,
 * account and battery rows delegate to separate coroutine block classes. Logout, account
 * destruction and exit are handled inline, and they make the row clickable again 500 ms after
 * acting. Logout and exit confirm through a dialog whose positive action runs in launchWithContext
 * and whose negative button uses a shared DismissListener. Each actor is handed to closeOnDestroy
 * with the view lifecycle owner.
 */
package app.feature.me

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import cn.obderel.gps.R
import app.navigation.showFragment as navigateTo
import app.util.closeOnDestroy
import app.util.toast as showToast
import app.feature.MainViewModel
import app.navigation.BaseFragment
import app.util.setupSystemInsets
import com.blankj.utilcode.util.AppUtils
import cn.obderel.gps.feature.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

class SettingFragment : BaseFragment() {

    /**
     * The view model is scoped to the hosting activity, so the registration state read at logout
     * is the one shared with that activity and its other fragments.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setupSystemInsets(reqForSystemInsect = true)

        val toolbar = requireView().findViewById<MaterialToolbar>(R.id.toolbar)

        // The toolbar's back button pops only this fragment, and does nothing if navigator is
        // null.
        toolbar.setNavigationOnClickListener { navigator?.popFragment(this) }

        // Each item disables itself on click; a conflated actor handles the click
        // and the handler makes the view clickable again when done.

        // user agreement
        requireView().findViewById<TextView>(R.id.userAgreement)?.let { tv ->
            val actor = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED, block = UserAgreementClickCoroutine(tv, true, this@SettingFragment))
            // The actor is registered with the view's lifecycle owner rather than the fragment's,
            // because a new actor is created on every onViewCreated.
            viewLifecycleOwner.closeOnDestroy(actor)
            tv.setOnClickListener {
                tv.isClickable = false
                // The row stays unclickable until its handler restores it, and the channel is
                // conflated, so a burst of taps leaves at most one pending element.
                actor.offer(tv)
            }
        }

        // privacy policy
        requireView().findViewById<TextView>(R.id.privacyPolicy)?.let { tv ->
            val actor = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED, block = PrivacyPolicyClickCoroutine(tv, true, this@SettingFragment))
            viewLifecycleOwner.closeOnDestroy(actor)
            tv.setOnClickListener {
                tv.isClickable = false
                actor.offer(tv)
            }
        }

        // custom service
        requireView().findViewById<TextView>(R.id.customService)?.let { tv ->
            val actor = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED, block = ChatClickCoroutine(tv, true))
            viewLifecycleOwner.closeOnDestroy(actor)
            tv.setOnClickListener {
                tv.isClickable = false
                actor.offer(tv)
            }
        }

        // account setting
        requireView().findViewById<TextView>(R.id.accountSetting)?.let { tv ->
            val actor = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED, block = ProfileClickCoroutine(tv, true, this@SettingFragment))
            viewLifecycleOwner.closeOnDestroy(actor)
            tv.setOnClickListener {
                tv.isClickable = false
                actor.offer(tv)
            }
        }

        // battery setting
        requireView().findViewById<TextView>(R.id.batterySetting)?.let { tv ->
            val actor = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED, block = BatterySettingClickCoroutine(tv, true, this@SettingFragment))
            viewLifecycleOwner.closeOnDestroy(actor)
            tv.setOnClickListener {
                tv.isClickable = false
                actor.offer(tv)
            }
        }

        // logout
        requireView().findViewById<TextView>(R.id.logout)?.let { tv ->
            val actor = GlobalScope.actor<TextView>(Dispatchers.Main, Channel.CONFLATED) {
                // The loop suspends until a click arrives and ends when the channel is closed. It
                // acts on the captured tv rather than on the received element.
                for (view in channel) {
                    // Without registration only a toast is shown and no dialog opens, but the row
                    // is still made clickable again below.
                    if (!viewModel.isRegistered()) {
                        showToast(getString(R.string.text_no_login_toast))
                    } else {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.text_dialog_title))
                            .setMessage(getString(R.string.text_logout_content))
                            .setPositiveButton(getString(R.string.text_confirm)) { dialog, _ ->
                                launchWithContext {
                                    (activity as? MainActivity)?.setLogout()
                                    // Logout happens only when the host is a MainActivity. With
                                    // any other host, the dialog still closes and the fragment is
                                    // still popped.
                                    dialog?.dismiss()
                                    // Popping this fragment after logout takes the user off the
                                    // settings screen.
                                    navigator?.popFragment(this@SettingFragment)
                                }
                            }
                            .setNegativeButton(getString(R.string.text_cancel), DismissListener.DISMISS_PRIMARY)
                            .show()
                    }
                    // show() does not wait for the user, so the row becomes clickable again 500 ms
                    // after the dialog appears, whichever button is pressed later.
                    delay(500)
                    tv.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(actor)
            tv.setOnClickListener {
                tv.isClickable = false
                actor.offer(tv)
            }
        }

        // destruct account
        requireView().findViewById<TextView>(R.id.destructAccount)?.let { tv ->
            val actor = GlobalScope.actor<TextView>(Dispatchers.Main, Channel.CONFLATED) {
                for (view in channel) {
                    // Navigation is skipped when navigator is null, yet the row is still
                    // re-enabled after the delay.
                    navigator?.navigateTo(DestructAccountFragment())
                    delay(500)
                    tv.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(actor)
            tv.setOnClickListener {
                tv.isClickable = false
                actor.offer(tv)
            }
        }

        // exit app
        requireView().findViewById<TextView>(R.id.exitApp)?.let { tv ->
            val actor = GlobalScope.actor<TextView>(Dispatchers.Main, Channel.CONFLATED) {
                for (view in channel) {
                    // The dialog is shown whatever the registration state, and its message is a
                    // literal string rather than a resource.
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.text_exit_title)
                        .setMessage("确定要完全退出App吗？完全退出后将不会再记录您经过的位置，并且无法获得实时推送消息。")
                        .setPositiveButton(R.string.text_exit_confirm) { dialog, _ ->
                            launchWithContext {
                                dialog?.dismiss()
                                // The dialog is dismissed first, and one second passes before
                                // AppUtils.exitApp() closes the app.
                                delay(1000)
                                AppUtils.exitApp()
                            }
                        }
                        .setNegativeButton(R.string.text_cancel, DismissListener.DISMISS_SECONDARY)
                        .show()
                    // Re-enabling is not tied to the dialog's buttons, so if the user cancels, the
                    // row is already usable again.
                    delay(500)
                    tv.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(actor)
            tv.setOnClickListener {
                tv.isClickable = false
                actor.offer(tv)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
