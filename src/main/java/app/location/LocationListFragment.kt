package app.location

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import app.feature.MainViewModel
import app.feature.me.UserInfo
import app.feature.sos.SelectCareUserDialog
import app.navigation.BaseFragment
import app.navigation.showDialogAwait
import app.util.closeOnDestroy
import app.util.toast
import cn.obderel.gps.R
import cn.obderel.gps.feature.location.LocationEpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

/**
 * LocationListFragment displays a list of places associated with a user.
 * It uses Epoxy for the RecyclerView and communicates with LocationViewModel
 * to fetch and manage place data.
 */
class LocationListFragment : BaseFragment() {

    private lateinit var epoxyController: LocationEpoxyController
    private var currentUserInfo: UserInfo? = null

    private val placeViewModel: LocationViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private val userInfoProvider: UserInfo? by lazy {
        arguments?.getParcelable("userInfo")
    }

    companion object {
        /**
         * Factory method to create a new instance of LocationListFragment with user information.
         * @param userInfo The user information to be passed to the fragment.
         * @return A new instance of LocationListFragment.
         */
        fun newInstance(userInfo: UserInfo) = LocationListFragment().apply {
            // Keeps any arguments already set and adds the user under the key that
            // userInfoProvider reads.
            arguments = (arguments ?: Bundle()).apply {
                putParcelable("userInfo", userInfo)
            }
        }

        /** The view model holding [fragment]'s list of places. */
        fun placeViewModelOf(fragment: LocationListFragment): LocationViewModel = fragment.placeViewModel

        /** The person whose places [fragment] lists. */
        fun userInfoOf(fragment: LocationListFragment): UserInfo? = fragment.userInfoProvider
    }

    /**
     * Called when the fragment is first created.
     * Load the locations when the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a user nothing is loaded here, and onViewCreated then shows an error and leaves.
        userInfoProvider?.run {
            placeViewModel.loadLocations(id)
        }
    }

    /**
     * Called immediately after the fragment's view has been created.
     * Sets up the interface, including the toolbar and RecyclerView setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enables nested scrolling for this view.
        ViewCompat.setNestedScrollingEnabled(view, true)

        // Set up toolbar with navigation click listener
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            navigator?.popFragment(this)
        }

        // Set again each time the view is created, and the switch-user dialog may replace it
        // later.
        currentUserInfo = userInfoProvider
        val userInfo = currentUserInfo
        if (userInfo == null) {
            toast("DATA ERROR")
            navigator?.popTopFragment()
            return
        }
        // Display the name and phone number of the user
        view.findViewById<TextView>(R.id.userPhoneTextView).apply {
            text = "${userInfo.nickname}(${userInfo.phone})"
        }

        // Set up to switch the user; the list is reloaded for the user the fragment was opened with
        val userPhoneView: TextView? = view.findViewById(R.id.userPhoneTextView)
        if (userPhoneView != null) {
            // The conflated channel keeps only the latest click, and the actor handles clicks one
            // at a time on the main thread, so the dialog never opens twice at once.
            val switchUserChannel = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (clicked in channel) {
                    val textView = clicked as TextView
                    // Suspends until the dialog closes. With no navigator or no result, the stored
                    // user becomes null.
                    currentUserInfo = navigator?.showDialogAwait(SelectCareUserDialog()) as UserInfo?
                    placeViewModel.loadLocations(userInfo.id)
                    // The view stays unclickable for 500 ms after the dialog closes.
                    delay(500)
                    userPhoneView.isClickable = true
                }
            }
            // The actor runs in GlobalScope, which never cancels it, so the channel is handed to
            // the view lifecycle instead.
            viewLifecycleOwner.closeOnDestroy(switchUserChannel)
            userPhoneView.setOnClickListener {
                // Turned off before sending, so further taps are ignored until the actor turns it
                // back on.
                userPhoneView.isClickable = false
                switchUserChannel.offer(userPhoneView)
            }
        }

        // Initialize the Epoxy controller and setup callbacks
        epoxyController = LocationEpoxyController().apply {
            setDelete { place ->
                launchWithContext(DeletePlaceAction(
                    this@LocationListFragment,
                    userInfo,
                    place,
                ))
            }
            setEdit { place ->
                launchWithContext(EditPlaceAction(
                    this@LocationListFragment,
                    userInfo,
                    place,
                ))
            }
            setOnAddLocation {
                launchWithContext(AddPlaceCoroutine(this@LocationListFragment))
            }
        }

        // Observe locations LiveData and update UI accordingly
        placeViewModel.locations.observe(viewLifecycleOwner) { places ->
            epoxyController.setData(places)
            // The placeholder shows for a null list as well as an empty one.
            this@LocationListFragment.view?.findViewById<LinearLayout>(R.id.emptyPlaceHolderContainer)?.isVisible = places.isNullOrEmpty()
            this@LocationListFragment.view?.findViewById<TextView>(R.id.emptyTips)?.text = getString(R.string.care_list_empty)
            // The add button is shown whatever the list holds.
            this@LocationListFragment.view?.findViewById<Button>(R.id.addSombody)?.isVisible = true
        }

        // Setup the RecyclerView with the Epoxy controller
        view.findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerView).apply {
            setController(epoxyController)
        }

        val button: Button? = view.findViewById(R.id.addSombody)
        if (button != null) {
            // Same pattern as the switch-user channel: one add flow at a time, and clicks stay
            // blocked for 500 ms after each.
            val addChannel = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (clicked in channel) {
                    val btn = clicked as Button
                    launchWithContext(AddPlaceCoroutine(this@LocationListFragment))
                    delay(500)
                    button.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(addChannel)
            button.setOnClickListener {
                button.isClickable = false
                addChannel.offer(button)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_location_list
    }
}
