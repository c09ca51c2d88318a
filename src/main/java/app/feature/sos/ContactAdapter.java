package app.feature.sos;

import a0.t.c.i;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ClicksKt;
import app.feature.me.UserInfo;

import java.util.List;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.SendChannel;
import com.bumptech.glide.Glide;

public final class ContactAdapter extends RecyclerView.Adapter {
    public kotlin.jvm.functions.Function1<? super UserInfo, kotlin.Unit> itemClickListener;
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
        ContactViewHolder userView = (ContactViewHolder) viewHolder;
        if (userView == null) {
            i.h("holder");
            throw null;
        }
        UserInfo userInfo = this.items.get(position);
        String nickname = userInfo.getNickname();
        TextView nicknameView = userView.nickname;
        i.c(nicknameView, "nickname");
        nicknameView.setVisibility(!(nickname == null || nickname.length() == 0) ? 0 : 8);
        TextView nicknameText = userView.nickname;
        i.c(nicknameText, "nickname");
        nicknameText.setText(nickname != null ? nickname : "");
        String subtitle = userInfo.subtitle;
        TextView subtitleView = userView.subtitle;
        int subtitleVisibility = 0;
        if (subtitle == null || subtitle.length() == 0) {
            subtitleVisibility = 8;
        }
        subtitleView.setVisibility(subtitleVisibility);
        subtitleView.setText(subtitle != null ? subtitle : "");
        TextView actionView = userView.actionView;
        if (actionView != null) {
            SendChannel<View> channel = x.h.a.b.c.o.a.l(GlobalScope.INSTANCE, Dispatchers.getMain(), -1, null, null, (scope, completion) -> ItemClickCoroutineKt.ItemClickCoroutine(scope, actionView, true, userInfo, this, position, completion), 12);
            actionView.setOnClickListener(new ContactClickListener(actionView, true, channel, actionView));
            ClicksKt.useClickActor(actionView, channel);
        }
        Glide.with(userView.avatar).load(userInfo.getAvatarUrl()).circleCrop().into(userView.avatar);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            i.h("parent");
            throw null;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558556, viewGroup, false);
        i.c(view, "view");
        return new ContactViewHolder(view);
    }
}
