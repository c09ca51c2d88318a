/*
 * Shows a list of cared-for contacts for setting place alerts, plus a login button that is visible
 * only while the user is not registered. The care list LiveData is filtered to entries whose
 * isCare() is true, then passed to the Epoxy controller, and an empty-state tip is toggled from
 * the same result. Tapping a row opens that user's location list if the view model reports a
 * binding; otherwise it shows the VIP dialog and records an intercept event. Login clicks go
 * through a conflated actor that re-enables the button 500 ms after each login call. onDestroyView
 * detaches the adapter and the row click handler.
 */
package app.location.alert

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.base.interceptor.Interceptors as EventManager
import app.care.ui.CareViewModel
import app.core.PageFromReasonSetter
import app.feature.MainViewModel
import app.feature.payment.VipDialog
import app.ids.ViewIds
import app.location.LocationListFragment as UserLocationFragment
import app.navigation.BaseFragment
import app.navigation.showDialog
import app.navigation.showFragment
import cn.obderel.gps.R
import cn.obderel.gps.feature.place.LocationAlertListController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import app.util.closeOnDestroy
import app.util.openMobileLogin

class AddPlaceFragment : BaseFragment() {

    private val logTag = "AddPlace"
    override fun getLayoutId(): Int = R.layout.fragment_add_place

    /**
     * Both view models are scoped to the hosting activity, so their state is shared with other
     * fragments of that activity rather than reset with this fragment.
     */
    private val locationListViewModel: CareViewModel by activityViewModels()
    private val addPlaceViewModel: MainViewModel by activityViewModels()
    /**
     * Assigned only in onViewCreated, so onDestroyView checks isInitialized before touching it.
     */
    lateinit var locationAlertController: LocationAlertListController

    override fun onDestroyView() {
        // Clears the adapter and the controller's click handler before the view is destroyed, so
        // the list and controller no longer point at this view.
        view?.findViewById<EpoxyRecyclerView>(ViewIds.locationEpoxyList)?.adapter = null
        if (::locationAlertController.isInitialized) {
            locationAlertController.setOnItemClick(null)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(logTag, "onViewCreated")

        // A false value shows the login button; true hides it.
        addPlaceViewModel.registered.observe(viewLifecycleOwner) {
            view.findViewById<MaterialButton>(ViewIds.login)!!.visibility = if (!it) View.VISIBLE else View.GONE
        }

        view.findViewById<MaterialButton>(ViewIds.login)?.let { loginButton ->
            // The button stays disabled until the click is handled and a 500 ms pause has passed
            val clicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (clicked in channel) {
                    openMobileLogin(
                        activity,
                        navigator(),
                        addPlaceViewModel.userId,
                        addPlaceViewModel.authCode,
                        addPlaceViewModel
                    )
                    delay(500L)
                    loginButton.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(clicks)
            loginButton.setOnClickListener {
                loginButton.isClickable = false
                // offer does not suspend the click listener; the actor picks the click up on the
                // main thread.
                clicks.offer(loginButton)
            }
        }

        locationAlertController = LocationAlertListController().apply {
            setOnItemClick { user ->
                launchWithContext {
                    // The isBound flag decides whether a row opens the user's location page or is
                    // blocked behind the VIP dialog.
                    if (addPlaceViewModel.isBound) {
                        navigator()?.let {
                            it.showFragment(UserLocationFragment.newInstance(user.targetUserInfo))
                        }
                    } else {
                        // Without it, offer the VIP dialog and record the blocked touch
                        navigator()?.let {
                            it.showDialog(VipDialog())
                        }
                        EventManager.intercept(
                            "vip_block_touch_off",
                            PageFromReasonSetter("set_alert_place", "add_place")
                        )
                    }
                }
            }
        }
        view.findViewById<EpoxyRecyclerView>(ViewIds.locationEpoxyList)!!.let {
            it.setController(locationAlertController)
        }.also {
            // This observer is registered only after the controller is attached, so the first
            // setData reaches a controller already in use by the list.
            locationListViewModel.careListLiveData.observe(viewLifecycleOwner) {
                // A null LiveData value stays null. For example, three entries with one care entry
                // give a one-item list and hide the tip.
                val list = it?.filter {
                    it.isCare()
                }
                locationAlertController.setData(list)
                // isNullOrEmpty covers both a null value and an empty filtered list.
                view.findViewById<TextView>(ViewIds.noFriendTips)!!.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
