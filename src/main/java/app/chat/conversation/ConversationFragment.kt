package app.chat.conversation

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import app.chat.AppDependencies
import app.chat.gallery.CustomerServiceFragment
import app.chat.gallery.GalleryConfigurator
import app.chat.header.SessionFragment
import app.chat.message.ListTouchListener
import app.chat.message.MessageListCallbacks
import app.feature.me.UploadImageCoroutine
import app.model.parcel.ApiResult
import app.util.apiCall
import app.util.showError
import cn.obderel.gps.R
import com.effective.android.panel.PanelSwitchHelper
import network.remote.RemoteHolder
import pb.Conversation
import java.io.File

/**
 * A chat with its messages (the app's message list page, in `messageContainer`) and the input area:
 * a text to send, and a photo from the gallery (uploaded, then sent as an image message).
 */
abstract class ConversationFragment : SessionFragment(), ListTouchListener {
    /** Switches the input area between the keyboard and its panels. */
    @JvmField
    var panelSwitchHelper: PanelSwitchHelper? = null

    /** The message list page, once it is added. */
    val messageList: MessageListCallbacks?
        get() = childFragmentManager.findFragmentById(R.id.messageContainer) as? MessageListCallbacks

    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) launchWithContext { context -> sendPhoto(context, uri) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.messageContainer) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.messageContainer, AppDependencies.dependency.createChatFragment(chat))
                .commit()
        }
        panelSwitchHelper = PanelSwitchHelper.Builder(this).apply {
            (this@ConversationFragment as? CustomerServiceFragment)?.let { addContentScrollMeasurer(GalleryConfigurator(it)) }
        }.build()
        view.findViewById<View>(R.id.sendMessage)?.setOnClickListener { sendText() }
        view.findViewById<View>(R.id.sendPhoto)?.setOnClickListener { pickPhoto.launch("image/*") }
    }

    /** Loads the chat's newest messages again. */
    fun refresh() {
        imViewModel.loadMessages(chat.chatId, chat.user.userId)
    }

    /** A touch on the list puts the keyboard away. */
    override fun onListTouch() {
        val input = view?.findViewById<EditText>(R.id.editMessage) ?: return
        input.clearFocus()
        (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(input.windowToken, 0)
    }

    private fun sendText() {
        val input = view?.findViewById<EditText>(R.id.editMessage) ?: return
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        launchWithContext {
            val content = Conversation.ChatMessageContent.newBuilder()
                .setText(Conversation.ChatCT_Text.newBuilder().setText(text))
                .build()
            when (val result = imViewModel.sendMessage(chat, Conversation.ChatMessageType.CMT_Text, content)) {
                is ApiResult.ApiSuccess -> input.text.clear()
                is ApiResult.ApiFailure -> showError(result.error)
            }
        }
    }

    /** Uploads the photo [uri] and sends it as an image message. */
    private suspend fun sendPhoto(context: Context, uri: Uri) {
        val file = File(context.cacheDir, "chat_photo_${System.currentTimeMillis()}")
        val copied = context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        if (copied == null) {
            showError(context.getString(R.string.chat_photo_unreadable))
            return
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val uploadUrl = "${RemoteHolder.baseUrl.orEmpty().trimEnd('/')}/profile/upload_photo?"
        val upload = apiCall { sid -> UploadImageCoroutine(context, sid, file.path, uploadUrl).run(sid) }
        file.delete()
        val url = when (upload) {
            is ApiResult.ApiFailure -> return showError(upload.error)
            is ApiResult.ApiSuccess -> upload.data.url
        }
        val image = Conversation.ChatCT_Image.newBuilder()
            .setUrl(url).setFullUrl(url).setThumbnailUrl(url)
            .setWidth(bounds.outWidth.toLong()).setHeight(bounds.outHeight.toLong())
        val content = Conversation.ChatMessageContent.newBuilder().setImage(image).build()
        val sent = imViewModel.sendMessage(chat, Conversation.ChatMessageType.CMT_Image, content)
        if (sent is ApiResult.ApiFailure) showError(sent.error)
    }
}
