package app.feature.me

import android.content.DialogInterface

/** The logout dialog's neutral button: delete the account for good (user/remove), then log out. */
class NeutralClickListener(val fragment: AccountSettingFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        fragment.launchWithContext { RemoveUserCoroutine(fragment).run(it) }
    }
}
