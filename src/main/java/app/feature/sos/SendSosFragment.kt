/*
 * Shows the SOS screen with a send button, the list of emergency contacts and a policy text with
 * links. A tap on any of the three buttons goes to ClickDispatcher, which makes the button
 * unclickable and offers it to a conflated actor on the main thread. Each actor is closed when the
 * view lifecycle is destroyed. Sending first checks login, then needs a last known location.
 * Contacts load once when the view is created, and refreshContacts decides whether the empty view
 * and the second add button show.
 */
package app.feature.sos

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.obderel.gps.R
import app.base.interceptor.Interceptors
import app.core.PageReasonSetter as LoginEvent
import app.feature.MainViewModel
import app.location.MyLocationHolder as LocationHolder
import app.navigation.BaseFragment
import app.model.parcel.ApiResult
import app.ui.buildPolicyText
import app.util.setupSystemInsets
import app.ui.primaryColor
import app.util.openMobileLogin as requestLogin
import app.ui.setVisible
import app.util.closeOnDestroy
import app.util.apiCall
import app.util.showError
import app.util.toast
import app.feature.me.UserInfo
import app.feature.sos.DeleteConfirmListener as DeleteContactClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

class SendSosFragment : BaseFragment() {

    private val layoutId = R.layout.fragment_send_sos

    override fun getLayoutId() = layoutId

    private val viewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setupSystemInsets(true)

        // Back on the toolbar removes this fragment through the navigator, if there is one.
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            navigator()?.popFragment(this)
        }
        // With ?.let, a layout that lacks this view simply gets no listener. The true flag makes
        // the dispatcher disable the button on each tap, and sosClick enables it again.
        requireView().findViewById<View>(R.id.sendSos)?.let { sendSos ->
            sendSos.setOnClickListener(
                ClickDispatcher(0, sendSos, sendSosClickChannel(sendSos), sendSos, true)
            )
        }
        requireView().findViewById<View>(R.id.addEmergencyContactButton2)?.let { button ->
            button.setOnClickListener(
                ClickDispatcher(1, button, addContactClickChannel(button), button, true)
            )
        }
        // This button feeds the contact selection actor, while addEmergencyContactButton2 above
        // feeds the add-contact actor.
        requireView().findViewById<View>(R.id.addEmergencyContactButton)?.let { button ->
            button.setOnClickListener(
                ClickDispatcher(2, button, selectContactClickChannel(button), button, true)
            )
        }

        requireView().findViewById<TextView>(R.id.policyTextView).apply {
            text = buildPolicyText(
                context, primaryColor(requireActivity()), navigator(), getString(R.string.already_read_policy)
            )
            linksClickable = true
            // Links in the policy text react to taps only once LinkMovementMethod is set.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // The adapter starts empty and refreshContacts fills it. It must be assigned here, before
        // the refresh below reads the lateinit field.
        contactAdapter = ContactAdapter(emptyList())
        // Tapping a contact asks for confirmation with its phone, using an empty string when the
        // phone is null. The delete listener gets the fragment, that phone and the contact itself.
        contactAdapter.itemClickListener = fun UserInfo.() {
            val phone = this.phone.orEmpty()
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.prompt)
                .setMessage("确定要删除手机号为${phone} 的紧急联系人吗？")
                .setPositiveButton(R.string.confirm, DeleteContactClickListener(this@SendSosFragment, phone, this))
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
        requireView().findViewById<RecyclerView>(R.id.emergencyContactRecyclerView).run {
            adapter = contactAdapter
            layoutManager = LinearLayoutManager(context)
        }
        launchWithContext {
            refreshContacts()
        }
    }

    // Clicks go through a conflated actor so that repeated taps are dropped while one is handled.
    private fun sendSosClickChannel(view: View): SendChannel<View> {
        // CONFLATED keeps only the newest pending click, so taps made while sosClick runs add at
        // most one more run. The received element is ignored, and the actor always acts on the
        // view it was built with.
        return GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
            for (clicked in channel) {
                sosClick(view, true)
            }
        }.also { viewLifecycleOwner.closeOnDestroy(it) }
    }

    /**
     * Same conflated, lifecycle-closed pattern, with ClickAddContactCoroutine as the actor body.
     */
    private fun addContactClickChannel(view: View): SendChannel<View> {
        return GlobalScope.actor<View>(
            Dispatchers.Main, Channel.CONFLATED, block = ClickAddContactCoroutine(view, true, this)
        ).also { viewLifecycleOwner.closeOnDestroy(it) }
    }

    private fun selectContactClickChannel(view: View): SendChannel<View> {
        return GlobalScope.actor<View>(
            Dispatchers.Main, Channel.CONFLATED, block = ContactSelectCoroutine(view, true, this)
        ).also { viewLifecycleOwner.closeOnDestroy(it) }
    }

    /**
     * Reading this before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var contactAdapter: ContactAdapter

    private suspend fun sendSos() {
        val location = LocationHolder.lastLocation
        // Without a last location, the user is asked to enable location and no request is sent.
        if (location == null) {
            toast(R.string.enable_location_service)
            return
        }
        val result = apiCall(block = SosMessageCoroutine(location))
        if (result is ApiResult.ApiSuccess) {
            toast("紧急状态已发送")
        }
        // A result that is neither success nor failure shows nothing.
        if (result is ApiResult.ApiFailure) {
            result.error.showError()
        }
    }

    suspend fun refreshContacts() {
        val result = apiCall { getSosContactCoroutine(it) }
        if (result is ApiResult.ApiFailure) {
            // On failure the empty view appears, but the adapter keeps its old rows.
            view?.findViewById<View>(R.id.emptyView)?.setVisible(true)
            result.error.showError()
        }
        if (result is ApiResult.ApiSuccess) {
            val list = result.data.list.orEmpty()
            view?.findViewById<View>(R.id.emptyView)?.setVisible(list.isEmpty())
            // The extra add button shows only below three contacts: with 2 it is visible, with 3
            // it is hidden.
            view?.findViewById<View>(R.id.addEmergencyContactButton2)?.setVisible(list.size < 3)
            contactAdapter.items = list
            // The list is replaced whole, so every row is redrawn.
            contactAdapter.notifyDataSetChanged()
        }
    }

    private suspend fun sosClick(view: View, enabled: Boolean) {
        // When logged out, the login flow opens and the login interceptor receives the send_sos /
        // sos_page event, and no SOS is sent.
        if (viewModel.isLoggedIn()) {
            launchWithContext {
                sendSos()
            }
        } else {
            launchWithContext {
                requestLogin(activity, navigator(), viewModel.userId, viewModel.authCode, viewModel)
            }
            launchWithContext {
                Interceptors.intercept("login_interceptor", LoginEvent("send_sos", "sos_page"))
            }
        }
        // The button stays locked for at least 500 ms after each tap, even when the work ends
        // sooner.
        delay(500)
        if (enabled) view.isClickable = true
    }

    internal class ClickDispatcher(
        private val kind: Int,
        private val view: View,
        private val sosChannel: SendChannel<View>,
        private val target: View,
        private val enabled: Boolean
    ) : View.OnClickListener {

        /**
         * Disabling happens before the offer, so further taps are blocked until sosClick enables
         * the button again.
         */
        override fun onClick(v: View?) {
            if (enabled) view.isClickable = false
            // offer never suspends, and on a conflated channel it replaces any pending click
            // rather than queuing it.
            sosChannel.offer(target)
        }
    }
}
