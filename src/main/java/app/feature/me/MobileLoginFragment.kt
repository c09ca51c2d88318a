/*
 * Runs a phone-number login screen: the user requests an SMS code, then logs in with phone, code
 * and a ticked policy checkbox. A click on either button makes that button unclickable and hands
 * it to a conflated actor on the main thread. The actor checks the input fields, calls
 * MainViewModel, shows messages and makes the button clickable again 500 ms later. A successful
 * SMS request starts a countdown of duration 60 held in countdownJob, cancelling any earlier one
 * first. A successful login calls setLogin on MainActivity and resets navigation to HomeFragment.
 */
package app.feature.me

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.LocationHolder
import app.feature.MainViewModel
import app.feature.MessageUtils
import app.home.HomeFragment
import app.ids.ViewIds
import app.navigation.BaseFragment
import app.model.parcel.ApiResult.ApiFailure as ApiError
import app.model.parcel.ApiResult.ApiSuccess
import app.model.parcel.onSuccess
import lib.settings.SettingsHolder
import app.ui.buildPolicyText
import app.util.closeOnDestroy
import app.util.setupSystemInsets as fitStatusBar
import app.ui.primaryColor
import com.blankj.utilcode.util.SizeUtils
import app.util.showError
import app.util.toast
import cn.obderel.gps.R
import cn.obderel.gps.feature.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

class MobileLoginFragment : BaseFragment() {

    private val viewModel: MainViewModel by activityViewModels()
    override fun getLayoutId(): Int = R.layout.fragment_login
    /**
     * Holds the running countdown so that a repeated successful SMS request can cancel it before
     * starting another.
     */
    private var countdownJob: Job? = null
    private fun isPolicyChecked(): Boolean {
        val cb = requireView().findViewById<CheckBox>(ViewIds.policyCheckBox)
        return cb.isChecked
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fitStatusBar(true)
        Glide.with(this)
            .load(R.drawable.app_icon)
            .transform(RoundedCorners(SizeUtils.dp2px(8f)))
            .into(requireView().findViewById<ImageView>(ViewIds.icon))

        requireView().findViewById<Button?>(ViewIds.getSmsCode)?.let {
            // CONFLATED keeps only the newest offered view, and the listener has already cleared
            // isClickable, so a second click cannot queue while one is being handled.
            val smsChan = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (view in channel) {
                    val phone =
                        requireView().findViewById<EditText>(ViewIds.phoneEditText).text.toString()
                            .trim()
                    // A number passes only if it has at least 11 characters after trimming and
                    // begins with "1". For example "13800000000" passes, while "2380000000" fails
                    // on both counts.
                    if (phone.length >= 11 && phone.startsWith("1")) {
                        sendSmsCode(phone)
                    } else {
                        MessageUtils.show(R.string.phone_invalid_length, false, R.drawable.ic_prompt_error)
                    }
                    // Clickability comes back only after this pause, so the button stays inert for
                    // at least 500 ms after each handled click.
                    delay(500)
                    view.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(smsChan)
            it.setOnClickListener { view ->
                view.isClickable = false
                smsChan.offer(view)
            }
        }

        requireView().findViewById<Button?>(ViewIds.login)?.let {
            val loginChan = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (view in channel) {
                    // This runs first, so with the policy box unticked neither field is checked
                    // and no request is sent.
                    if (!isPolicyChecked()) {
                        MessageUtils.show(getString(R.string.please_check_agreement))
                        delay(500)
                        view.isClickable = true
                        continue
                    }
                    val phone =
                        requireView().findViewById<EditText>(ViewIds.phoneEditText).text.toString()
                            .trim()
                    if (phone.length >= 11 && phone.startsWith("1")) {
                        val smsCode =
                            requireView().findViewById<EditText>(ViewIds.smsCodeEditText).text.toString()
                                .trim()
                        // Only codes of exactly 4 or 8 characters reach bindMobile. A 6-character
                        // code, for example, shows sms_invalid_length instead.
                        if (smsCode.length == 4 || smsCode.length == 8) {
                            val loginRes = viewModel.bindMobile(
                                mobile = phone,
                                smsCode = smsCode,
                                international = 86,
                                loginPlatform = 1,
                                locationInfo = LocationHolder.info
                            ).onSuccess {
                                // Runs only on success. The one-second delay leaves the toast
                                // visible before navigation replaces this screen.
                                toast(view.context.getString(R.string.login_success))
                                delay(1000)
                                (activity as? MainActivity)?.setLogin()
                                navigator?.resetToRoot(HomeFragment())
                            }
                            // Failure is handled after onSuccess returns, using the same result
                            // value.
                            if (loginRes is ApiError) {
                                loginRes.exception.showError()
                            }
                        } else {
                            MessageUtils.show(getString(R.string.sms_invalid_length))
                        }
                    } else {
                        MessageUtils.show(getString(R.string.phone_invalid_length))
                    }
                    delay(500)
                    view.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(loginChan)
            it.setOnClickListener { view ->
                view.isClickable = false
                loginChan.offer(view)
            }
        }
        // The box starts ticked unless settings exist and set policyUncheckedByDefault to true.
        // Missing settings leave it ticked.
        requireView().findViewById<CheckBox>(ViewIds.policyCheckBox).isChecked =
            SettingsHolder.settings?.policyUncheckedByDefault != true
        requireView().findViewById<CheckBox>(ViewIds.policyCheckBox).apply {
            text = buildPolicyText(context,
                primaryColor(requireActivity()),
                navigator,
                getString(R.string.already_read_and_agree_agreement)
            )
            linksClickable = true
            // Without this movement method, the link spans in the policy text would not react to
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun sendSmsCode(phone: String) {
        launchWithContext {
            // The button stays disabled while the request runs and is enabled again afterwards,
            // whether or not the request succeeded.
            view?.findViewById<Button?>(ViewIds.getSmsCode)?.isEnabled = false
            val smsRes =
                viewModel.sms(mobile = phone, international = 86)
            if (smsRes is ApiSuccess) {
                MessageUtils.show(R.string.sms_sendout)
                countdownJob?.cancel()
                countdownJob = countDown(60)
            }
            view?.findViewById<Button?>(ViewIds.getSmsCode)?.isEnabled = true
        }
    }

    /**
     * Returns the launched job so the caller can cancel the countdown. The duration is passed
     * straight to CountDownCoroutine together with this fragment.
     */
    private fun countDown(duration: Int): Job {
        return launchWithContext {
            CountDownCoroutine(this@MobileLoginFragment, duration).invoke(it)
        }
    }

    /**
     * Adds nothing beyond the base class. The two actors were registered with closeOnDestroy on
     * the view lifecycle owner in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
