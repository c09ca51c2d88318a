/*
 * Hosts the home screen's bottom bar and swaps a child fragment into the container when a tab is
 * picked. Tab id 4 is handled differently: it opens a check screen for registered users or starts
 * login, with no swap. selectedIndex changes only after a swap commits, so picking the current tab
 * again does nothing. On creation it may prompt for a phone number.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.care.ui.CareFragment
import app.feature.MainViewModel
import app.feature.me.MineFragment
import app.friends.MapFragment
import app.feature.LocationPhoneDialog
import app.location.alert.AddPlaceFragment
import app.location.check.LocationCheckFragment
import app.navigation.BaseFragment
import app.navigation.showDialog
import app.navigation.showFragment
import lib.settings.SettingsHolder
import app.home.TabConfig.tabs
import app.util.setupSystemInsets
import cn.obderel.gps.R
import cn.obderel.gps.widget.CusBottomBar
import kotlinx.coroutines.delay

class HomeFragment : BaseFragment() {

    val viewModel: MainViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the tab fragment now in the container, and does nothing if the
        // container is empty.
        childFragmentManager.findFragmentById(R.id.container)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when settings are missing or not enabled. After a short wait, a registered
        // user who is not bound gets the phone dialog.
        if (SettingsHolder.settings?.enabled != true)
            lifecycleScope.launchWhenCreated {
                delay(100)
                if (viewModel.isRegistered() && !viewModel.isBound) activity?.runOnUiThread {
                    navigator?.showDialog(LocationPhoneDialog())
                }
            }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * -1 means no tab has been committed yet. The field outlives view recreation, so the last tab
     * comes back.
     */
    var selectedIndex = -1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setupSystemInsets(reqForSystemInsect = true)
        val bottomBar = view.findViewById<CusBottomBar>(R.id.bottomBar)
        bottomBar.setMenus(tabs)
        bottomBar.setOnItemClick { item, index ->
            if (item.id == 4) {
                if (viewModel.isRegistered()) {
                    navigator?.showFragment(LocationCheckFragment())
                } else {
                    // Unregistered users get both the login screen and the login interceptor.
                    launchWithContext{OpenLoginCoroutine(this@HomeFragment).invoke()}
                    launchWithContext{AddCareClickCoroutine().invoke()}
                }
            } else {
                // Commits are asynchronous, so two fast taps on a new index can both replace it
                // before selectedIndex updates.
                if (index != selectedIndex) {
                    val transaction = childFragmentManager.beginTransaction()
                    val fragment = when (item.id) {
                        2 -> MapFragment()
                        3 -> AddPlaceFragment()
                        5 -> CareFragment()
                        6 -> MineFragment()
                        else -> MapFragment()
                    }
                    Log.d("HOME", "id -> ${item.id}  f -> $fragment")
                    // The id string becomes the fragment tag, so the care tab is tagged "5".
                    transaction.replace(R.id.container, fragment, item.id.toString())
                    transaction.runOnCommit(CommitApplyInsetsRunnable(this, index))
                    transaction.commit()
                }
            }
        }
        // The first view selects index 0, and a recreated view selects the last committed index.
        if (selectedIndex == -1) bottomBar.setSelectItemIndex(0)
        else bottomBar.setSelectItemIndex(selectedIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
