package app.feature.sos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactListViewHolder extends RecyclerView.ViewHolder {
    public final TextView actionView;
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView subtitle;

    public ContactListViewHolder(View view) {
        super(view);
        this.nickname = (TextView) view.findViewById(2131362221);
        this.subtitle = (TextView) view.findViewById(2131362262);
        this.actionView = (TextView) view.findViewById(2131362341);
        this.avatar = (ImageView) view.findViewById(2131361916);
    }
}
