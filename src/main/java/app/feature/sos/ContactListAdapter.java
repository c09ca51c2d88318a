package app.feature.sos;

import a0.t.c.i;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.care.ui.CareUserInfo;

import java.util.List;

import t.a.e1;
import t.a.r0;

public final class ContactListAdapter extends RecyclerView.Adapter {
    public a0.t.b.l<? super CareUserInfo, a0.o> itemClickListener;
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
        ContactListViewHolder listViewHolder = (ContactListViewHolder) viewHolder;
        if (listViewHolder == null) {
            i.h("holder");
            throw null;
        }
        CareUserInfo careUserInfo = this.items.get(position);
        String nickname = careUserInfo.nickname;
        TextView nicknameView = listViewHolder.nickname;
        i.c(nicknameView, "nickname");
        nicknameView.setVisibility(!(nickname == null || a0.z.e_2.l(nickname)) ? 0 : 8);
        TextView nicknameText = listViewHolder.nickname;
        i.c(nicknameText, "nickname");
        nicknameText.setText(nickname != null ? nickname : "");
        String subtitle = careUserInfo.targetUserInfo.subtitle;
        TextView subtitleView = listViewHolder.subtitle;
        int subtitleVisibility = 0;
        if (subtitle == null || subtitle.length() == 0) {
            subtitleVisibility = 8;
        }
        subtitleView.setVisibility(subtitleVisibility);
        subtitleView.setText(subtitle != null ? subtitle : "");
        TextView actionView = listViewHolder.actionView;
        if (actionView != null) {
            t.a.n2.v_2 channel = x.h.a.b.c.o.a.l(e1.c, r0.a(), -1, null, null, new ButtonEnableJob(actionView, true, null, careUserInfo, this, position), 12);
            actionView.setOnClickListener(new ListClickListener(actionView, true, channel, actionView));
        }
        ((x.d.a.h_2) x.d.a.b.f(listViewHolder.avatar).l(careUserInfo.targetUserInfo.avatar).c()).C(listViewHolder.avatar);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            i.h("parent");
            throw null;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558555, viewGroup, false);
        i.c(view, "view");
        return new ContactListViewHolder(view);
    }
}
