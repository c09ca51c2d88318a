/*
 * Abstract Epoxy model that shows its title, message and formatted time in a NoticeTextViewHolder,
 * using the dialog notification list layout.
 */
package app.notice;

import cn.obderel.gps.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class BaseNoticeModel extends EpoxyModelWithHolder<NoticeTextViewHolder> {
    public String title;

    public String message;

    public Long timestamp;

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_dialog_notification;
    }

    @Override
    public void bind(NoticeTextViewHolder holder) {
        holder.titleView.setText(title);
        holder.messageView.setText(message);

        // timestamp is in seconds; without one the current time is shown
        long finalTime = timestamp == null ? System.currentTimeMillis() : timestamp * 1000;

        // A timestamp of 90, for example, becomes 90000 ms before it is formatted.
        holder.timeView.setText(app.util.TimeFormatKt.formatTime(finalTime));
    }
}
