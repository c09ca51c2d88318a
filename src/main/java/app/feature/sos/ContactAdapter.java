package app.feature.sos;

import a0.t.c.i;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feature.me.UserInfo;

import java.util.List;

import t.a.e1;
import t.a.r0;

public final class ContactAdapter extends RecyclerView.Adapter {
    public a0.t.b.l<? super UserInfo, a0.o> itemClickListener;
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
        String nickname = userInfo.nickname;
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
            t.a.n2.v_2 channel = x.h.a.b.c.o.a.l(e1.c, r0.a(), -1, null, null, new ItemClickCoroutine(actionView, true, null, userInfo, this, position), 12);
            actionView.setOnClickListener(new ContactClickListener(actionView, true, channel, actionView));
        }
        ((x.d.a.h_2) x.d.a.b.f(userView.avatar).l(userInfo.avatar).c()).C(userView.avatar);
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
