/*
 * Epoxy model base that shows one time value in a text view. The holder finds the text view once
 * when it is bound to the item view, and bind writes the formatted time into it. time(seconds)
 * stores the value as milliseconds, so bind always formats milliseconds.
 */
package app.chat.message.model;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.obderel.gps.R;

public abstract class TimeTextModel extends com.airbnb.epoxy.EpoxyModelWithHolder<TimeTextModel.TimeTextHolder> {
    /**
     * Milliseconds, or null. When null, bind shows the current time instead.
     */
    public Long time;

    public static final class TimeTextHolder extends com.airbnb.epoxy.EpoxyHolder {
        public TextView timeText;

        /**
         * Fails fast with NullPointerException on a null view. The cast throws if the timeView
         * view is not a TextView.
         */
        @Override
        public void bindView(View view) {
            if (view != null) {
                View findViewById = view.findViewById(R.id.timeView);
                Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.timeView)");
                this.timeText = (TextView) findViewById;
            } else {
                throw new NullPointerException("itemView");
            }
        }
    }

    /**
     * Throws if the holder is null or its text view was never found. Otherwise it formats time,
     * falling back to System.currentTimeMillis() when no time is set.
     */
    @Override
    public void bind(TimeTextHolder timeTextHolder) {
        if (timeTextHolder != null) {
            TextView textView = timeTextHolder.timeText;
            if (textView != null) {
                Context context = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "holder.timeText.context");
                Long time = this.time;
                textView.setText(app.util.TimeFormatKt.formatTime(time != null ? time.longValue() : System.currentTimeMillis()));
                return;
            }
            throw new UninitializedPropertyAccessException("lateinit property timeText has not been initialized");
        }
        throw new NullPointerException("holder");
    }

    /** The time shown: [seconds] since the epoch (a message's send time). */
    public TimeTextModel time(long seconds) {
        // Lets Epoxy detect a change made after the model was added to a controller. For example,
        // 90 seconds is stored as 90000.
        onMutation();
        this.time = seconds * 1000;
        return this;
    }
}
