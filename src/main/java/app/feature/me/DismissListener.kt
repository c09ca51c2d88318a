/*
 * Dismisses the dialog that owns the button. The two shared instances use kinds 0 and 1, and both
 * only dismiss. Any other kind throws NullPointerException.
 */
package app.feature.me

import android.content.DialogInterface

class DismissListener(private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                dialog?.dismiss()
            }
            1 -> {
                dialog?.dismiss()
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        val DISMISS_PRIMARY = DismissListener(0)
        val DISMISS_SECONDARY = DismissListener(1)
    }
}
