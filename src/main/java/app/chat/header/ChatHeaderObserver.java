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

import unnamed.IndexedObserver;

public final class ChatHeaderObserver<T> implements Observer<T> {

    public final SessionFragment fragment;

    public ChatHeaderObserver(SessionFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onChanged(T it) {
        Conversation.Chat it2 = (Conversation.Chat) it;
        if (it2 != null) {
            SessionFragment fragment = this.fragment;
            if (!fragment.observersAttached) {
                User.UserInfo user = it2.getUser();
                long userId = user.getUserId();
                long chatId = it2.getChatId();
                Interceptors.intercept("view_session", new SessionViewEvent(userId, chatId));
                fragment.getViewModel().titleLiveData.observe(fragment, new ContactSelectionHandler(fragment, it2));
                fragment.getViewModel().onlineLiveData.observe(fragment, new IndexedObserver(0, fragment));
                fragment.getViewModel().statusLiveData.observe(fragment, new IndexedObserver(1, fragment));
                fragment.getViewModel().statusLiveData.observe(fragment, new UserNameObserver(fragment));
                this.fragment.observersAttached = true;
            }
            SessionFragment fragment2 = this.fragment;
            TextView textView = (TextView) fragment2.findViewCached(R.id.title);
            User.UserInfo user2 = it2.getUser();
            textView.setText(user2.getNickname());
            View view = (TextView) fragment2.findViewCached(R.id.addFriend);
            if (view != null) {
                kotlinx.coroutines.channels.SendChannel channel = ActorKt.actor(GlobalScope.INSTANCE, Dispatchers.getMain(), Channel.CONFLATED, CoroutineStart.DEFAULT, null, new PoiAdapter(view, true, null, fragment2, it2));
                view.setOnClickListener(new AddFriendClickListener(view, true, channel, view));
                ClicksKt.useClickActor(view, channel);
            }
        }
        SessionFragment fragment3 = this.fragment;
        if (it2 != null) {
            fragment3.chat = it2;
        }
    }
}
