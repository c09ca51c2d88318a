/*
 * Handles clicks on the account-removal button, which arrive one at a time from an actor channel.
 * For each click it checks the policy checkbox and shows a tip if the box is unticked. Otherwise
 * it opens a confirmation dialog whose positive button calls the fragment's removeUser. After each
 * click it waits half a second and, when enabled is true, makes the view clickable again, undoing
 * what DestructAccountClickListener switched off.
 */
package app.feature.me

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import cn.obderel.gps.R
import app.feature.MessageUtils
import app.ids.ViewIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

class DestructAccountClickCoroutine(
        private val view: View,
        private val enabled: Boolean,
        private val fragment: DestructAccountFragment
) {

    suspend fun invoke(actorScope: ActorScope<View>) {
        // The loop ends only when the channel is closed, so this call suspends for the actor's
        // whole lifetime.
        for (event in actorScope.channel) {
            (event as Button).let {
                //判断是否勾选
                val protocol: CheckBox? = fragment.view?.findViewById<CheckBox>(
                        ViewIds.policyCheckBox
                )
                // If the checkbox is not found, this counts as accepted; only a checkbox that
                // exists and is unticked blocks the dialog.
                if (protocol != null && !protocol.isChecked) {
                    MessageUtils.show(R.string.tips_policy)
                } else {
                    fragment.run {
                        MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.logout_text)
                                .setIcon(R.drawable.ic_warning)
                                .setMessage(getString(R.string.logout_message))
                                .setNegativeButton(R.string.cancel) { _, _ -> }
                                .setPositiveButton(R.string.logout_confirm) { _, _ ->
                                    removeUser(requireContext())
                                }
                                .create()
                                .show()
                    }
                }
            }
            // The button stays unclickable during this pause, so repeated taps right after the
            // dialog opens are not sent to the channel.
            delay(500)
            if (enabled) view.isClickable = true
        }
    }
}
