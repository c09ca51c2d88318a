package app.feature.me

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import app.gps.R
import app.ids.ViewIds
import app.feature.MainViewModel
import app.feature.MessageUtils
import app.care.ui.CareApi
import app.model.parcel.ApiResult
import common.base.ui.navigation.BaseDialogFragment
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import t.a.a.l
import t.a.a.m0
import t.a.a.n0

class ModifyNameDialogFragment : BaseDialogFragment() {

    override val themeResId: Int = R.style.ThemeOverlay_MaterialComponents_Dialog

    override val layoutResId: Int = R.layout.dialog_modify_nickname

    val userInfo: UserInfo? by lazy {
        arguments?.getParcelable<UserInfo>("userInfo")
    }

    private val viewModel: MainViewModel by activityViewModels()

    private val careFlag: Boolean by lazy {
        arguments?.getBoolean("isCare") ?: false
    }

    suspend fun saveNickname(nick: String) {
        val result = l {
            if (!careFlag) {
                MeApi.getApi().updateNickname(it, nick)
            } else {
                CareApi.getApi().modifyNickname(it, userInfo!!.userId, nick)
            }
        }
        when (result) {
            is ApiResult.ApiSuccess -> {
                MessageUtils.showMessage(R.string.modify_success)
                if (!careFlag) {
                    viewModel.getUserInfo()
                }
                navigator?.popFragment(this)
            }
            is ApiResult.ApiFailure -> {
                result.error.n0()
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

        userInfo ?: run {
            m0("DATA ERROR")
            navigator?.popTopFragment()
            return
        }

        view.findViewById<Button>(ViewIds.save)?.run {

            val actor = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                for (clicked in channel) {
                    val text = requireView().findViewById<TextInputEditText>(ViewIds.nicknameEditText).text?.toString()?.trim()
                    if (text.isNullOrEmpty()) {
                        MessageUtils.showMessage(R.string.nickname_empty)
                    } else {
                        launchWithContext {
                            saveNickname(nick = text)
                        }
                    }
                    delay(500L)
                    isClickable = true
                }
            }

            setOnClickListener {
                isClickable = false
                actor.offer(this)
            }

        }

        view.findViewById<Button>(ViewIds.cancel)?.run {

            val actor = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                for (clicked in channel) {
                    navigator?.popTopFragment()
                    delay(500L)
                    isClickable = true
                }
            }
            setOnClickListener {
                isClickable = false
                actor.offer(this)
            }
        }

    }

    companion object Factory {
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
