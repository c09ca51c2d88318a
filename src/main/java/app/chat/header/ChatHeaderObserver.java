/*
 * LiveData observer for the session screen's current chat. On the first non-null chat it reports a
 * view_session event and attaches the fragment's title, online and status observers, guarded by
 * the fragment's observersAttached flag. On every non-null chat it sets the title to the peer's
 * nickname, rewires the add-friend button to a new click actor and stores the chat on the
 * fragment. Null chats change nothing.
 */
package app.chat.header;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ActorKt;
import kotlinx.coroutines.channels.Channel;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.obderel.gps.R;
import app.base.interceptor.Interceptors;
import app.chat.SessionViewEvent;
import app.util.ClicksKt;

import pb.Conversation;
import pb.User;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

public final class ChatHeaderObserver<T> implements Observer<T> {

    public final SessionFragment fragment;

    public ChatHeaderObserver(SessionFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onChanged(T it) {
        Conversation.Chat chat = (Conversation.Chat) it;
        if (chat != null) {
            SessionFragment fragment = this.fragment;
            // The flag stops later chat updates from registering the same observers again, which
            // would deliver each title and status change more than once.
            if (!fragment.observersAttached) {
                User.UserInfo user = chat.getUser();
                long userId = user.getUserId();
                long chatId = chat.getChatId();
                Interceptors.intercept("view_session", new SessionViewEvent(userId, chatId));
                fragment.getViewModel().titleLiveData.observe(fragment, new ChatTitleObserver(fragment, chat));
                fragment.getViewModel().onlineLiveData.observe(fragment, new IndexedObserver(0, fragment));
                fragment.getViewModel().statusLiveData.observe(fragment, new IndexedObserver(1, fragment));
                fragment.getViewModel().statusLiveData.observe(fragment, new UserNameObserver(fragment));
                this.fragment.observersAttached = true;
            }
            TextView textView = (TextView) fragment.findViewCached(R.id.title);
            User.UserInfo user = chat.getUser();
            textView.setText(user.getNickname());
            View view = fragment.findViewCached(R.id.addFriend);
            if (view != null) {
                // The actor has a conflated channel on the main dispatcher, so if several clicks
                // arrive before it takes one, only the newest is kept.
                kotlinx.coroutines.channels.SendChannel channel = ActorKt.actor(GlobalScope.INSTANCE, Dispatchers.getMain(), Channel.CONFLATED, CoroutineStart.DEFAULT, null, new AddFriendClickActor(view, true, null, fragment, chat));
                // Each click makes the button unclickable and offers the button into the actor's
                // channel.
                view.setOnClickListener(new AddFriendClickListener(view, true, channel, view));
                ClicksKt.useClickActor(view, channel);
            }
        }
        SessionFragment fragment = this.fragment;
        if (chat != null) {
            fragment.chat = chat;
        }
    }
}
