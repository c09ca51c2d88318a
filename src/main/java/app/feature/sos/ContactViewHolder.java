/*
 * Holds the four views of a contact row, found once per inflated row for reuse across binds. Here
 * the action view is the delete button, and it may be null when the layout has none, a case the
 * adapter tests.
 */
package app.feature.sos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final TextView actionView;
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView subtitle;

    public ContactViewHolder(View view) {
        super(view);
        this.nickname = (TextView) view.findViewById(ViewIds.nicknameTextView);
        this.subtitle = (TextView) view.findViewById(ViewIds.phoneTextView);
        this.actionView = (TextView) view.findViewById(ViewIds.deleteButton);
        this.avatar = (ImageView) view.findViewById(ViewIds.avatar);
    }
}
