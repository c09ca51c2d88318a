package app.feature.trace

import android.content.DialogInterface

/**
 * A button of [DatePickerHelper]'s dialog: [which] 0 ("确定") takes the picked date and confirms,
 * 1 ("取消") cancels.
 */
class DialogClickListener(private val which: Int, private val helper: DatePickerHelper) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, button: Int) {
        helper.dialogState = 0
        if (which == 0) {
            DatePickerHelper.syncFromPicker(helper)
            helper.listener.onConfirm()
        } else {
            helper.listener.onCancel()
        }
    }
}
