/*
 * LiveData observer that stores each non-null chat on the fragment. Null updates are ignored, so
 * the last known chat is kept.
 */
package app.chat.message;

import androidx.lifecycle.Observer;

import pb.Conversation;

public final class CurrentChatObserver<T> implements Observer<T> {

    public final MessageListFragment fragment;

    public CurrentChatObserver(MessageListFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onChanged(T it) {
        Conversation.Chat chat = (Conversation.Chat) it;
        if (chat != null) {
            fragment.chat = chat;
        }
    }
}
