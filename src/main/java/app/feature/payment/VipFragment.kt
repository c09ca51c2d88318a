package app.feature.payment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.R
import app.feature.AppPreferences
import app.feature.MainViewModel
import app.feature.MessageUtils
import app.model.parcel.SettingsHolder
import app.model.parcel.UserInfo
import app.navigation.BaseFragment
import app.model.parcel.ApiResult
import app.util.aliPay
import app.util.beifubao
import app.util.colorOf
import app.util.linkify
import app.util.setupRootView
import app.util.toast
import app.util.wechat
import kotlinx.android.synthetic.main.fragment_vip.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicReference

class VipFragment : BaseFragment() {
    internal val viewModel: MainViewModel by activityViewModels()

    private var countdownJob: Job? = null

    internal var selectedSpec: UserInfo? = null

    internal var policyAccepted = false

    override fun layoutResId(): Int {
        return R.layout.fragment_vip
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRootView(view, true)


        toolbar.setNavigationOnClickListener {
            handleBack()
        }

        var specList = loadCommodities()


        viewModel.magaSettingResult.observe(this, Observer {
            reminderTips.isVisible = (it?.isReady ?: true) || SettingsHolder.policy?.enabled == true
        })

        commodityFlow?.let {
            val context = context ?: return@let

            commodityFlow?.removeAllViews()
            // Shared with the option click jobs
            val selectedSpecView = AtomicReference<VipOptionView?>(null)

            var index = 0
            val specs = mutableListOf<UserInfo>()
            specs.addAll(specList)
            val indexProduct = AtomicReference<Int?>(specs.indexOfFirst { it.promoted })
            // Without a promoted option the second one is marked
            if (indexProduct.get() == -1) indexProduct.set(1)

            specs.forEach { spec ->
                val specView = VipOptionView(context, spec)

                val clicks = GlobalScope.actor<View>(
                    Dispatchers.Main,
                    Channel.CONFLATED,
                    block = SpecOptionClickJob(specView, true, this@VipFragment, context, selectedSpecView, indexProduct)
                )
                specView.setOnClickListener {
                    specView.isClickable = false
                    clicks.offer(specView)
                }

                specView.onOptionsSelect = OptionSelectHandler


                val specFlag = specView.findViewById<TextView>(R.id.specFlag)
                val promotionContainer = specView.findViewById<View>(R.id.wellSellFlag)

                if (index == indexProduct.get()) {
                    promotionContainer.isVisible = true
                }
                commodityFlow?.addView(specView)

                if (spec.selected) {
                    selectedSpecView.set(specView)
                    selectedSpec = spec
                }
                index += 1
            }

            selectedSpecView.get()?.let {
                updateSelection(it, commodityFlow?.children?.toList() ?: emptyList())
            } ?: commodityFlow?.children?.toList()?.getOrNull(1)?.performClick()

        }


        policyCheckBox?.run {
            text = linkify(context, colorOf(requireActivity()), navigator, getString(R.string.already_read_policy))
            linksClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }

        launchTask(ViewChargeLogJob())

        aliPayButton.isVisible = SettingsHolder.payConfig.aliPay != null
        wechatButton.isVisible = SettingsHolder.payConfig.wechat != null
        payfubaoWxButton.isVisible = SettingsHolder.payConfig.beifubao != null

        SettingsHolder.payConfig.aliPay?.label.let {
            aliSaveTitle.run {
                isVisible = it != null
                text = it ?: ""
            }
        }

        SettingsHolder.payConfig.wechat?.label.let {
            wxSaveTitle.run {
                isVisible = it != null
                text = it ?: ""
            }
        }

        SettingsHolder.payConfig.beifubao?.label.let { enabled ->
            beifubaoSaveTitle.run {
                isVisible = enabled != null
                text = enabled ?: ""
            }
        }
        if (!viewModel.isBound) {
            ((AppPreferences.prefs?.getLong("first_enter_vip_page_time", 0L) ?: 0L) + (1000 * 60 * 60 - (System.currentTimeMillis()))).let { remain ->
                if (remain >= 1000) {
                    countdownJob = launchTask(CountDownCoroutine2(this, remain))
                }
            }
        }

        aliPayButton?.let { payButton ->
            val clicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (event in channel) {
                    if (!blockWithoutPolicy()) {
                        selectedSpec?.let { spec ->
                            launchTask {
                                val option = SettingsHolder.payConfig.aliPay ?: return@launchTask
                                val channelId = option.id ?: return@launchTask
                                val token = viewModel.token ?: return@launchTask
                                val result = PayManager.pay("alipay", channelId, spec.selectedSpec, token, navigator, "charge")
                                    ?: return@launchTask
                                if (result is ApiResult.Failure) {
                                    val error = result.error
                                    viewModel.getUserInfo()
                                    error.toast()
                                }
                                if (result is ApiResult.Success) {
                                    alertChargeSuccess()
                                }
                            }
                        }
                    }
                    delay(500)
                    payButton.isClickable = true
                }
            }
            payButton.setOnClickListener {
                payButton.isClickable = false
                clicks.offer(payButton)
            }
        }

        wechatButton?.let { vipMoreButton ->
            val clicks = GlobalScope.actor<View>(
                Dispatchers.Main,
                Channel.CONFLATED,
                block = WxPayOptionClickJob(vipMoreButton, true, this@VipFragment)
            )
            vipMoreButton.setOnClickListener {
                vipMoreButton.isClickable = false
                clicks.offer(vipMoreButton)
            }
        }
        payfubaoWxButton?.let { payfubaoWxButton ->
            val clicks = GlobalScope.actor<View>(
                Dispatchers.Main,
                Channel.CONFLATED,
                block = BeifubaoOptionClickJob(payfubaoWxButton, true, this@VipFragment)
            )
            payfubaoWxButton.setOnClickListener {
                payfubaoWxButton.isClickable = false
                clicks.offer(payfubaoWxButton)
            }
        }
    }

    internal fun loadCommodities(): List<UserInfo> {
        return SettingsHolder.instance?.policy?.commodities.orEmpty().take(3)
    }

    fun updateSelection(
        selected: VipOptionView,
        children: List<View>,
    ) {
        children.forEach {
            var cs = it as VipOptionView
            if (cs.vipSpec.selectedSpec == selected.vipSpec.selectedSpec) {
                cs.isSelected = true
                cs.onOptionsSelect?.invoke(cs.spec)
            } else {
                cs.isSelected = false
            }
        }
    }

    override fun handleBack(): Boolean {
        if (SettingsHolder.policy?.enabled == true || policyAccepted) {
            return super.handleBack()
        } else {

            launchTask(BackPolicyCoroutine(this))
            return true
        }
    }

    internal fun blockWithoutPolicy(): Boolean {
        if (!viewModel.isRegistered()) {
            MessageUtils.show(R.string.no_login_hint)
            launchTask(ShowInterceptCoroutine(this))
            launchTask(LoginInterceptCoroutine())
            return true
        }
        if (policyCheckBox?.isChecked != true) {
            toast(R.string.need_check_vip_policy)
            return true
        }
        return false
    }

    suspend fun alertChargeSuccess() {
        toast("开通成功")
        viewModel.getUserInfo()
        delay(200)
        navigator?.popFragment(this)
    }

    override fun onDestroy() {
        countdownJob?.cancel()
        countdownJob = null
        super.onDestroy()
    }
}
