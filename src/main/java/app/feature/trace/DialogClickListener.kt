package app.feature.trace

import android.content.DialogInterface

/**
 * A button of [DatePickerHelper]'s dialog: [button] 0 ("确定") takes the picked date and confirms,
 * 1 ("取消") cancels.
 */
class DialogClickListener(private val button: Int, private val helper: DatePickerHelper) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        helper.dialogState = 0
        if (button == 0) {
            DatePickerHelper.syncFromPicker(helper)
            helper.listener.onConfirm()
        } else {
            helper.listener.onCancel()
        }
    }
}
