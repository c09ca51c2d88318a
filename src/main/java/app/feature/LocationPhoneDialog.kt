package app.feature

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.location.check.LocationCheckFragment
import app.navigation.BaseDialogFragment
import app.navigation.showFragment
import cn.obderel.gps.R

/** Shown once on Home to a logged-in user without VIP: locate someone by their phone number. */
class LocationPhoneDialog : BaseDialogFragment() {
    override val layoutResId: Int = R.layout.dialog_location_phone

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.confirm).setOnClickListener {
            val navigator = navigator
            navigator?.popFragment(this)
            navigator?.showFragment(LocationCheckFragment())
        }
        view.findViewById<Button>(R.id.cancel).setOnClickListener { navigator?.popFragment(this) }
    }
}
