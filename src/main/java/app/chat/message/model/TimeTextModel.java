package app.chat.message.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.obderel.gps.R;

public abstract class TimeTextModel extends com.airbnb.epoxy.EpoxyModelWithHolder<TimeTextModel.TimeTextHolder> {
    public Long time;

    public static final class TimeTextHolder extends com.airbnb.epoxy.EpoxyHolder {
        public TextView timeText;

        @Override
        public void bindView(View view) {
            if (view != null) {
                View findViewById = view.findViewById(R.id.timeView);
                a0.t.c.i.c(findViewById, "itemView.findViewById(R.id.timeView)");
                this.timeText = (TextView) findViewById;
            } else {
                a0.t.c.i.h("itemView");
                throw null;
            }
        }
    }

    @Override
    public void bind(TimeTextHolder timeTextHolder) {
        if (timeTextHolder != null) {
            TextView textView = timeTextHolder.timeText;
            if (textView != null) {
                Context context = textView.getContext();
                a0.t.c.i.c(context, "holder.timeText.context");
                Long time = this.time;
                textView.setText(app.util.TimeFormatKt.formatTime(time != null ? time.longValue() : System.currentTimeMillis()));
                return;
            }
            a0.t.c.i.i("timeText");
            throw null;
        }
        a0.t.c.i.h("holder");
        throw null;
    }

    /** The time shown: [seconds] since the epoch (a message's send time). */
    public TimeTextModel time(long seconds) {
        onMutation();
        this.time = seconds * 1000;
        return this;
    }
}
