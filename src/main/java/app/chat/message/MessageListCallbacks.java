package app.chat.message;

/**
 * Lets other code read the list's bottom gap and empty it.
 */
public interface MessageListCallbacks {

	/** The space under the list's last item. */
	int getBottomDistance();

	void clearItems();
}
