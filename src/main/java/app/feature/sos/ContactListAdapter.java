/*
 * Shows a list of CareUserInfo records as rows inflated from the SOS care-user layout. The
 * nickname comes from the care record itself, while the subtitle and avatar URL come from its
 * nested targetUserInfo. onCreateViewHolder builds ContactListViewHolder rows and onBindViewHolder
 * fills them by position. For rows with an action view, each bind wires a ListClickListener to a
 * fresh conflated main-thread actor running CareUserClickCoroutine with that record and position.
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
import app.care.ui.CareUserInfo;

import java.util.List;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.SendChannel;
import com.bumptech.glide.Glide;

public final class ContactListAdapter extends RecyclerView.Adapter {
    public kotlin.jvm.functions.Function1<? super CareUserInfo, kotlin.Unit> itemClickListener;
    /**
     * Backing rows, stored as passed in by the constructor; getItemCount and onBindViewHolder both
     * read it.
     */
    public List<CareUserInfo> items;

    public ContactListAdapter(List<CareUserInfo> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on onCreateViewHolder having produced a ContactListViewHolder; null is
        // rejected with "holder".
        ContactListViewHolder holder = (ContactListViewHolder) viewHolder;
        if (holder == null) {
            throw new NullPointerException("holder");
        }
        CareUserInfo careUserInfo = this.items.get(position);
        String nickname = careUserInfo.nickname;
        TextView nicknameView = holder.nickname;
        Intrinsics.checkNotNullExpressionValue(nicknameView, "nickname");
        // Unlike ContactAdapter, this uses isBlank, so a whitespace-only nickname such as "  "
        // hides the view just as null does.
        nicknameView.setVisibility(!(nickname == null || kotlin.text.StringsKt.isBlank(nickname)) ? View.VISIBLE : View.GONE);
        TextView nicknameText = holder.nickname;
        Intrinsics.checkNotNullExpressionValue(nicknameText, "nickname");
        // Null is shown as empty text so that recycled rows drop the old nickname.
        nicknameText.setText(nickname != null ? nickname : "");
        // targetUserInfo is dereferenced without a check, so every bound record must carry one.
        String subtitle = careUserInfo.targetUserInfo.subtitle;
        TextView subtitleView = holder.subtitle;
        int subtitleVisibility = View.VISIBLE;
        // Only emptiness is tested here, so a subtitle of spaces stays visible, unlike the
        // nickname.
        if (subtitle == null || subtitle.length() == 0) {
            subtitleVisibility = View.GONE;
        }
        subtitleView.setVisibility(subtitleVisibility);
        subtitleView.setText(subtitle != null ? subtitle : "");
        TextView actionView = holder.actionView;
        if (actionView != null) {
            // A new actor per bind captures this record and position; CONFLATED keeps only the
            // newest pending view, so bursts of taps become one event.
            SendChannel<View> channel = ActorKt.actor(GlobalScope.INSTANCE, Dispatchers.getMain(), Channel.CONFLATED, CoroutineStart.DEFAULT, null, (scope, completion) -> CareUserClickCoroutineKt.CareUserClickCoroutine(scope, actionView, true, careUserInfo, this, position, completion));
            actionView.setOnClickListener(new ListClickListener(actionView, true, channel, actionView));
            ClicksKt.useClickActor(actionView, channel);
        }
        // Glide binds the load to the avatar view, so rebinding a recycled row cancels the earlier
        // load.
        Glide.with(holder.avatar).load(careUserInfo.targetUserInfo.getAvatarUrl()).circleCrop().into(holder.avatar);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sos_care_user, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ContactListViewHolder(view);
    }
}
