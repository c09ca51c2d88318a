package app.gps.core.widget

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/** Lets every page added to [layout] receive the window insets again. */
class HierarchyChangeListener(private val layout: ViewGroup) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        child?.let { ViewCompat.requestApplyInsets(it) }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
}
