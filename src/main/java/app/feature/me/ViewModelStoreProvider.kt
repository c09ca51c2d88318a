/*
 * Returns the host activity's ViewModelStore, so view models made with it live activity-wide.
 */
package app.feature.me

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
