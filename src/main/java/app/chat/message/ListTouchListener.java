/*
 * Callback a parent fragment implements to hear about touches on its message list.
 */
package app.chat.message;

/**
 * 监听列表点击
 */
public interface ListTouchListener {

	void onListTouch();
}
