package app.chat.gallery

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.navigation.BaseFragment
import cn.obderel.gps.R
import pb.Conversation

/**
 * The root page of the customer-service activity: it holds the chat's page ([CustomerServiceFragment])
 * and hands it the back press.
 */
class GalleryFragment : BaseFragment() {

    private val conversation: CustomerServiceFragment?
        get() = childFragmentManager.findFragmentById(R.id.container) as? CustomerServiceFragment

    override fun getLayoutId(): Int = R.layout.fragment_gallery

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (conversation == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, CustomerServiceFragment().apply { arguments = Bundle(this@GalleryFragment.requireArguments()) })
                .commit()
        }
    }

    /** Brings the chat's messages up to date. */
    fun refreshView() {
        conversation?.let { CustomerServiceFragment.requestRefresh(it) }
    }

    override fun handleBack(): Boolean = conversation?.handleBack() ?: false

    companion object {
        /** The root page of [chat]. */
        fun newInstance(chat: Conversation.Chat): GalleryFragment =
            GalleryFragment().apply { arguments = bundleOf("chat" to chat.toByteArray()) }
    }
}
