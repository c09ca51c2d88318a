package cn.obderel.gps.feature.me.customerservice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.chat.gallery.finishChat
import app.chat.gallery.openChat
import app.im.ImViewModel
import app.model.parcel.ApiResult
import app.navigation.NavigatorActivity
import app.relationship.api.RelationshipApi
import app.util.apiCall
import app.util.showError
import cn.obderel.gps.R
import kotlinx.coroutines.launch

/**
 * Customer service: starts my chat with the service user (sns/start_chat), connects to the IM server
 * that carries it and shows the chat; when the chat cannot start, says why and closes.
 */
class ChatActivity : NavigatorActivity() {
    private val imViewModel: ImViewModel by viewModels()

    override fun getContainerId(): Int = R.id.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        if (savedInstanceState != null) return
        val serviceId = intent.getLongExtra(EXTRA_SERVICE_ID, 0L)
        lifecycleScope.launch {
            when (val result = apiCall { sid -> RelationshipApi.default().startChat(sid, serviceId) }) {
                is ApiResult.ApiSuccess -> {
                    imViewModel.connect(result.data.imHost, result.data.imPort)
                    openChat(result.data.toChat())()
                }
                is ApiResult.ApiFailure -> {
                    showError(result.error)
                    finishChat()()
                }
            }
        }
    }

    companion object {
        private const val EXTRA_SERVICE_ID = "serviceId"

        /** Opens the chat with the customer service user [serviceId]. */
        fun start(context: Context, serviceId: Long) {
            val intent = Intent(context, ChatActivity::class.java).putExtra(EXTRA_SERVICE_ID, serviceId)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
