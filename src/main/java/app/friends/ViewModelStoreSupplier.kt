/*
 * Supplies the activity's ViewModelStore; requireActivity throws when the fragment is not
 * attached.
 */
package app.friends

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// 提供所在 Activity 的 ViewModelStore
class ViewModelStoreSupplier constructor(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
