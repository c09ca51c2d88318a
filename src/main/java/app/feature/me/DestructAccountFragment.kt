/*
 * Builds the account-removal screen from four parts: a toolbar back button, a destroy button whose
 * clicks pass through a main-thread actor, a policy checkbox with link text, and a text view where
 * the logout word is a clickable span. Clicks go from DestructAccountClickListener into the actor,
 * which runs DestructAccountClickCoroutine. That coroutine's confirmation dialog calls removeUser.
 * removeUser sends the removal request with the session id and, only on success, shows a toast,
 * logs the activity out and pops this fragment.
 */
package app.feature.me

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import cn.obderel.gps.R
import cn.obderel.gps.feature.MainActivity
import app.ids.ViewIds
import app.model.parcel.ApiResult
import app.navigation.BaseFragment
import app.util.closeOnDestroy
import app.util.setupSystemInsets
import app.util.toast as infoToast
import app.util.apiCall as requestWithSid
import app.ui.buildPolicyText
import app.ui.primaryColor
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

class DestructAccountFragment: BaseFragment(){


    override fun getLayoutId() = R.layout.fragment_destruct_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setupSystemInsets(true)
        //返回按钮
        requireView().findViewById<MaterialToolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            navigator?.popFragment(this)
        }
        //注销
        requireView().findViewById<Button>(ViewIds.destroyButton)?.let { destroyButton ->
            // 点击事件经由 actor 串行处理，处理期间按钮不可点击
            val clickActor = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                DestructAccountClickCoroutine(destroyButton, true, this@DestructAccountFragment).invoke(this)
            }
            viewLifecycleOwner.closeOnDestroy(clickActor)
            destroyButton.setOnClickListener(
                    DestructAccountClickListener(destroyButton,
                            true, clickActor, destroyButton))
        }
        //隐私政策
        val protocol:CheckBox = requireView().findViewById<CheckBox>(
                ViewIds.policyCheckBox
        )
        // This looks up the same view id as protocol, so both names refer to one checkbox: the
        // text is set here and the link handling is set below.
        val policyCheckBox = requireView().findViewById<CheckBox>(
                ViewIds.policyCheckBox
        )
        policyCheckBox.text = buildPolicyText(policyCheckBox.context,
                primaryColor(requireActivity()),
                navigator,
                getString(R.string.already_read_policy))
        protocol.setLinksClickable(true)
        // LinkMovementMethod is what lets the clickable spans in the policy text receive taps.
        protocol.movementMethod = LinkMovementMethod.getInstance()
        //退出登录
        requireView().findViewById<TextView>(ViewIds.logoutTextView)?.let { logoutTextView ->
            logoutTextView.context?.let { context ->
                val text: String = context.getString(R.string.logout_only_desc)
                val spannableString = SpannableStringBuilder(text)
                val logoutText = context.getString(R.string.logout)
                // The span covers the first match of the logout word; for example, if it starts at
                // index 4 and is 2 characters long, the span runs from 4 to 6.
                spannableString.setSpan(
                        LinkSpan(this, context, text),
                        text.indexOf(logoutText),
                        logoutText.length + text.indexOf(logoutText),
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                logoutTextView.text = spannableString
                logoutTextView.setLinksClickable(true)
                // The movement method is needed here as well, so that LinkSpan receives the tap.
                logoutTextView.movementMethod = LinkMovementMethod.getInstance()
            }
        }

    }


    /**
     * 注销账号
     */
    fun removeUser(context: Context) {
        launchWithContext remove@{
            val result = requestWithSid { sid -> MeApi.get().removeUser(sid) }
            // Any result other than success ends the block with no toast, no logout and no
            // navigation.
            if (result !is ApiResult.ApiSuccess) return@remove
            infoToast(this.getString(R.string.logout_out_tips))
            (activity as? MainActivity)?.setLogout()
            navigator?.popFragment(this@DestructAccountFragment)
        }
    }

}
