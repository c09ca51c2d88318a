/*
 * Shows a location-check dialog whose agree and exit buttons each close it through the navigator,
 * with true for agree and false for exit. Each button disables itself on click and passes the
 * click to a conflated actor on the main thread. That actor pops the fragment and re-enables the
 * button 500 ms later. Agree also saves the inverse of the checkbox, which starts checked, as the
 * alert-show preference.
 */
package app.location.check

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.annotation.LayoutRes
import cn.obderel.gps.R
import app.feature.AppPreferences
import app.navigation.BaseDialogFragment
import app.util.closeOnDestroy
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

class LocationCheckDialog : BaseDialogFragment() {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val button = this.requireView()
      .findViewById<Button>(R.id.agree)
    if (button != null) {
      // Clicks are funnelled through a conflated actor so a click is handled only once the previous one is done
      val agreeClicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
        for (event in channel) {
          val box = this@LocationCheckDialog.view?.findViewById<CheckBox>(R.id.checkBox)
          // A checked box stores false and an unchecked one stores true. A missing box also stores
          // true.
          val show = !(box?.isChecked ?: false)
          val prefs = AppPreferences.configPrefs
          // commit writes synchronously, so the preference is saved before the dialog is popped.
          prefs?.edit()?.putBoolean("check_location_alert_show", show)?.commit()
          navigator?.popTopFragmentWithResult(true)
          delay(500)
          button.isClickable = true
        }
      }
      viewLifecycleOwner.closeOnDestroy(agreeClicks)
      button.setOnClickListener {
        // Repeated taps are ignored until the actor makes the button clickable again.
        button.isClickable = false
        agreeClicks.offer(button)
      }
    }

    val cancelButton = this.requireView()
      .findViewById<MaterialButton>(R.id.exit)
    if (cancelButton != null) {
      val exitClicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
        for (event in channel) {
          navigator?.popTopFragmentWithResult(false)
          delay(500)
          cancelButton.isClickable = true
        }
      }
      viewLifecycleOwner.closeOnDestroy(exitClicks)
      cancelButton.setOnClickListener {
        cancelButton.isClickable = false
        exitClicks.offer(cancelButton)
      }
    }

    val box = this.requireView()
      .findViewById<CheckBox>(R.id.checkBox)
    // The box starts checked, so agreeing without touching it stores false.
    box!!.isChecked = true

  }

  override val themeResId: Int get() {
    return R.style.Theme_MyApp_TransparentStatusBar
  }

  @get:LayoutRes
  override val layoutResId: Int get() {
    return R.layout.location_dialog
  }

}
