/*
 * Runs after a home tab transaction commits. It asks the activity's container layout to reapply
 * window insets, then records the committed tab index on the fragment.
 */
package app.home

import android.util.Log
import cn.obderel.gps.R
import cn.obderel.gps.feature.MainActivity
import cn.obderel.gps.widget.FitWindowFrameLayout

class CommitApplyInsetsRunnable(
    private val fragment: HomeFragment,
    private val index: Int
) :Runnable{
    override fun run() {
        Log.d("HOME", "runOnCommit")
        val activity = fragment.activity as MainActivity
        val view = activity.findViewById<FitWindowFrameLayout>(R.id.container)
        view?.requestApplyInsets()
        fragment.selectedIndex = index
    }
}
