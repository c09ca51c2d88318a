/*
 * Epoxy holder for a full notice row. bindView looks up the title, message and time texts, the
 * ignore, agree and read buttons, the unread dot and the invite description by id, and keeps the
 * root as itemView. Every field stays null until Epoxy calls bindView, and an id missing from the
 * layout leaves its field null.
 */
package app.notice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obderel.gps.R;

import com.airbnb.epoxy.EpoxyHolder;

public final class NoticeViewHolder extends EpoxyHolder {

    public Button readMsgButton;

    public TextView titleView;

    public TextView messageView;

    public TextView timeView;

    public Button agreeButton;
    public Button ignoreButton;
    public View itemView;
    public ImageView unreadDot;
    public TextView inviteDesc;

    public final Button getReadMsgButton() {
        return readMsgButton;
    }

    public final Button getAgreeButton() {
        return agreeButton;
    }

    @Override
    public void bindView(View view) {
        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.message);
        timeView = view.findViewById(R.id.time);
        ignoreButton = view.findViewById(R.id.ignore);
        agreeButton = view.findViewById(R.id.agree);
        readMsgButton = view.findViewById(R.id.read);
        itemView = view;
        unreadDot = view.findViewById(R.id.unreadDot);
        inviteDesc = view.findViewById(R.id.inviteDesc);
    }
}
