package app.location.check

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import cn.obderel.gps.R
import app.model.parcel.ApiResult
import com.google.android.material.button.MaterialButton
import app.util.showError
import app.ui.setVisible
import app.ui.setGone

class PhoneTextWatcher(val fragment: LocationCheckFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Non-VIP users get no check and no change to the tips or buttons.
        if (fragment.viewModel.isVip) {
            val phone = s?.toString()
            // Eleven or more characters start the remote check. Shorter text resets the tip and
            // shows checkLocation.
            if ((phone?.length ?: 0) >= 11) {
                // A request is launched for every edit while the text has 11 or more characters.
                fragment.launchWithContext { context ->
                    val number = phone ?: return@launchWithContext
                    val result = fragment.checkCarePhoneExit(number)
                    if (result is ApiResult.ApiFailure) {
                        result.error.showError()
                    }
                    if (result is ApiResult.ApiSuccess) {
                        val resp = result.data
                        // Status 0 shows the server message, or the default text when the message
                        // is null or empty. Status 1 offers requestAnotherAgree instead of
                        // checkLocation. Any other status hides the tip.
                        when (resp.status) {
                            0 -> {
                                (fragment.findCachedViewById(R.id.errorTips) as TextView?)?.setGone(false)
                                (fragment.findCachedViewById(R.id.errorTips) as TextView?)?.text = if ((resp.msg ?: "").isEmpty()) context.getString(R.string.check_phone_number_not_legal) else resp.msg
                                (fragment.findCachedViewById(R.id.checkLocation) as MaterialButton?)?.setVisible(true)
                                (fragment.findCachedViewById(R.id.requestAnotherAgree) as MaterialButton?)?.setVisible(false)
                            }
                            1 -> {
                                // VIP is read again after the request returns. If it no longer
                                // holds, status 1 leaves the views unchanged.
                                if (fragment.viewModelOf().isVip) {
                                    (fragment.findCachedViewById(R.id.errorTips) as TextView?)?.setGone(false)
                                    (fragment.findCachedViewById(R.id.errorTips) as TextView?)?.text = context.getString(R.string.not_position_for_tips)
                                    (fragment.findCachedViewById(R.id.requestAnotherAgree) as MaterialButton?)?.setVisible(true)
                                    (fragment.findCachedViewById(R.id.checkLocation) as MaterialButton?)?.setVisible(false)
                                }
                            }
                            else -> {
                                (fragment.findCachedViewById(R.id.errorTips) as TextView?)?.setGone(true)
                                (fragment.findCachedViewById(R.id.checkLocation) as MaterialButton?)?.setVisible(true)
                                (fragment.findCachedViewById(R.id.requestAnotherAgree) as MaterialButton?)?.setVisible(false)
                            }
                        }
                    }
                }
            } else {
                (fragment.findCachedViewById(R.id.errorTips) as TextView?)?.setGone(true)
                (fragment.findCachedViewById(R.id.checkLocation) as MaterialButton?)?.setVisible(true)
                (fragment.findCachedViewById(R.id.requestAnotherAgree) as MaterialButton?)?.setVisible(false)
            }
        }
    }
}
