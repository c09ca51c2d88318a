package app.chat.message.model

import android.view.View
import android.view.ViewGroup
import cn.obderel.gps.R
import com.bumptech.glide.Glide

/** A photo: its thumbnail at the photo's proportions; a tap opens it, a long press offers the menu. */
class ImageMessageItem : ChatItemModel() {
    /** The message's id, also the model's. */
    var messageId: Long = 0
        set(value) {
            field = value
            id(value)
        }

    @JvmField
    var thumbnailUrl: String? = null

    @JvmField
    var width = 0

    @JvmField
    var height = 0

    @JvmField
    var onContentClick: ((View) -> Unit)? = null

    @JvmField
    var onViewLongClick: ((View) -> Boolean?)? = null

    @JvmField
    var onAvatarClick: ((View) -> Unit)? = null

    fun thumbnailUrl(url: String?) = apply { beginUpdate(); thumbnailUrl = url }

    fun width(width: Int) = apply { beginUpdate(); this.width = width }

    fun height(height: Int) = apply { beginUpdate(); this.height = height }

    fun onClick(listener: (View) -> Unit) = apply { beginUpdate(); onContentClick = listener }

    fun onLongClick(listener: (View) -> Boolean?) = apply { beginUpdate(); onViewLongClick = listener }

    fun onAvatarClick(listener: (View) -> Unit) = apply { beginUpdate(); onAvatarClick = listener }

    override fun content() = listOf(messageId, thumbnailUrl, width, height)

    override fun bind(holder: MessageHolder) {
        holder.bindSender(avatarUrl, isRead, onAvatarClick, onContentClick, onViewLongClick)
        holder.showOnly(holder.image)
        val side = holder.itemView.resources.getDimensionPixelSize(R.dimen.chat_image_size)
        holder.image.layoutParams = holder.image.layoutParams.apply {
            width = if (this@ImageMessageItem.width >= this@ImageMessageItem.height || this@ImageMessageItem.height == 0) side
            else side * this@ImageMessageItem.width / this@ImageMessageItem.height
            height = if (this@ImageMessageItem.width == 0) ViewGroup.LayoutParams.WRAP_CONTENT
            else width * this@ImageMessageItem.height / this@ImageMessageItem.width
        }
        Glide.with(holder.image).load(thumbnailUrl).into(holder.image)
    }
}
