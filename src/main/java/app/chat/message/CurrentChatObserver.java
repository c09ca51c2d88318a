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
        Conversation.Chat it2 = (Conversation.Chat) it;
        if (it2 != null) {
            fragment.chat = it2;
        }
    }
}
