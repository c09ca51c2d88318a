/*
 * Holder for BaseNoticeModel rows: bindView finds the title, message and time TextViews by id, and
 * these fields stay null until Epoxy calls it.
 */
package app.notice;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import cn.obderel.gps.R;

public final class NoticeTextViewHolder extends EpoxyHolder {

    public TextView titleView;

    public TextView messageView;

    public TextView timeView;

    @Override
    public void bindView(View view) {
        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.message);
        timeView = view.findViewById(R.id.time);
    }

}
