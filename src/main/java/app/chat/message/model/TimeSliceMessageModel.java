package app.chat.message.model;

import app.R;

public class TimeSliceMessageModel extends TimeTextModel implements x.a.a.v_2, TimeSliceMessageBuilder {
    public x.a.a.e0_2<TimeSliceMessageModel, TimeTextModel.TimeTextHolder> onBoundListener;
    public x.a.a.g0<TimeSliceMessageModel, TimeTextModel.TimeTextHolder> onUnboundListener;
    public x.a.a.i0<TimeSliceMessageModel, TimeTextModel.TimeTextHolder> onVisibilityChangedListener;
    public x.a.a.h0<TimeSliceMessageModel, TimeTextModel.TimeTextHolder> onVisibilityStateChangedListener;

    @Override
    public void E(TimeTextModel.TimeTextHolder timeTextHolder) {
        // Nothing to unbind.
    }

    @Override
    public x.a.a.q H() {
        return new TimeTextModel.TimeTextHolder();
    }

    public TimeSliceMessageBuilder withId(long id) {
        super.w(id);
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
        if (timeSliceMessageModel.onVisibilityChangedListener != null) {
            return false;
        }
        if (timeSliceMessageModel.onVisibilityStateChangedListener != null) {
            return false;
        }
        Long time = this.time;
        Long otherTime = timeSliceMessageModel.time;
        return time != null ? time.equals(otherTime) : otherTime == null;
    }

    @Override
    public void f(Object holder, int position) {
        F("The model was changed during the bind call.", position);
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        Long time = this.time;
        return hashCode + (time != null ? time.hashCode() : 0);
    }

    @Override
    public void o(x.a.a.u viewHolder, Object holder, int position) {
        F("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void p(x.a.a.n controller) {
        controller.addInternal(this);
        q(controller);
    }

    @Override
    public String toString() {
        StringBuilder r = x.b.a.a.a.r("TimeSliceMessageModel_{time=");
        r.append(this.time);
        r.append("}");
        r.append(super.toString());
        return r.toString();
    }

    @Override
    public x.a.a.s w(long id) {
        super.w(id);
        return this;
    }

    @Override
    public int u() {
        return R.layout.item_message_time_slice;
    }
}
