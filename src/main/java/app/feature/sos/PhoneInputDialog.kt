package app.feature.sos

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.ids.ViewIds
import app.navigation.BaseDialogFragment
import cn.obderel.gps.R

/** Asks for an emergency contact's phone number; the navigator's result is the number, or null when cancelled. */
class PhoneInputDialog : BaseDialogFragment() {

    override val layoutResId: Int = R.layout.dialog_phone_input

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phoneEditText = view.findViewById<EditText>(ViewIds.phoneEditText)
        view.findViewById<Button>(ViewIds.cancel).setOnClickListener {
            navigator?.popFragmentWithResult(this, null)
        }
        view.findViewById<Button>(ViewIds.confirm).setOnClickListener {
            navigator?.popFragmentWithResult(this, phoneEditText.text?.toString()?.trim())
        }
    }
}
