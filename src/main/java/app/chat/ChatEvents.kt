package app.chat

/** The parameters of the event "view_session": a chat page was opened. */
class SessionViewEvent(private val userId: Long, private val chatId: Long) : (MutableMap<String, Any?>) -> Any? {
    override fun invoke(params: MutableMap<String, Any?>): Any? {
        params["user_id"] = userId
        params["chat_id"] = chatId
        return null
    }
}

/** The parameters of the event "click_call_message": a call message was tapped. */
class CallMessageEvent(private val messageId: Long, private val chatId: Long, private val userId: Long) :
    (MutableMap<String, Any?>) -> Any? {
    override fun invoke(params: MutableMap<String, Any?>): Any? {
        params["message_id"] = messageId
        params["chat_id"] = chatId
        params["user_id"] = userId
        return null
    }
}
