/*
 * Shows a list of UserInfo contacts as rows inflated from the SOS contact layout, each with a
 * nickname, a subtitle and a circle-cropped avatar. onCreateViewHolder inflates a row and wraps it
 * in a ContactViewHolder, and onBindViewHolder fills that holder from items at the given position.
 * When a row has an action view, each bind creates a conflated actor on the main dispatcher that
 * runs ItemClickCoroutine with this bind's contact and position. A ContactClickListener then feeds
 * taps on that view into the actor.
 */
package app.feature.sos;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ActorKt;
import kotlinx.coroutines.channels.Channel;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.obderel.gps.R;

import app.util.ClicksKt;
import app.feature.me.UserInfo;

import java.util.List;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.SendChannel;
import com.bumptech.glide.Glide;

public final class ContactAdapter extends RecyclerView.Adapter {
    public kotlin.jvm.functions.Function1<? super UserInfo, kotlin.Unit> itemClickListener;
    /**
     * Backing rows, read by getItemCount and onBindViewHolder; the constructor stores the caller's
     * list itself rather than a copy.
     */
    public List<UserInfo> items;

    public ContactAdapter(List<UserInfo> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on onCreateViewHolder having built a ContactViewHolder; a null holder is
        // rejected with the message "holder".
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        if (holder == null) {
            throw new NullPointerException("holder");
        }
        UserInfo userInfo = this.items.get(position);
        String nickname = userInfo.getNickname();
        TextView nicknameView = holder.nickname;
        Intrinsics.checkNotNullExpressionValue(nicknameView, "nickname");
        // A null or empty nickname hides the view (GONE, taking no space); only the length is
        // checked, so " " stays visible.
        nicknameView.setVisibility(!(nickname == null || nickname.length() == 0) ? View.VISIBLE : View.GONE);
        TextView nicknameText = holder.nickname;
        Intrinsics.checkNotNullExpressionValue(nicknameText, "nickname");
        // Null becomes empty text so that a recycled row never keeps the previous contact's
        // nickname.
        nicknameText.setText(nickname != null ? nickname : "");
        String subtitle = userInfo.subtitle;
        TextView subtitleView = holder.subtitle;
        // The subtitle follows the same rule as the nickname: VISIBLE by default and GONE when
        // null or empty.
        int subtitleVisibility = View.VISIBLE;
        if (subtitle == null || subtitle.length() == 0) {
            subtitleVisibility = View.GONE;
        }
        subtitleView.setVisibility(subtitleVisibility);
        subtitleView.setText(subtitle != null ? subtitle : "");
        TextView actionView = holder.actionView;
        // findViewById in the holder can yield null when the layout lacks the view, and then no
        // click handling is set up.
        if (actionView != null) {
            // A fresh actor is made on every bind and captures this userInfo and position; with
            // CONFLATED only the latest offered view waits, so rapid taps while the coroutine runs
            // collapse into one.
            SendChannel<View> channel = ActorKt.actor(GlobalScope.INSTANCE, Dispatchers.getMain(), Channel.CONFLATED, CoroutineStart.DEFAULT, null, (scope, completion) -> ItemClickCoroutineKt.ItemClickCoroutine(scope, actionView, true, userInfo, this, position, completion));
            // Passing true makes the listener disable clicks on the action view before it offers
            // it to the channel.
            actionView.setOnClickListener(new ContactClickListener(actionView, true, channel, actionView));
            ClicksKt.useClickActor(actionView, channel);
        }
        // Glide.with(view) ties the request to that view, and loading into a recycled avatar
        // replaces the earlier request, so rows do not show stale images.
        Glide.with(holder.avatar).load(userInfo.getAvatarUrl()).circleCrop().into(holder.avatar);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // attachToRoot is false because RecyclerView attaches rows itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sos_contact, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ContactViewHolder(view);
    }
}
