/*
 * Epoxy model for a timestamp row between chat messages, always using the item_message_time_slice
 * layout. TimeTextModel does the binding. This class adds equality on time, the hash used for
 * Epoxy's change checks, and add and bind validation.
 */
package app.chat.message.model;

import cn.obderel.gps.R;

public class TimeSliceMessageModel extends TimeTextModel implements com.airbnb.epoxy.GeneratedModel<TimeTextModel.TimeTextHolder>, TimeSliceMessageBuilder {
    public com.airbnb.epoxy.OnModelBoundListener<TimeSliceMessageModel, TimeTextModel.TimeTextHolder> onBoundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<TimeSliceMessageModel, TimeTextModel.TimeTextHolder> onUnboundListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TimeSliceMessageModel, TimeTextModel.TimeTextHolder> onVisibilityStateChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<TimeSliceMessageModel, TimeTextModel.TimeTextHolder> onVisibilityChangedListener;

    @Override
    public void unbind(TimeTextModel.TimeTextHolder timeTextHolder) {
        // Nothing to unbind.
    }

    /**
     * Returns an empty TimeTextHolder. Its bindView later looks up the text view.
     */
    @Override
    public TimeTextModel.TimeTextHolder createNewHolder(android.view.ViewParent parent) {
        return new TimeTextModel.TimeTextHolder();
    }

    /**
     * Same as id(long), typed as the TimeSliceMessageBuilder interface.
     */
    public TimeSliceMessageBuilder withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TimeSliceMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TimeSliceMessageModel timeSliceMessageModel = (TimeSliceMessageModel) obj;
        if (timeSliceMessageModel.onBoundListener != null) {
            return false;
        }
        if (timeSliceMessageModel.onUnboundListener != null) {
            return false;
        }
        if (timeSliceMessageModel.onVisibilityStateChangedListener != null) {
            return false;
        }
        if (timeSliceMessageModel.onVisibilityChangedListener != null) {
            return false;
        }
        // After the base check, time is the only compared field, and two null times count as
        // equal.
        Long time = this.time;
        Long otherTime = timeSliceMessageModel.time;
        return time != null ? time.equals(otherTime) : otherTime == null;
    }

    /**
     * Runs after bind and throws if time was changed during binding.
     */
    @Override
    public void handlePostBind(TimeTextModel.TimeTextHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The four zero terms stand for the listeners, so a base hash h becomes h*31^5 = h*28629151,
     * wrapping. Long.hashCode of the time is then added. For time 90000 ms, the result is
     * h*28629151 + 90000.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        Long time = this.time;
        return hashCode + (time != null ? time.hashCode() : 0);
    }

    /**
     * Runs before bind and rejects a time changed after the model was added.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TimeTextModel.TimeTextHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Adds first, then captures the hash that the bind checks compare against.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder("TimeSliceMessageModel_{time=");
        r.append(this.time);
        r.append("}");
        r.append(super.toString());
        return r.toString();
    }

    /**
     * Returns TimeSliceMessageModel so chained calls such as time(...) start from the concrete
     * type.
     */
    @Override
    public TimeSliceMessageModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Fixed layout: this row does not pick between sender and receiver layouts.
     */
    @Override
    public int getDefaultLayout() {
        return R.layout.item_message_time_slice;
    }
}
