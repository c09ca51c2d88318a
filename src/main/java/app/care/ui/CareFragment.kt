/*
 * Shows the care list through an Epoxy controller and refreshes it every 5 seconds while the page
 * is resumed and the user is both bound and registered. Each list emission is merged with an entry
 * for the current user, built from the last known location, and, for unregistered users, a sample
 * entry, before it is handed to the controller. Clicks on entries lead to the trace page, the
 * login flow or a membership block, depending on registration and binding. The add button is
 * throttled by a conflated actor that handles one click at a time.
 */
package app.care.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import cn.obderel.gps.R
import app.navigation.BaseFragment
import app.core.PageReasonSetter
import app.core.checkPageAlive
import app.util.closeOnDestroy
import app.util.openMobileLogin
import app.util.setupSystemInsets as applyWindowInsets
import app.feature.MainViewModel
import app.feature.me.UserInfo
import app.feature.trace.TraceFragment
import app.location.MyLocationHolder
import app.navigation.showFragment as navigateTo
import app.base.interceptor.Interceptors
import cn.obderel.gps.feature.care.CareEpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

class CareFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.page_care
    /**
     * Created in onViewCreated, where its click callbacks are also assigned.
     */
    lateinit var controller: CareEpoxyController
    /**
     * Both view models are activity-scoped, so other fragments of the same activity share their
     * state.
     */
    private val userViewModel: CareViewModel by activityViewModels()
    private val careViewModel: MainViewModel by activityViewModels()
    private val TAG = "CARE"
    /**
     * Holds the running poll loop; it is null while the page is paused.
     */
    private var pollJob: Job? = null

    override fun onDestroyView() {
        // Detaches the adapter before the view goes away, so the destroyed RecyclerView no longer
        // holds the controller's adapter.
        view?.findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "page hide")
        // Stops polling whenever the page leaves the foreground; onResume starts it again.
        pollJob?.cancel()
        pollJob = null
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "page show")
        val isPolicyBind = careViewModel.isBound
        val hasLogin = careViewModel.isRegistered()
        // Without binding and registration, no polling starts, and the list changes only when the
        // LiveData emits for other reasons.
        if (!isPolicyBind || !hasLogin) {
            return
        }
        // Cancels any earlier loop, so repeated resumes never leave two loops running.
        pollJob?.cancel()
        pollJob = launchWithContext {
            // Loads once right away, then every 5000 ms until onPause cancels the job.
            while (true) {
                checkPageAlive()
                userViewModel.loadCareList()
                delay(5000)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsets(true)
        controller = CareEpoxyController().apply {
            more = { userInfo ->
                launchWithContext { moreSetting(userInfo) }
            }
            setInviteAgree = { target, isAgree ->
                launchWithContext { inviteReload(isAgree, target) }
            }
            // Entries with testData open the trace page without login. Unregistered users get the
            // login screen and the login interceptor as two separate coroutines. Registered users
            // see the trace only when bound or when the entry is their own; otherwise vipBlock
            // runs.
            checkLocation = { user ->
                if (user.testData) {
                    navigator?.navigateTo(
                        TraceFragment.getFragment(user.targetUserInfo, user.latestLat, user.latestLng, true)
                    )
                } else if (!careViewModel.isRegistered()) {
                    launchWithContext { openLogin() }
                    launchWithContext { loginIntercept() }
                } else {
                    if (careViewModel.isBound || user.targetUserInfo.isSelf) {
                        navigator?.navigateTo(TraceFragment.getFragment(user.targetUserInfo, user.latestLat, user.latestLng))
                    } else {
                        launchWithContext { vipBlock() }
                    }
                }
            }
        }
        // Every emission rebuilds the whole list, so the self entry and the sample entry are
        // recomputed each time.
        userViewModel.careListLiveData.observe(viewLifecycleOwner) {
            val location = MyLocationHolder.lastLocation
            // Null while no user info has loaded; without a location fix, the coordinates and time
            // fall back to 0 and the address to an empty string.
            val me = careViewModel.userInfoResult.value?.let { info ->
                CareUserInfo(
                    0,
                    "",
                    info.nickname ?: "",
                    location?.latitude ?: 0.0,
                    location?.longitude ?: 0.0,
                    location?.time ?: 0L,
                    location?.address ?: "",
                    info.copy(isSelf = true),
                    0,
                    location?.time ?: 0L
                )
            }
            // A null list becomes an empty mutable one, so the sample entry can still be added.
            val listData = (it?.toMutableList() ?: mutableListOf())
            // Defaults to true while settings are unloaded; for example, a null magaSettingResult
            // shows the sample regardless of policy.
            val showDemo = (careViewModel.magaSettingResult.value?.showDemo ?: true)
                    || (lib.settings.SettingsHolder.policy?.demoEnabled ?: false)
            if (!careViewModel.isRegistered() && showDemo) { // 未登录填充伪造数据
                listData.add(
                    CareUserInfo(
                        0,
                        "care",
                        "好友",
                        39.976967,
                        116.33697,
                        1605069690L,
                        "点击体验查看轨迹效果",
                        UserInfo(
                            -1L, "好友", "https://static.example/target5/avatar_default.png",
                            "136xxxx1234", false, false, "", 1605069690L,
                            39.976967, 116.33697
                        ),
                        1,
                        1605069690L,
                        false,
                        "",
                        true
                    )
                )
            }
            // Passes the possibly null self entry, the list and the bound flag together.
            controller.setData(me, listData, careViewModel.isBound)
        }
        view.findViewById<View>(R.id.addSomebody)?.also { btn ->
            val addClicks = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                for (click in channel) {
                    if (!careViewModel.isRegistered()) {
                        launchWithContext {
                            openMobileLogin(activity,
                                navigator,
                                careViewModel.userId,
                                careViewModel.authCode,
                                careViewModel
                            )
                        }
                        launchWithContext {
                            Interceptors.intercept("login_interceptor", PageReasonSetter("click_add_someone_care", "care_list"))
                        }
                    } else {
                        launchWithContext { addByMobile() }
                    }
                    // Keeps the button disabled for 500 ms after dispatching, so taps in that
                    // window are ignored.
                    delay(500)
                    btn.isClickable = true
                }
            }
            // Closes the actor's channel when the view lifecycle is destroyed, which ends its
            // loop.
            viewLifecycleOwner.closeOnDestroy(addClicks)
            btn.setOnClickListener {
                // Disables the button before offering the click, so no further taps arrive until
                // the actor re-enables it.
                btn.isClickable = false
                addClicks.offer(btn)
            }
        }
        val epoxy = view.findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerView)
        epoxy.setController(controller)
        epoxy.setItemSpacingDp(10)
    }

    fun getUserViewModelOf(): CareViewModel = userViewModel
}
