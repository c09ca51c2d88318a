package app.feature.payment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.feature.MainViewModel
import app.feature.MessageUtils
import app.feature.trace.ThrottleClickListener
import app.navigation.BaseDialogFragment
import app.navigation.NavigatorApi
import app.util.toast
import cn.obderel.gps.R
import com.nex3z.flowlayout.FlowLayout
import core.common.model.VipSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.settings.PayChannelConfig
import lib.settings.SettingsHolder

/**
 * The VIP page as a dialog, shown by every VIP gate: the plans of the server config, the VIP policy
 * box and the pay buttons of the configured channels. Hands back true once a plan was paid.
 */
class VipDialog : BaseDialogFragment() {

    private val viewModel: MainViewModel by activityViewModels()

    private var selectedSpec: VipSpec? = null

    override val layoutResId: Int
        get() = R.layout.dialog_vip

    fun viewModelOf(): MainViewModel = viewModel

    fun navigator(): NavigatorApi? = navigator

    fun <T : View> findViewByIdCached(id: Int): T? = view?.findViewById(id)

    fun setDismissAllowed(allowed: Boolean) {
        isCancelable = allowed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flow = view.findViewById<FlowLayout>(R.id.commodityFlow)
        val specs = SettingsHolder.policy?.commodities.orEmpty().take(3)
        // the promoted plan, or else the second, is marked and chosen first
        val marked = specs.indexOfFirst { it.promoted }.takeIf { it >= 0 } ?: 1
        specs.forEachIndexed { index, spec ->
            val option = VipSpecView(requireContext(), spec)
            option.findViewById<View>(R.id.wellSellFlag).isVisible = index == marked
            option.setOnClickListener { select(flow, option) }
            flow.addView(option)
        }
        val preselected = flow.children.firstOrNull { (it as VipSpecView).vipSpec.selected }
            ?: flow.children.elementAtOrNull(marked) ?: flow.children.firstOrNull()
        preselected?.let { select(flow, it as VipSpecView) }

        view.findViewById<CheckBox>(R.id.policyCheckBox).setText(R.string.already_read_policy)

        val payConfig = SettingsHolder.payConfig
        showChannel(view, R.id.aliPayButton, R.id.aliSaveTitle, payConfig.aliPay)
        showChannel(view, R.id.wechatButton, R.id.wxSaveTitle, payConfig.wechat)
        showChannel(view, R.id.payfubaoWxButton, R.id.beifubaoSaveTitle, payConfig.beifubao)

        val aliPayButton = view.findViewById<View>(R.id.aliPayButton)
        onClick(aliPayButton) {
            for (clicked in channel) {
                if (!validatePolicyChecked()) payWithSelectedOption(SettingsHolder.payConfig.aliPay, "alipay")
                delay(500L)
                aliPayButton.isClickable = true
            }
        }
        val wechatButton = view.findViewById<View>(R.id.wechatButton)
        onClick(wechatButton, WxPayClickCoroutine(wechatButton, true, this))
        val beifubaoButton = view.findViewById<View>(R.id.payfubaoWxButton)
        onClick(beifubaoButton, BeifubaoClickCoroutine(beifubaoButton, true, this))

        view.findViewById<View>(R.id.close).setOnClickListener { navigator?.popFragmentWithResult(this, false) }
    }

    private fun showChannel(root: View, buttonId: Int, labelId: Int, channel: PayChannelConfig?) {
        root.findViewById<View>(buttonId).isVisible = channel != null
        root.findViewById<TextView>(labelId).run {
            isVisible = channel?.label != null
            text = channel?.label ?: ""
        }
    }

    /** One click at a time: the button stays off until [handler] takes it on again. */
    private fun onClick(button: View, handler: suspend ActorScope<View>.() -> Unit) {
        val clicks = actor(Dispatchers.Main, Channel.CONFLATED, block = handler)
        button.setOnClickListener(ThrottleClickListener(button, true, clicks, button))
    }

    private fun select(flow: FlowLayout, option: VipSpecView) {
        selectedSpec = option.vipSpec
        flow.children.forEach { it.isSelected = it === option }
    }

    /** Whether paying must wait: true (after telling the user why) without a login or the policy box. */
    fun validatePolicyChecked(): Boolean {
        if (!viewModel.isRegistered()) {
            MessageUtils.show(R.string.no_login_hint)
            return true
        }
        if (findViewByIdCached<CheckBox>(R.id.policyCheckBox)?.isChecked != true) {
            toast(R.string.need_check_vip_policy)
            return true
        }
        return false
    }

    /** Pays the chosen plan through [channel], the pay config of the method [method]. */
    fun payWithSelectedOption(channel: PayChannelConfig?, method: String) {
        val spec = selectedSpec ?: return
        launch { PayClickCoroutine(this@VipDialog, channel, method, spec).invokeSuspend() }
    }

    suspend fun alertChargeSuccess() {
        toast("开通成功")
        viewModel.getUserInfo()
        delay(200)
        navigator?.popFragmentWithResult(this, true)
    }
}
