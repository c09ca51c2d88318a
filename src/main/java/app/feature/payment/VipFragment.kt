/*
 * Builds the paid-plan screen: the configured plans become selectable option views, and one is
 * preselected. A checkbox for the policy text and up to three payment buttons are shown according
 * to the pay configuration. A countdown may start for users who are not bound. Each option and
 * payment button sends its clicks to its own conflated actor on the main thread. A click disables
 * the view until its handler has run, so repeated taps do not start parallel work. Alipay clicks
 * check login and policy consent through blockWithoutPolicy before charging the plan stored in
 * selectedSpec, and a successful charge ends in alertChargeSuccess.
 */
package app.feature.payment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import cn.obderel.gps.R
import app.feature.AppPreferences
import app.feature.MainViewModel
import app.feature.MessageUtils
import lib.settings.SettingsHolder
import core.common.model.VipSpec
import app.navigation.BaseFragment
import app.model.parcel.ApiResult
import app.util.closeOnDestroy
import app.util.showError
import app.ui.primaryColor as colorOf
import app.ui.buildPolicyText as linkify
import app.util.setupSystemInsets
import app.util.toast
import kotlin.jvm.internal.Ref
import android.widget.CheckBox
import android.widget.LinearLayout
import com.google.android.material.appbar.MaterialToolbar
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicReference

class VipFragment : BaseFragment() {
    internal val viewModel: MainViewModel by activityViewModels()

    /**
     * Kept so onDestroy can cancel the countdown and drop the reference.
     */
    private var countdownJob: Job? = null

    /**
     * Starts as the plan whose selected flag is set; the Alipay handler charges this plan and does
     * nothing while it is null.
     */
    internal var selectedSpec: VipSpec? = null

    /**
     * Lets handleBack leave the screen normally even when the policy setting is not enabled.
     */
    internal var policyAccepted = false

    /**
     * Each getter looks the view up on every access; the requireView ones throw when no view
     * exists, while the nullable ones return null instead.
     */
    private val toolbar: MaterialToolbar
        get() = requireView().findViewById(R.id.toolbar)
    private val reminderTips: TextView
        get() = requireView().findViewById(R.id.reminderTips)
    private val commodityFlow: FlowLayout?
        get() = view?.findViewById(R.id.commodityFlow)
    private val policyCheckBox: CheckBox?
        get() = view?.findViewById(R.id.policyCheckBox)
    private val aliPayButton: LinearLayout
        get() = requireView().findViewById(R.id.aliPayButton)
    private val wechatButton: LinearLayout
        get() = requireView().findViewById(R.id.wechatButton)
    private val payfubaoWxButton: LinearLayout
        get() = requireView().findViewById(R.id.payfubaoWxButton)
    private val aliSaveTitle: TextView
        get() = requireView().findViewById(R.id.aliSaveTitle)
    private val wxSaveTitle: TextView
        get() = requireView().findViewById(R.id.wxSaveTitle)
    private val beifubaoSaveTitle: TextView
        get() = requireView().findViewById(R.id.beifubaoSaveTitle)

    /** The plans' option views, in the order shown. */
    internal fun commoditiesOf(): List<View> = commodityFlow?.children?.toList().orEmpty()

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setupSystemInsets(true)


        toolbar.setNavigationOnClickListener {
            handleBack()
        }

        // Holds at most three plans, because loadCommodities keeps only the first three.
        var specList = loadCommodities()


        viewModel.magaSettingResult.observe(viewLifecycleOwner, Observer {
            reminderTips.isVisible = (it?.isReady ?: true) || SettingsHolder.policy?.enabled == true
        })

        commodityFlow?.let {
            val context = context ?: return@let

            // Clears earlier children so the plans are not added twice.
            commodityFlow?.removeAllViews()
            // Shared with the option click jobs
            val selectedSpecView = AtomicReference<VipSpecView?>(null)

            var index = 0
            val specs = mutableListOf<VipSpec>()
            specs.addAll(specList)
            // indexOfFirst gives -1 when no plan is promoted; for example, with plans [a, b, c]
            // and none promoted, b gets the flag.
            val indexProduct = AtomicReference<Int?>(specs.indexOfFirst { it.promoted })
            // Without a promoted option the second one is marked
            if (indexProduct.get() == -1) indexProduct.set(1)

            specs.forEach { spec ->
                val specView = VipSpecView(context, spec)

                // CONFLATED keeps only the latest pending click, and Dispatchers.Main lets the
                // handler touch views.
                val clicks = GlobalScope.actor<View>(
                    Dispatchers.Main,
                    Channel.CONFLATED,
                    block = { CommodityFlowCoroutine(this, specView, true, this@VipFragment, context, Ref.BooleanRef(), Ref.ObjectRef()).invokeSuspend() }
                )
                // Ties the actor to the view lifecycle so it does not outlive the fragment's view.
                viewLifecycleOwner.closeOnDestroy(clicks)
                specView.setOnClickListener {
                    // The view is disabled before the click is queued, so a second tap cannot
                    // queue more work while the first is pending.
                    specView.isClickable = false
                    clicks.offer(specView)
                }

                // updateSelection invokes this callback for the option it marks as selected.
                specView.onOptionsSelect = IgnoreVipSpecAction.INSTANCE


                val specFlag = specView.findViewById<TextView>(R.id.specFlag)
                val promotionContainer = specView.findViewById<View>(R.id.wellSellFlag)

                // Only the option at the marked index shows the promotion flag; any other option
                // keeps the flag's layout default.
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

            // Without a preselected plan, the second option is clicked instead; with fewer than
            // two options, getOrNull returns null and nothing is selected.
            selectedSpecView.get()?.let {
                updateSelection(it, commodityFlow?.children?.toList() ?: emptyList())
            } ?: commodityFlow?.children?.toList()?.getOrNull(1)?.performClick()

        }


        policyCheckBox?.run {
            text = linkify(context, colorOf(requireActivity()), navigator, getString(R.string.already_read_policy))
            linksClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }

        launchWithContext(ViewChargeLogJob())

        // A button is shown only when its payment channel is configured.
        aliPayButton.isVisible = SettingsHolder.payConfig.aliPay != null
        wechatButton.isVisible = SettingsHolder.payConfig.wechat != null
        payfubaoWxButton.isVisible = SettingsHolder.payConfig.beifubao != null

        // let runs on a null label as well, so a missing channel or label hides the title and sets
        // empty text.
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

        SettingsHolder.payConfig.beifubao?.label.let { label ->
            beifubaoSaveTitle.run {
                isVisible = label != null
                text = label ?: ""
            }
        }
        // The remaining time is the first-visit time plus one hour minus now; for example, a first
        // visit at T viewed at T+600000 leaves 3000000 ms. A stored 0 gives a negative value, so
        // no countdown starts.
        if (!viewModel.isBound) {
            ((AppPreferences.configPrefs?.getLong("first_enter_vip_page_time", 0L) ?: 0L) + (1000 * 60 * 60 - (System.currentTimeMillis()))).let { remain ->
                if (remain >= 1000) {
                    // Runs in the view lifecycle scope, so it also stops when the view goes away.
                    countdownJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { OfferCountDownCoroutine(this@VipFragment, remain).invokeSuspend() }
                }
            }
        }

        aliPayButton?.let { payButton ->
            val clicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (event in channel) {
                    // Clicks that fail the login or policy check are dropped, but the button is
                    // still re-enabled after the delay below.
                    if (!blockWithoutPolicy()) {
                        selectedSpec?.let { spec ->
                            launchWithContext launchTask@{
                                val option = SettingsHolder.payConfig.aliPay ?: return@launchTask
                                val channelId = option.channelId
                                // Without a session id the charge stops silently.
                                val token = viewModel.sid ?: return@launchTask
                                val result = PayManager.chargeVip("alipay", channelId, spec.productId, token, navigator, "charge")
                                    ?: return@launchTask
                                // On failure the user info is refreshed before the error is shown.
                                if (result is ApiResult.ApiFailure) {
                                    val error = result.error
                                    viewModel.getUserInfo()
                                    error.showError()
                                }
                                if (result is ApiResult.ApiSuccess) {
                                    alertChargeSuccess()
                                }
                            }
                        }
                    }
                    // This pause keeps the button disabled for another half second after each
                    // handled click.
                    delay(500)
                    payButton.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(clicks)
            payButton.setOnClickListener {
                payButton.isClickable = false
                clicks.offer(payButton)
            }
        }

        wechatButton?.let { wxButton ->
            val clicks = GlobalScope.actor<View>(
                Dispatchers.Main,
                Channel.CONFLATED,
                block = WxPayOptionClickJob(wxButton, true, this@VipFragment)
            )
            viewLifecycleOwner.closeOnDestroy(clicks)
            wxButton.setOnClickListener {
                wxButton.isClickable = false
                clicks.offer(wxButton)
            }
        }
        payfubaoWxButton?.let { payfubaoWxButton ->
            val clicks = GlobalScope.actor<View>(
                Dispatchers.Main,
                Channel.CONFLATED,
                block = BeifubaoOptionClickJob(payfubaoWxButton, true, this@VipFragment)
            )
            viewLifecycleOwner.closeOnDestroy(clicks)
            payfubaoWxButton.setOnClickListener {
                payfubaoWxButton.isClickable = false
                clicks.offer(payfubaoWxButton)
            }
        }
    }

    internal fun loadCommodities(): List<VipSpec> {
        // A missing policy or commodity list yields an empty list, and no more than three plans
        // are ever shown.
        return SettingsHolder.policy?.commodities.orEmpty().take(3)
    }

    /**
     * Marks the one option whose productId matches the selected view and clears all others. Every
     * child must be a VipSpecView, or the cast fails.
     */
    fun updateSelection(
        selected: VipSpecView,
        children: List<View>,
    ) {
        children.forEach {
            var option = it as VipSpecView
            if (option.vipSpec.productId == selected.vipSpec.productId) {
                option.isSelected = true
                // Only the matching option reports its spec through onOptionsSelect.
                option.onOptionsSelect?.invoke(option.vipSpec)
            } else {
                option.isSelected = false
            }
        }
    }

    override fun handleBack(): Boolean {
        // Back passes to the base class only when the policy setting is enabled or policyAccepted
        // is set.
        if (SettingsHolder.policy?.enabled == true || policyAccepted) {
            return super.handleBack()
        } else {

            // Returning true marks the back press as consumed and keeps the screen open while the
            // intercept runs.
            launchWithContext { showInterceptCoroutine(this) }
            return true
        }
    }

    /**
     * Returns true when payment must not start: the user is not registered, or the policy box is
     * unchecked or missing. Each blocked case tells the user why.
     */
    internal fun blockWithoutPolicy(): Boolean {
        if (!viewModel.isRegistered()) {
            MessageUtils.show(R.string.no_login_hint)
            launchWithContext { showInterceptCoroutine(this) }
            launchWithContext { LoginInterceptCoroutine().invokeSuspend() }
            return true
        }
        if (policyCheckBox?.isChecked != true) {
            toast(R.string.need_check_vip_policy)
            return true
        }
        return false
    }

    /**
     * Refreshes the user info and pops this screen after a short 200 ms pause.
     */
    suspend fun alertChargeSuccess() {
        toast("开通成功")
        viewModel.getUserInfo()
        delay(200)
        navigator?.popFragment(this)
    }

    override fun onDestroy() {
        // Cancels a countdown that is still running when the fragment is destroyed.
        countdownJob?.cancel()
        countdownJob = null
        super.onDestroy()
    }
}
