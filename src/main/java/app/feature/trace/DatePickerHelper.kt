package app.feature.trace

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import cn.obderel.gps.R

class DatePickerHelper(context: Context, val listener: PopupConfig) {
    interface PopupConfig {
        fun onConfirm()
        fun onCancel()
    }

    val mContext: Context = context

    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    private var datePicker: DatePicker? = null
    private var dialogBuilder: AlertDialog.Builder? = null
    var dialogState = 0

    /**
     * A nested LinearLayout that holds pickers is returned as soon as it is found, and any pickers
     * already collected are dropped. A null root gives an empty list.
     */
    fun findNumberPickers(root: ViewGroup?): List<NumberPicker> {
        val pickers = ArrayList<NumberPicker>()

        if (root != null) {
            val count = root.childCount

            for (index in 0 until count) {
                val child = root.getChildAt(index)
                if (child is NumberPicker) {
                    pickers.add(child)
                } else if (child is LinearLayout) {
                    val otherPickers = findNumberPickers(child)
                    if (otherPickers.size > 0) {
                        return otherPickers
                    }
                }
            }
        }

        return pickers
    }


    fun show() {
        // dialogState is 1 from the moment the dialog is shown.
        dialogState = 1
        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.datepicker, null)
        datePicker = dialogView.findViewById(R.id.date_picker) as DatePicker
        findNumberPickers(datePicker).forEach {
            // setMargins takes pixels, so each picker gets 10 px on its left and right.
            it.layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT
            ).also { lyp -> lyp.setMargins(10, 0, 10, 0) }
        }
        dialogBuilder = AlertDialog.Builder(mContext).also {
            it.setTitle("选择日期")
            // The positive button is given 0 and the negative button 1.
            it.setPositiveButton("确定", DialogClickListener(0, this))
            it.setNegativeButton("取消", DialogClickListener(1, this))
            it.setView(dialogView)
            it.show()
        }
    }

    companion object {
        /**
         * Call this only after show(), because datePicker is null before then and !! would throw.
         * The month value is zero-based, from 0 to 11.
         */
        fun syncFromPicker(helper: DatePickerHelper) {
            helper.year = helper.datePicker!!.year
            helper.month = helper.datePicker!!.month
            helper.day = helper.datePicker!!.dayOfMonth
        }
    }
}
