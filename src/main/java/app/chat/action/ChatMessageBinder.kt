/*
 * Turns chat protocol messages into Epoxy list models, one model per message, and picks the model
 * class and its content by message type. A caller first runs attach to supply the controller, gift
 * specs, context and read-status source. It then runs addTimeSlices on the sorted history and
 * feeds each resulting message to addMessageModel. Most click and long-click handlers are action
 * objects that receive this binder, so they can reach the callback fields set on it. Revoked
 * messages and hidden system messages stop early, before normal rendering.
 */
package app.chat.action

import android.content.Context
import android.util.Log
import android.view.View
import app.chat.AppDependencies
import app.chat.message.model.AskGiftMessageModel
import app.chat.message.model.GiftMessageModel
import app.chat.message.model.HiMessageItem
import app.chat.message.model.ImageMessageItem
import app.chat.message.model.LocationMessageItem
import app.chat.message.model.NameCardMessageItem
import app.chat.message.model.SystemMessageModel
import app.chat.message.model.TextMessageModel
import app.chat.message.model.TimeSliceMessageModel
import app.chat.message.model.VoiceCallMessageModel
import app.chat.message.model.VoiceMessageItem
import app.res.kv.MmkvProvider
import cn.obderel.gps.R.string as StringResources
import com.airbnb.epoxy.EpoxyController
import com.tencent.mmkv.MMKV
import common.ext.toDebugString
import common.ext.toStorageKey
import app.gift.GiftSpec
import pb.Conversation.ChatCT_RequestGift
import pb.Conversation.ChatMessage
import pb.Conversation.ChatMessageType.CMT_Answer
import pb.Conversation.ChatMessageType.CMT_AskGift
import pb.Conversation.ChatMessageType.CMT_Call
import pb.Conversation.ChatMessageType.CMT_Gift
import pb.Conversation.ChatMessageType.CMT_Hi
import pb.Conversation.ChatMessageType.CMT_HiBack
import pb.Conversation.ChatMessageType.CMT_Image
import pb.Conversation.ChatMessageType.CMT_NameCard
import pb.Conversation.ChatMessageType.CMT_Question
import pb.Conversation.ChatMessageType.CMT_System
import pb.Conversation.ChatMessageType.CMT_Text
import pb.Conversation.ChatMessageType.CMT_Time
import pb.Conversation.ChatMessageType.CMT_Venue
import pb.Conversation.ChatMessageType.CMT_Voice
import pb.User.UserInfo

/**
 * Open so that a subclass can replace how photo messages are built, through addImageModel; the
 * binder keeps per-call state in isLatest.
 */
open class ChatMessageBinder : MessageActions {

	/**
	 * Set by attach. Being lateinit, reading this field, giftSpecs or context before attach throws
	 * UninitializedPropertyAccessException, so addMessageModel must not run first.
	 */
	lateinit var controller: EpoxyController
	lateinit var giftSpecs: List<GiftSpec>
	lateinit var context: Context
	/**
	 * Consulted only for messages from other users; when it is null, those messages show as
	 * unread.
	 */
	@JvmField
	var readStatusProvider: (() -> Boolean)? = null
	/**
	 * Copied from the latest addMessageModel call so that buildImageModel, which has no such
	 * parameter, sees the same flag as the other message types.
	 */
	@JvmField
	var isLatest = false

	/**
	 * These handlers are public fields that the host sets. The image model built here calls
	 * onViewLongClick and onAvatarClick directly and does nothing if they are null.
	 */
	@JvmField
	@JvmSuppressWildcards
	var onImageClick: ((Context, ChatMessage) -> Unit)? = null
	@JvmField
	@JvmSuppressWildcards
	var onAvatarClick: ((Context, UserInfo) -> Unit)? = null
	@JvmField
	@JvmSuppressWildcards
	var onVoiceClick: ((ChatMessage) -> Unit)? = null

	@JvmField
	@JvmSuppressWildcards
	var onCallClick: ((View?, ChatMessage) -> Unit)? = null
	@JvmField
	@JvmSuppressWildcards
	var onViewLongClick: ((View, ChatMessage) -> Boolean)? = null
	@JvmField
	@JvmSuppressWildcards
	var onUserClick: ((UserInfo) -> Unit)? = null
	@JvmField
	@JvmSuppressWildcards
	var onRequestGiftClick: ((ChatCT_RequestGift) -> Unit)? = null

	/**
	 * Adds at most one model to the controller for the given message; shownMessages is not read
	 * here. For the current user's own messages the read mark equals isLatest, while for others it
	 * comes from readStatusProvider and defaults to false.
	 */
	override fun addMessageModel(
		message: ChatMessage,
		shownMessages: List<ChatMessage>?,
		isLatest: Boolean,
		currentlyPlayingVoiceId: String?
	) {
		this.isLatest = isLatest
		// Reads the lateinit property once, so an unattached binder fails here before any model is
		// built.
		val controller = this.controller
		// A recalled message of any type is shown only as a system line, with different wording
		// when the sender is the current user, and nothing else is rendered for it.
		if (message.isRevoke) {
			val user = message.user
			val text = if (message.isMe) {
				context.getString(StringResources.message_recalled_by_current_user)
			} else {
				context.getString(StringResources.message_recalled_by_user, user.nickname)
			}

			SystemMessageModel().apply {
				this.id(message.messageId)
				text(text)
			}.addTo(controller)
			return
		}

		when (message.type) {

			CMT_Text -> {
				val isCurrentUserMessage = message.isMe
				@Suppress("NAME_SHADOWING")
				val text = message.content.text
				TextMessageModel().apply {
					this.id(message.messageId)
					this.isMe(isCurrentUserMessage)
					this.avatarUrl(message.user.avatarUrl)
					this.isRead(
						if (isCurrentUserMessage) {
							isLatest
						} else readStatusProvider?.invoke() ?: false
					)
					this.onLongClick(TextLongClick(this@ChatMessageBinder,
						message, isCurrentUserMessage
					))
					this.onAvatarClick(TextAvatarClick(this@ChatMessageBinder, message, isCurrentUserMessage))
					this.text(text.text)
				}.addTo(controller)
			}
			CMT_System -> {
				val system = message.content.system
				// Hidden system messages add no model at all, so no list item appears for them.
				if (system.hide) return
				SystemMessageModel().apply {
					this.id(message.messageId)
					this.text(message.content.system.text)
				}.addTo(controller)
			}
			CMT_Image -> {

				addImageModel(controller, message)

			}
			CMT_Voice -> {
				val isCurrentUserMessage = message.isMe
				VoiceMessageItem().apply {
					this.id(message.messageId)
					isMe(isCurrentUserMessage)
					avatarUrl(message.user.avatarUrl)
					duration(message.content.voice.duration.toInt())
					isRead(
						if (isCurrentUserMessage) {
							isLatest
						} else readStatusProvider?.invoke() ?: false
					)
					this.onAvatarClick(VoiceAvatarClick(this@ChatMessageBinder, message, isCurrentUserMessage, currentlyPlayingVoiceId))
					onLongClick(VoiceLongClick(this@ChatMessageBinder, message, isCurrentUserMessage, currentlyPlayingVoiceId))
					// The played flag is stored per signed-in user
					val userId = AppDependencies.dependency.userId
					// Without a signed-in user id no store is opened and the message counts as
					// unplayed. The key joins chat id and message id, so the flag is kept per
					// message within each chat.
					val mmkv: MMKV? = userId?.let { MmkvProvider.forUser(it.toLong()) }
					val isPlayed = mmkv
						?.getBoolean(
							"voice_play_" + message.chatId + "_" + message.messageId.toString().toStorageKey(),
							false
						) ?: false
					isPlayed(isPlayed)
					// The playing id is compared as a string, so it must match the message id's
					// toString form for the voice item to show as playing.
					isPlaying(currentlyPlayingVoiceId == message.messageId.toString())
					this.onPlay(VoicePlayAction(this@ChatMessageBinder, message, isCurrentUserMessage, currentlyPlayingVoiceId))
				}.addTo(controller)
			}
			// Time items made by addTimeSlices carry no message id, so their send time serves as
			// the list id.
			CMT_Time -> TimeSliceMessageModel().apply {
				id(message.sendTime)
				time(message.sendTime)
			}.addTo(controller)
			CMT_NameCard -> {
				val isCurrentUserMessage = message.isMe
				NameCardMessageItem().apply {
					this.id(message.messageId)
					this.avatarUrl(message.user.avatarUrl)
					this.desc(message.content.nameCard.desc)
					this.cardAvatarUrl(message.content.nameCard.avatarUrl)
					this.isRead(
						if (isCurrentUserMessage) {
							isLatest
						} else readStatusProvider?.invoke() ?: false
					)
					this.onAvatarClick(NameCardAvatarClick(this@ChatMessageBinder, message, isCurrentUserMessage))
					this.onLongClick(ItemLongClickCheck(this@ChatMessageBinder, message, isCurrentUserMessage))
				}.addTo(controller)
			}
			CMT_Venue -> {

				val isCurrentUserMessage = message.isMe
				LocationMessageItem().apply {
					this.id(message.messageId)
					this.isMe(isCurrentUserMessage)
					this.avatarUrl(message.user.avatarUrl)
					this.desc(message.content.location.desc)
					this.mapImageUrl(message.content.location.mapImageUrl)
					this.isRead(
						if (isCurrentUserMessage) {
							isLatest
						} else readStatusProvider?.invoke() ?: false
					)
					this.onAvatarClick(LocationAvatarClick(this@ChatMessageBinder, message, isCurrentUserMessage))
					this.onLongClick(ItemLongClickCheck(this@ChatMessageBinder, message, isCurrentUserMessage))
					this.onClick(EmptyAction.INSTANCE)
				}.addTo(controller)
			}
			CMT_Gift -> {
				val isCurrentUserMessage = message.isMe
				// Captured before apply because inside that block this is the gift model; the
				// local name makes the argument the binder's attached list.
				val giftSpecs = this.giftSpecs
				GiftMessageModel().apply {
					this.id(message.messageId)
					this.giftSpecs(giftSpecs)
					this.isMe(isCurrentUserMessage)
					this.avatarUrl(message.user.avatarUrl)
					this.isRead(
						if (isCurrentUserMessage) {
							isLatest
						} else readStatusProvider?.invoke() ?: false
					)
					this.onAvatarClick(
						AvatarClick(this@ChatMessageBinder, message, isCurrentUserMessage)
					)
					this.giftId(message.content.gift.giftId)
					this.desc(
						message.content.gift.desc
					)
				}.addTo(controller)
			}
			CMT_Call -> {

				val isCurrentUserMessage = message.isMe
				VoiceCallMessageModel().apply {
					this.id(message.messageId)
					this.isMe(isCurrentUserMessage)
					this.avatarUrl(message.user.avatarUrl)
					this.isRead(
						if (isCurrentUserMessage) {
							isLatest
						} else readStatusProvider?.invoke() ?: false
					)
					this.callStatus(message.content.call.status)
					// Picks the label by the isVideo flag; the call status is passed through
					// unchanged.
					val callText = context.getString(
						if (message.content.call.isVideo) StringResources.video_call else StringResources.voice_call
					)
					this.callText(callText)
					this.onAvatarClick(AvatarClick(this@ChatMessageBinder, message, isCurrentUserMessage))
					this.onCallClick(ViewClick(this@ChatMessageBinder, message, isCurrentUserMessage))

				}.addTo(controller)
			}
			CMT_AskGift -> {
				val isCurrentUserMessage = message.isMe
				AskGiftMessageModel().apply {
					this.id(message.messageId)
					this.avatarUrl(message.user.avatarUrl)
					this.isMe(isCurrentUserMessage)
					this.giftId(message.content.requestGift.giftId)
					this.giftNum(message.content.requestGift.giftNum)
					this.desc(message.content.requestGift.desc)
					this.isRead(
						if (isCurrentUserMessage) {
							isLatest
						} else readStatusProvider?.invoke() ?: false
					)
					this.onAvatarClick(AskGiftAvatarClick(this@ChatMessageBinder, message, isCurrentUserMessage))
					this.onAgreeClick(RequestGiftAction(this@ChatMessageBinder, message, isCurrentUserMessage))
				}.addTo(controller)
			}
			CMT_Question -> {

				val isCurrentUserMessage = message.isMe
				TextMessageModel().apply {
					this.id(message.messageId)
					this.isMe(isCurrentUserMessage)
					this.avatarUrl(message.user.avatarUrl)
					this.isRead(
						if (isCurrentUserMessage) {
							isLatest
						} else readStatusProvider?.invoke() ?: false
					)
					this.onAvatarClick(QuestionAvatarClick(this@ChatMessageBinder, message, isCurrentUserMessage))
					this.text(message.content.question.text)
				}.addTo(controller)
			}
			CMT_Answer -> {

				val isCurrentUserMessage = message.isMe
				TextMessageModel().apply {
					this.id(message.messageId)
					this.isMe(isCurrentUserMessage)
					this.avatarUrl(message.user.avatarUrl)
					this.isRead(
						if (isCurrentUserMessage) {
							isLatest
						} else readStatusProvider?.invoke() ?: false
					)
					this.onAvatarClick(AvatarClick(this@ChatMessageBinder, message, isCurrentUserMessage))
					this.text(message.content.answer.answer)
				}.addTo(controller)
			}

			// Both greeting types share one item. The text comes from whichever content field is
			// set and falls back to the literal Hi when neither is present.
			CMT_Hi, CMT_HiBack -> {
				val isCurrentUserMessage = message.isMe
				HiMessageItem().apply {
					this.id(message.messageId)
					this.isMe(isCurrentUserMessage)
					this.avatarUrl(message.user.avatarUrl)
					this.nickname(message.user.nickname)
					this.isRead(
						if (isCurrentUserMessage) {
							isLatest
						} else readStatusProvider?.invoke() ?: false
					)
					this.onClick(UserInfoAction(this@ChatMessageBinder, message, isCurrentUserMessage))
					this.text(
						when {
							message.content.hasHi() -> message.content.hi.text
							message.content.hasHiBack() -> message.content.hiBack.text
							else -> "Hi"
						}
					)
				}.addTo(controller)
			}

			else -> Log.w("IM/UI", "Unknown type msg item: ${message.type} ${message.toDebugString()}")
		}
	}

	/**
	 * Must run before any method that builds models. Calling it again points the binder at a new
	 * controller, gift list or context.
	 */
	override fun attach(
		listController: EpoxyController,
		giftSpecs: List<GiftSpec>,
		context: Context,
		readStatusProvider: (() -> Boolean)?
	) {
		this.controller = listController
		this.giftSpecs = giftSpecs
		this.context = context
		this.readStatusProvider = readStatusProvider
	}

	/**
	 * Returns a new list with synthetic CMT_Time messages inserted; the input is not modified, and
	 * an empty input is returned as is.
	 */
	override fun addTimeSlices(
		sortedMessages: List<ChatMessage>
	): List<ChatMessage> {
		if (sortedMessages.isEmpty()) return sortedMessages
		val resultList = mutableListOf(*sortedMessages.toTypedArray())
		// Insert a time item before every message sent more than 120 after the previous one
		for (i in resultList.indices.reversed()) {
			// Walking backwards means an insertion at i leaves the earlier indices, still to be
			// visited, on the same messages in resultList, while send times are read from the
			// untouched input. The first message is compared with 0, so it gets a time item
			// whenever its send time exceeds 120. Example: send times 100, 300 and 350 give 100,
			// time 300, 300, 350, because 300 − 100 = 200 is the only gap over 120 and 100 − 0 =
			// 100 is not. A gap of exactly 120 adds nothing.
			val current = sortedMessages[i].sendTime
			val previous = sortedMessages.getOrNull(i - 1)?.sendTime ?: 0L
			if (current - previous > 120) {
				// The synthetic message sets only type and send time, which is all the CMT_Time
				// branch of addMessageModel reads.
				val message = ChatMessage.newBuilder().also {
					it.type = CMT_Time
					it.sendTime = current
				}.build()
				resultList.add(i, message)
			}
		}
		return resultList
	}

	/** Adds the model of the photo [message] to [controller]. */
	open fun addImageModel(controller: EpoxyController, message: ChatMessage) = controller.buildImageModel(message)

	/**
	 * An extension on the controller, so addTo(this) adds the image item to the receiver, which
	 * addImageModel passes as its controller argument; isLatest and readStatusProvider come from
	 * the binder's fields.
	 */
	fun EpoxyController.buildImageModel(message: ChatMessage) {
		val isCurrentUserMessage = message.isMe
		ImageMessageItem().apply {
			this.id(message.messageId)
			this.isMe(isCurrentUserMessage)
			this.avatarUrl(message.user.avatarUrl)
			this.isRead(
				if (isCurrentUserMessage) {
					isLatest
				} else readStatusProvider?.invoke() ?: false
			)
			this.thumbnailUrl(message.content.image.thumbnailUrl)
			this.height(message.content.image.height.toInt())
			this.width(message.content.image.width.toInt())
			this.onClick(ImageClickAction)
			// Long click and avatar click go straight to the binder's callback fields rather than
			// to action objects, so those fields are read at click time, not when the model is
			// built.
			this.onLongClick { view -> this@ChatMessageBinder.onViewLongClick?.invoke(view, message) }
			this.onAvatarClick {
				this@ChatMessageBinder.onAvatarClick?.invoke(context, message.user)
			}
		}.addTo(this)
	}

}
