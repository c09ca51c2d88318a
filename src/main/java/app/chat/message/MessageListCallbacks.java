package app.chat.message;

public interface MessageListCallbacks {

	int getItemCount();

	void clearItems();
}
