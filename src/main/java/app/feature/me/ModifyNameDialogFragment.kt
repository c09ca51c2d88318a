/*
 * Shows a dialog for changing a nickname: the user's own, or, when the care flag is set, the
 * nickname of the user passed in the arguments. The arguments come from the factory's bundle, and
 * onViewCreated closes the dialog if the user info is missing. The save and cancel buttons each
 * feed clicks into a conflated actor on the main thread, which throttles repeated taps. Save trims
 * the input, rejects empty text and calls saveNickname. saveNickname picks the API by the flag,
 * refreshes the shared view model only for the own-profile case, and pops the dialog on success.
 */
package app.feature.me

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import cn.obderel.gps.R
import app.ids.ViewIds
import app.feature.MainViewModel
import app.feature.MessageUtils
import app.care.ui.CareApi
import app.model.parcel.ApiResult
import app.navigation.BaseDialogFragment
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import app.util.closeOnDestroy
import app.util.apiCall
import app.util.toast
import app.util.showError
import kotlinx.coroutines.launch

class ModifyNameDialogFragment : BaseDialogFragment() {

    override val themeResId: Int = R.style.ThemeOverlay_MaterialComponents_Dialog

    override val layoutResId: Int = R.layout.dialog_modify_nickname

    /**
     * Read lazily from the "userInfo" argument, so it is null when the fragment was built without
     * the factory.
     */
    val userInfo: UserInfo? by lazy {
        arguments?.getParcelable<UserInfo>("userInfo")
    }

    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Falls back to false when the arguments or the key are absent, which selects the own-profile
     * API.
     */
    private val careFlag: Boolean by lazy {
        arguments?.getBoolean("isCare") ?: false
    }

    /**
     * On failure the error is shown and the dialog stays open. The care branch dereferences
     * userInfo with !!, which relies on the null check in onViewCreated having passed.
     */
    suspend fun saveNickname(nick: String) {
        val result = apiCall {
            if (!careFlag) {
                MeApi.get().updateNickname(it, nick)
            } else {
                CareApi.get().modifyNickname(it, userInfo!!.userId, nick)
            }
        }
        when (result) {
            is ApiResult.ApiSuccess -> {
                MessageUtils.show(R.string.modify_success)
                if (!careFlag) {
                    viewModel.getUserInfo()
                }
                navigator?.popFragment(this)
            }
            is ApiResult.ApiFailure -> {
                result.error.showError()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @ObsoleteCoroutinesApi
    @ExperimentalCoroutinesApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without user info the care save would throw, so the dialog closes before any button is
        // wired.
        userInfo ?: run {
            toast("DATA ERROR")
            navigator?.popTopFragment()
            return
        }

        view.findViewById<Button>(ViewIds.save)?.run {

            // With CONFLATED capacity only the latest click is kept. The button is disabled on
            // click and re-enabled 500 ms after handling, so taps in that window are dropped.
            val actor = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                for (clicked in channel) {
                    val text = requireView().findViewById<TextInputEditText>(ViewIds.nicknameEditText).text?.toString()?.trim()
                    if (text.isNullOrEmpty()) {
                        MessageUtils.show(R.string.nickname_empty)
                    } else {
                        // The save runs in a child coroutine of the actor, so re-enabling the
                        // button after 500 ms does not wait for the network call.
                        launch {
                            saveNickname(nick = text)
                        }
                    }
                    delay(500L)
                    isClickable = true
                }
            }

            viewLifecycleOwner.closeOnDestroy(actor)
            setOnClickListener {
                isClickable = false
                actor.offer(this)
            }

        }

        view.findViewById<Button>(ViewIds.cancel)?.run {

            // Uses the same click throttling as save, and the dialog is popped before the delay.
            val actor = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                for (clicked in channel) {
                    navigator?.popTopFragment()
                    delay(500L)
                    isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(actor)
            setOnClickListener {
                isClickable = false
                actor.offer(this)
            }
        }

    }

    companion object Factory {
        /**
         * Stores both values under the keys the lazy properties read, and reuses an existing
         * arguments bundle if one is present.
         */
        fun newInstance(info: UserInfo, isCare: Boolean): ModifyNameDialogFragment {
            val fragment = ModifyNameDialogFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putParcelable("userInfo", info)
                putBoolean("isCare", isCare)
            }
            return fragment
        }
    }

}
