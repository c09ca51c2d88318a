/*
 * Shows a dialog for choosing how to add an SOS contact. Cancel pops this dialog, and the two add
 * buttons pop the top fragment with the result "from_contact" or "from_phone". Each button's
 * clicks go to its own actor running on the main dispatcher, so handling stays on the UI thread
 * and happens one click at a time. Buttons are looked up through nullable getters, so a button
 * absent from the layout gets no handler.
 */
package app.feature.sos

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.obderel.gps.R
import app.core.BaseDialogFragment
import app.ids.ViewIds
import app.util.closeOnDestroy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

class SelectSosContactTypeDialog : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.dialog_select_sos_contact

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button feeds a conflated actor; the button is disabled on click and re-enabled 500 ms after it was handled
        val cancelView: TextView? = cancel
        if (cancelView != null) {
            // With a conflated channel only the latest click is held, and the button is already
            // unclickable until the delay ends, so rapid taps collapse into one handling.
            val cancelClicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (clicked in channel) {
                    findDialogHost()?.popFragment(this@SelectSosContactTypeDialog)
                    delay(500)
                    cancelView.isClickable = true
                }
            }
            // The actor is handed to closeOnDestroy with the view lifecycle owner rather than
            // living only as long as GlobalScope.
            viewLifecycleOwner.closeOnDestroy(cancelClicks)
            cancelView.setOnClickListener {
                // Clickability is turned off before offering, so taps made before the actor runs
                // are not delivered as clicks.
                cancelView.isClickable = false
                cancelClicks.offer(cancelView)
            }
        }

        val addFromContactView: TextView? = addFromContact
        if (addFromContactView != null) {
            val addFromContactClicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (clicked in channel) {
                    // The string is the result passed when the top fragment is popped.
                    findDialogHost()?.popTopFragmentWithResult("from_contact")
                    delay(500)
                    addFromContactView.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(addFromContactClicks)
            addFromContactView.setOnClickListener {
                addFromContactView.isClickable = false
                addFromContactClicks.offer(addFromContactView)
            }
        }

        val addFromPhoneView: TextView? = addFromPhone
        if (addFromPhoneView != null) {
            val addFromPhoneClicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (clicked in channel) {
                    findDialogHost()?.popTopFragmentWithResult("from_phone")
                    delay(500)
                    addFromPhoneView.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(addFromPhoneClicks)
            addFromPhoneView.setOnClickListener {
                addFromPhoneView.isClickable = false
                addFromPhoneClicks.offer(addFromPhoneView)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Left empty because no view references are stored in fields.
     */
    override fun releaseViews() {
    }

    // the dialog's buttons (the synthetic properties of the layout)
    private val cancel: TextView? get() = view?.findViewById(ViewIds.cancel)
    /**
     * Each read calls findViewById again and yields null while the fragment has no view.
     */
    private val addFromContact: TextView? get() = view?.findViewById(ViewIds.addFromContact)
    private val addFromPhone: TextView? get() = view?.findViewById(ViewIds.addFromPhone)
}
