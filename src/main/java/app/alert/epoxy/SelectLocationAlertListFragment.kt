/*
 * Shows the user's care list in an Epoxy recycler view and lets them open a location list for one
 * entry, or open a location check screen. onViewCreated wires the toolbar, the controller and the
 * recycler view, then requests the care list through CareApi. A successful result is written to
 * viewModel.users, and its observer keeps only entries where isCare() is true, toggles the empty
 * view and passes the list to the controller. A failed request is passed to showError.
 */
package app.alert.epoxy

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.care.ui.CareApi
import app.location.LocationListFragment
import app.location.check.LocationCheckFragment
import app.model.parcel.ApiResult
import app.navigation.BaseFragment
import app.navigation.showFragment
import app.util.closeOnDestroy
import app.util.apiCall
import app.util.showError
import cn.obderel.gps.R
import cn.obderel.gps.feature.location.select.SelectCareUserController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectLocationAlertListFragment : BaseFragment() {

    private val viewModel: SelectCareUserViewModel by viewModels()
    private lateinit var controller: SelectCareUserController

    override fun getLayoutId(): Int = R.layout.activity_alert_center

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener { navigator()?.popFragment(this) }

        // Tapping an entry's set-alert-location action opens LocationListFragment with that
        // entry's targetUserInfo.
        controller = SelectCareUserController().apply {
            setSetAlertLocation {
                navigator()?.showFragment(
                    LocationListFragment.newInstance(it.targetUserInfo)
                )
            }
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.careEpoxyRecyclerView).apply {
            setController(controller)
        }
        viewModel.users.observe(viewLifecycleOwner) {
            // A null user list stays null instead of becoming empty; both null and an empty result
            // show the empty view, and the controller receives the same value.
            val list = it?.filter { info -> info.isCare() }
            requireView().findViewById<LinearLayout>(R.id.emptyView).visibility = if (list == null || list.isEmpty()) View.VISIBLE else View.GONE
            controller.setData(list)
        }
        // The request runs in the view model's scope, so its result reaches the screen only
        // through the users observer.
        viewModel.viewModelScope.launch {
            val result = apiCall { sid -> CareApi.get().getCareList(sid) }
            if (result is ApiResult.ApiSuccess) {
                viewModel.users.value = result.value.list
            }
            if (result is ApiResult.ApiFailure) {
                showError(result.error, false)
            }
        }
        requireView().findViewById<Button>(R.id.addSomebody)?.let { addButton ->

            // Handles one click at a time: the button stays disabled until 500 ms after navigating.
            @OptIn(ObsoleteCoroutinesApi::class)
            val addClicks =
                GlobalScope.actor<View>(context = Dispatchers.Main, capacity = Channel.CONFLATED) {
                    for (clicked in channel) {
                        navigator()?.showFragment(LocationCheckFragment())
                        delay(500)
                        addButton.isClickable = true
                    }
                }

            viewLifecycleOwner.closeOnDestroy(addClicks)
            addButton.setOnClickListener {
                // Clickability is cleared here, before the actor runs, so a second tap in the same
                // frame is ignored.
                addButton.isClickable = false
                addClicks.offer(addButton)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
