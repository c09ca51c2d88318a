package app.feature

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.navigation.BaseDialogFragment
import app.ui.buildPolicyText
import app.ui.primaryColor
import cn.obderel.gps.R

/** The first start's user agreement and privacy policy: the navigator's result is true when agreed. */
class PolicyDialog : BaseDialogFragment() {
    override val layoutResId: Int = R.layout.dialog_policy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.policyContent).apply {
            text = buildPolicyText(context, primaryColor(requireActivity()), navigator, getString(R.string.policy_dialog_content))
            movementMethod = LinkMovementMethod.getInstance()
        }
        view.findViewById<Button>(R.id.agree).setOnClickListener { navigator?.popTopFragmentWithResult(true) }
        view.findViewById<Button>(R.id.disagree).setOnClickListener { navigator?.popTopFragmentWithResult(false) }
    }
}
