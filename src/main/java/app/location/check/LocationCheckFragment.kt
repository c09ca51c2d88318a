/*
 * Screen where the user enters a phone number to ask for someone's location. checkSomebodyLocation
 * is the core path: a bound user may first get a reminder dialog, then the check request is sent
 * and the screen closes on success, while an unbound user gets the VIP dialog instead.
 * onViewCreated wires up the views. Each clickable card or button feeds a conflated actor on the
 * main dispatcher that is closed with the view lifecycle, and each click disables its view until
 * its handler runs. The contacts permission result comes back through onRequestPermissionsResult
 * to the PermissionRequester built in onViewCreated.
 */
package app.location.check

import android.Manifest
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import cn.obderel.gps.R
import app.base.interceptor.Interceptors
import lib.settings.SettingsHolder as PConfigManager
import app.core.PageFromReasonSetter
import app.core.PermissionRequester
import app.feature.AppPreferences
import app.feature.MainViewModel
import app.feature.payment.VipDialog
import app.model.parcel.ApiResult.ApiFailure
import app.model.parcel.ApiResult.ApiSuccess
import app.navigation.BaseFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import app.navigation.showDialog as Q
import app.navigation.showDialogAwait
import app.util.toast
import app.util.showError
import app.care.ui.CheckLocationResp
import app.model.parcel.ApiResult
import app.util.apiCall
import app.util.closeOnDestroy
import app.location.check.LocationCheckDialog as FakeLocationReminderDialog

class LocationCheckFragment : BaseFragment() {

    private val tag = "CHECK_LOCATION"

    internal val viewModel: MainViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.location_check_layout

    /**
     * Set in onViewCreated and read in onRequestPermissionsResult, so it must be assigned before
     * any permission result with code 21 arrives.
     */
    lateinit var permissionHelper: PermissionRequester

    suspend fun checkSomebodyLocation(phone: String) {

        // Unbound users never reach the reminder dialog or the request; they go to the VIP branch
        // below.
        if (viewModel.isBound) {
            // A true result means the reminder dialog was shown and not confirmed, so nothing is
            // sent.
            if (judgedShowReminderDialog()) {
                return
            }

            // apiCall wraps the request in an ApiResult, so failures arrive as ApiFailure here
            // rather than as exceptions.
            when (val dataState = apiCall(
                CheckLocationRequestCoroutine(phone = phone)
            )) {
                is ApiFailure -> {
                    dataState.error.showError()
                }
                is ApiSuccess -> {
                    // The toast is skipped if the fragment is already detached (context is null),
                    // but the pop below still runs.
                    context?.apply {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.toast_some_one_check_request_sended),
                            Toast.LENGTH_SHORT
                        ).apply {
                            setGravity(Gravity.CENTER, 0, 0)
                            show()
                        }
                    }

                    navigator()?.popFragment(this@LocationCheckFragment)
                }
            }
        } else {
            // Besides showing the VIP dialog, an intercept event is recorded with the source and
            // page names so the paywall knows where it was hit.
            navigator()?.Q(VipDialog())
            Interceptors.intercept(
                "vip_block_touch_off",
                PageFromReasonSetter(
                    "check_some_one_location",
                    "check_location_page"
                )
            )
        }
    }

    /**
     * Returns true when the location check has to stop because the reminder dialog was not confirmed.
     */
    suspend fun judgedShowReminderDialog() : Boolean {

        // With no settings loaded yet, careAll defaults to true, which forces the VIP check to
        // pass. For example, careAll = false with a non-VIP user gives false, so the dialog is
        // skipped and the method returns false.
        val hasCareAll = viewModel.magaSettingResult.value?.careAll ?: true

        val hasV2CheckVip = if (hasCareAll) {
            true
        } else {
            PConfigManager.vip?.isVip == true
        }

        // With no preferences available, or no stored key, the alert counts as enabled.
        val checkAlertShow = AppPreferences.configPrefs
            ?.getBoolean("check_location_alert_show", true) ?: true

        if (hasV2CheckVip && checkAlertShow) {
            // Only an explicit true from the dialog lets the check continue. A false, a null, a
            // non-Boolean result or a missing navigator all make this return true.
            return (navigator()?.showDialogAwait(
                FakeLocationReminderDialog()
            ) as? Boolean) != true
        }

        return false
    }

    override fun handleBack(): Boolean {
        return super.handleBack()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Only the request code given to PermissionRequester in onViewCreated is forwarded;
            // other codes are ignored.
            21 -> permissionHelper.handleRequestResult(requestCode, permissions, grantResults)
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            navigator()?.popTopFragment()
        }

        viewModel.magaSettingResult.observe(viewLifecycleOwner) {
            // Tips stay visible unless showReminderTips is explicitly false and the user is not
            // VIP, so null settings also show them.
            requireView().findViewById<TextView>(R.id.reminderTips).visibility =
                (if (it?.showReminderTips != false || PConfigManager.vip?.isVip == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                })
        }

        // The hint is set only when both settings and phoneHint are non-null; otherwise the
        // layout's own hint stays.
        PConfigManager.settings?.phoneHint?.apply {
            requireView()
                .findViewById<TextInputEditText>(R.id.phoneEditText)
                .hint = this
        }

        permissionHelper = PermissionRequester(
            this,
            requireContext(),
            "需要通讯录权限",
            listOf(
                Manifest.permission.READ_CONTACTS
            ),
            {
                Log.d(tag, "All permission is grant!")
                // Picking from contacts only continues once every listed permission, here just
                // READ_CONTACTS, is granted.
                launchWithContext(PermissionGranter(this@LocationCheckFragment))
            },
            {
                Log.d(tag, "some or all permission is insufficient!")

                toast(getString(R.string.permission_must_be_grant))
            },
            21
        )

        requireView().findViewById<MaterialCardView>(R.id.fromContact)?.apply {
            // A conflated channel keeps only the latest click while the handler is busy. Together
            // with isClickable = false on click, this stops a burst of taps from queuing several
            // permission requests.
            GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (msg in channel) {
                    permissionHelper.checkAndRequest()

                    // The card is re-enabled 500 ms after the request starts, not when the
                    // permission dialog closes.
                    delay(500)
                    this@apply.isClickable = true
                }
            }.let { phoneActor ->
                viewLifecycleOwner.closeOnDestroy(phoneActor)
                // The actor is closed through closeOnDestroy when the view is destroyed, so clicks
                // after that have no receiver.
                setOnClickListener {
                    this.isClickable = false
                    phoneActor.offer(it)
                }
            }
        }

        requireView().findViewById<MaterialCardView>(R.id.shareTo)?.apply {
            GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                // The actor's own scope, and with it the click channel, is handed to
                // ShareCardsCoroutine, which does the receiving; this lambda has no loop of its
                // own.
                ShareCardsCoroutine(this@apply, true, this@LocationCheckFragment)(this)
            }.let { shareToActor ->
                viewLifecycleOwner.closeOnDestroy(shareToActor)
                setOnClickListener {
                    this.isClickable = false
                    shareToActor.offer(this)
                }
            }
        }

        requireView().findViewById<MaterialButton>(R.id.checkLocation)?.apply {
            GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                // The check button's clicks are consumed inside PhoneCheckCoroutine, which gets
                // the button, the fragment and the channel scope.
                PhoneCheckCoroutine(this@apply, true, this@LocationCheckFragment)(this)
            }.let { phoneActor ->
                viewLifecycleOwner.closeOnDestroy(phoneActor)
                setOnClickListener {
                    this.isClickable = false
                    phoneActor.offer(it)
                }
            }
        }

        requireView().findViewById<MaterialButton>(R.id.requestAnotherAgree)?.apply {
            GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                ShareToClickCoroutine(this@apply, true, this@LocationCheckFragment)(this)
            }.let { phoneActor ->
                viewLifecycleOwner.closeOnDestroy(phoneActor)
                setOnClickListener {
                    this.isClickable = false
                    phoneActor.offer(it)
                }
            }
        }

        // The watcher is given the fragment so it can act on the fragment as the number is typed.
        requireView().findViewById<TextInputEditText>(R.id.phoneEditText).addTextChangedListener(
            PhoneTextWatcher(this)
        )

        requireView().findViewById<TextView>(R.id.desc)?.let { descView ->
            val context = descView.context
            val tips = context.getString(R.string.care_desc_tips)
            val builder = SpannableStringBuilder(tips)
            val sosText = context.getString(R.string.sos_one_click)
            val alertText = context.getString(R.string.location_arrive_leave_alert)
            // Both spans receive the full tips text along with the fragment and context.
            val sosSpan = SosLinkSpan(this@LocationCheckFragment, context, tips)
            val alertSpan = PlaceAlertLinkSpan(this@LocationCheckFragment, context, tips)
            // The spans cover the first places where the two phrases occur inside the tips string.
            val sosIndex = tips.indexOf(sosText)
            val alertIndex = tips.indexOf(alertText)
            builder.setSpan(
                sosSpan,
                sosIndex, sosIndex + sosText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                alertSpan,
                alertIndex, alertIndex + alertText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            descView.text = builder
            descView.setLinksClickable(true)
            // Without LinkMovementMethod the TextView would not pass touches to the spans, and
            // tapping them would do nothing.
            descView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** care/check_phone: whether [phone] can be asked for its location. */
    suspend fun checkCarePhoneExit(phone: String): ApiResult<CheckLocationResp> = apiCall(CarePhoneExitCoroutine(phone))
}
