package app.chat.message;

public interface MessageListCallbacks {

	int getItemCount();

	void clearItems();

	/** The list's own measure of its content (the message list: the space under its last item). */
	default int currentItemCount() {
		return getItemCount();
	}
}
