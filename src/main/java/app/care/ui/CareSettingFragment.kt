/*
 * A dialog fragment that reads a UserInfo from its arguments and, if one is present, wires four
 * text views so that each one closes the dialog through its host. Three of them pass a result
 * string, and cancel passes none. Each view feeds its own conflated actor on the main dispatcher:
 * the click handler disables the view and offers it, then the actor pops the dialog, waits, and
 * re-enables the view. Every actor is handed to the view lifecycle through closeOnDestroy.
 */
package app.care.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.BaseDialogFragment
import app.feature.me.UserInfo
import app.ids.ViewIds
import cn.obderel.gps.R
import app.util.closeOnDestroy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

class CareSettingFragment : BaseDialogFragment() {

    private val layoutResId = R.layout.view_set_care_dialog
    override fun getLayoutId(): Int = layoutResId

    /**
     * Reads the argument on first access and caches it; the value is null when there are no
     * arguments or no "userInfo" entry.
     */
    private val userInfoLazy = lazy { arguments?.getParcelable<UserInfo>("userInfo") }

    private val userInfo by userInfoLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a UserInfo the dialog pops itself and returns before any click listener is
        // attached.
        userInfo ?: run {
            findDialogHost()?.popFragment(this)
            return
        }
        // The safe call skips this wiring when the layout lacks the view.
        requireView().findViewById<TextView>(ViewIds.addPlaceAlert)?.apply {

            // Clicks go through a conflated actor: the view is disabled on click
            // and re-enabled 500 ms after the click has been handled.
            val toAddPlace = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                // Because the channel is conflated, at most the latest pending click is kept, and
                // disabling the view keeps that to one in practice.
                for (clicked in channel) {
                    findDialogHost()?.popTopFragmentWithResult("add_place")
                    delay(500L)
                    this@apply.isClickable = true
                }
            }

            // Once the actor's channel is closed, the for loop ends and the actor finishes.
            viewLifecycleOwner.closeOnDestroy(toAddPlace)
            this.setOnClickListener {
                this@apply.isClickable = false
                // offer does not suspend, so the click handler returns at once on the main thread.
                toAddPlace.offer(this)
            }

        }

        requireView().findViewById<TextView>(ViewIds.modifyNickname)?.apply {

            val toModifyName = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (clicked in channel) {
                    findDialogHost()?.popTopFragmentWithResult("modify_name")
                    delay(500L)
                    this@apply.isClickable = true
                }
            }

            viewLifecycleOwner.closeOnDestroy(toModifyName)
            this.setOnClickListener {
                this@apply.isClickable = false
                toModifyName.offer(this)
            }

        }

        requireView().findViewById<TextView>(ViewIds.deleteMember)?.apply {

            val toDeleteFriendship = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (clicked in channel) {
                    findDialogHost()?.popTopFragmentWithResult("remove_friend_ship")
                    delay(500L)
                    this@apply.isClickable = true
                }
            }

            viewLifecycleOwner.closeOnDestroy(toDeleteFriendship)
            this.setOnClickListener {
                this@apply.isClickable = false
                toDeleteFriendship.offer(this)
            }

        }

        requireView().findViewById<TextView>(ViewIds.cancel)?.apply {

            val toCancel = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (clicked in channel) {
                    // Unlike the three other buttons, cancel pops this fragment directly and sends
                    // no result string.
                    findDialogHost()?.popFragment(this@CareSettingFragment)
                    delay(500L)
                    this@apply.isClickable = true
                }
            }

            viewLifecycleOwner.closeOnDestroy(toCancel)
            this.setOnClickListener {
                this@apply.isClickable = false
                toCancel.offer(this)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {
    }
}
