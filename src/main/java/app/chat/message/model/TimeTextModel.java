package app.chat.message.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.R;

public abstract class TimeTextModel extends x.a.a.t_2<TimeTextModel.TimeTextHolder> {
    public Long time;

    public static final class TimeTextHolder extends x.a.a.q {
        public TextView timeText;

        @Override
        public void a(View view) {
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
    public void r(TimeTextHolder timeTextHolder) {
        if (timeTextHolder != null) {
            TextView textView = timeTextHolder.timeText;
            if (textView != null) {
                Context context = textView.getContext();
                a0.t.c.i.c(context, "holder.timeText.context");
                Long time = this.time;
                textView.setText(t.a.a.t_2.w(context, time != null ? time.longValue() : System.currentTimeMillis()));
                return;
            }
            a0.t.c.i.i("timeText");
            throw null;
        }
        a0.t.c.i.h("holder");
        throw null;
    }
}
