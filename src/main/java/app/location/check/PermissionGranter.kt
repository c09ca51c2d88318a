package app.location.check

import android.content.Context
import app.navigation.BaseFragment
import app.navigation.showDialogAwait
import cn.obderel.gps.R
import com.google.android.material.textfield.TextInputEditText

/** With the contacts permission granted: lets the user pick a contact and puts the number in the phone field. */
class PermissionGranter(private val fragment: BaseFragment) : suspend (Context) -> Unit {

    override suspend fun invoke(context: Context) {
        val phone = fragment.navigator?.showDialogAwait(ContactListFragment()) as? String ?: return
        fragment.findCachedViewById<TextInputEditText>(R.id.phoneEditText)?.setText(phone)
    }
}
