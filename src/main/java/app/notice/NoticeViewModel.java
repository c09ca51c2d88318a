/*
 * Epoxy model for one notice row that sets the fields it inherits from NoticeItem through
 * chainable setters and compares them in equals and hashCode. Each setter calls onMutation first,
 * so Epoxy can flag a change made after the model was added to a controller. addTo records the
 * model's state, and the pre- and post-bind hooks check that state again with the row position.
 * createNewHolder supplies empty NoticeViewHolder instances, which Epoxy fills through bindView.
 */
package app.notice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NoticeViewModel extends NoticeItem implements GeneratedModel<NoticeViewHolder>, NoticeModelMarker {

    public OnModelBoundListener<NoticeViewModel, NoticeViewHolder> onBind;
    public OnModelUnboundListener<NoticeViewModel, NoticeViewHolder> onUnbind;
    public OnModelVisibilityStateChangedListener<NoticeViewModel, NoticeViewHolder> onVisibilityStateChanged;
    public OnModelVisibilityChangedListener<NoticeViewModel, NoticeViewHolder> onVisibilityChanged;

    @Override
    public void unbind(NoticeViewHolder holder) {
    }

    /**
     * Forwards to the varargs id of the base model and returns this type, so chained setters keep
     * their NoticeViewModel return type.
     */
    public NoticeViewModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NoticeViewHolder createNewHolder(android.view.ViewParent parent) {
        return new NoticeViewHolder();
    }

    @Override
    public void handlePostBind(NoticeViewHolder holder, int position) {
        // Runs after bind and throws if the model's hash no longer matches the one recorded when
        // it was added, with a message that names the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, NoticeViewHolder holder, int position) {
        // Same hash check before binding, which catches changes made between adding the model and
        // binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo adds the model to the controller; addWithDebugValidation then keeps the
        // model's current hash as the baseline for the two bind checks.
        addWithDebugValidation(controller);
    }

    /**
     * Returns the EpoxyModel type, so chaining a setter after id(long) needs a cast back to
     * NoticeViewModel.
     */
    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        // Compares title, message and time null-safely with equals, the booleans and status with
        // ==, and the three callback functions through their own equals.
        if (other == this) return true;
        if (!(other instanceof NoticeViewModel)) return false;
        if (!super.equals(other)) return false;
        NoticeViewModel that = (NoticeViewModel) other;
        // Listeners count only by whether each one is set, not by which instance it is, so equals
        // stays consistent with hashCode giving them no weight.
        if ((onBind == null) != (that.onBind == null)) return false;
        if ((onUnbind == null) != (that.onUnbind == null)) return false;
        if ((onVisibilityStateChanged == null) != (that.onVisibilityStateChanged == null)) return false;
        if ((onVisibilityChanged == null) != (that.onVisibilityChanged == null)) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        if (sos != that.sos) return false;
        if (invite != that.invite) return false;
        if (status != that.status) return false;
        if (isRead != that.isRead) return false;
        if (onRead != null ? !onRead.equals(that.onRead) : that.onRead != null) return false;
        if (onInvite != null ? !onInvite.equals(that.onInvite) : that.onInvite != null) return false;
        if (onOpenMsg != null ? !onOpenMsg.equals(that.onOpenMsg) : that.onOpenMsg != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals, with the usual 31 multiplier; booleans add
        // 1 or 0 and status adds its int value. For example, with everything else fixed, status 2
        // instead of 1 raises the result by 31^4 = 923521, since four more steps follow; overflow
        // wraps.
        int result = super.hashCode();
        // the four listener slots always hash as 0
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (sos ? 1 : 0);
        result = 31 * result + (invite ? 1 : 0);
        result = 31 * result + status;
        result = 31 * result + (isRead ? 1 : 0);
        result = 31 * result + (onRead != null ? onRead.hashCode() : 0);
        result = 31 * result + (onInvite != null ? onInvite.hashCode() : 0);
        result = 31 * result + (onOpenMsg != null ? onOpenMsg.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels differ from the field names (title shows as titleText, time as timestamp, and
        // so on), the callbacks are left out, and the superclass text follows the closing brace.
        return new StringBuilder("NoticeViewModel_{titleText=").append(title).append(", messageText=").append(message)
                .append(", timestamp=").append(time).append(", sosMsg=").append(sos).append(", inviteMsg=").append(invite)
                .append(", inviteStatus=").append(status).append(", msgRead=").append(isRead).append("}")
                .append(super.toString()).toString();
    }

    /**
     * Each setter below calls onMutation before it writes, so a change after the model has reached
     * a controller is caught. content writes the message field.
     */
    public NoticeViewModel title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public NoticeViewModel content(String content) {
        onMutation();
        this.message = content;
        return this;
    }

    /**
     * Takes a primitive long and stores it boxed, so time set here is non-null; equals and
     * hashCode still handle null for a model that was never given a time.
     */
    public NoticeViewModel time(long time) {
        onMutation();
        this.time = time;
        return this;
    }

    public NoticeViewModel onInvite(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onInvite) {
        onMutation();
        this.onInvite = onInvite;
        return this;
    }

    public NoticeViewModel isRead(boolean isRead) {
        onMutation();
        this.isRead = isRead;
        return this;
    }

    public NoticeViewModel onRead(kotlin.jvm.functions.Function0<kotlin.Unit> onRead) {
        onMutation();
        this.onRead = onRead;
        return this;
    }

    public NoticeViewModel onOpenMsg(kotlin.jvm.functions.Function0<kotlin.Unit> onOpenMsg) {
        onMutation();
        this.onOpenMsg = onOpenMsg;
        return this;
    }

    public NoticeViewModel status(int status) {
        onMutation();
        this.status = status;
        return this;
    }

    public NoticeViewModel sos(boolean sos) {
        onMutation();
        this.sos = sos;
        return this;
    }

    public NoticeViewModel invite(boolean invite) {
        onMutation();
        this.invite = invite;
        return this;
    }
}
