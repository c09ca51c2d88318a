package app.notice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NoticeViewModel extends NoticeItem implements GeneratedModel<NoticeViewHolder>, NoticeCallback {

    public OnModelBoundListener<NoticeViewModel, NoticeViewHolder> onBind;
    public OnModelUnboundListener<NoticeViewModel, NoticeViewHolder> onUnbind;
    public OnModelVisibilityStateChangedListener<NoticeViewModel, NoticeViewHolder> onVisibilityStateChanged;
    public OnModelVisibilityChangedListener<NoticeViewModel, NoticeViewHolder> onVisibilityChanged;

    @Override
    public void unbind(NoticeViewHolder holder) {
    }

    public NoticeCallback withValues(Number... averageHours) {
        super.id(averageHours);
        return this;
    }

    @Override
    public NoticeViewHolder createNewHolder(android.view.ViewParent parent) {
        return new NoticeViewHolder();
    }

    @Override
    public void handlePostBind(NoticeViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, NoticeViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NoticeViewModel)) return false;
        if (!super.equals(other)) return false;
        NoticeViewModel that = (NoticeViewModel) other;
        if ((onBind == null) != (that.onBind == null)) return false;
        if ((onUnbind == null) != (that.onUnbind == null)) return false;
        if ((onVisibilityStateChanged == null) != (that.onVisibilityStateChanged == null)) return false;
        if ((onVisibilityChanged == null) != (that.onVisibilityChanged == null)) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        if (busy != that.busy) return false;
        if (invite != that.invite) return false;
        if (status != that.status) return false;
        if (handled != that.handled) return false;
        if (onAgree != null ? !onAgree.equals(that.onAgree) : that.onAgree != null) return false;
        if (onIgnoreChanged != null ? !onIgnoreChanged.equals(that.onIgnoreChanged) : that.onIgnoreChanged != null) return false;
        if (onDismiss != null ? !onDismiss.equals(that.onDismiss) : that.onDismiss != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // the four listener slots always hash as 0
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (busy ? 1 : 0);
        result = 31 * result + (invite ? 1 : 0);
        result = 31 * result + status;
        result = 31 * result + (handled ? 1 : 0);
        result = 31 * result + (onAgree != null ? onAgree.hashCode() : 0);
        result = 31 * result + (onIgnoreChanged != null ? onIgnoreChanged.hashCode() : 0);
        result = 31 * result + (onDismiss != null ? onDismiss.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("NoticeViewModel_{titleText=").append(title).append(", messageText=").append(message)
                .append(", timestamp=").append(time).append(", sosMsg=").append(busy).append(", inviteMsg=").append(invite)
                .append(", inviteStatus=").append(status).append(", msgRead=").append(handled).append("}")
                .append(super.toString()).toString();
    }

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

    public NoticeViewModel time(long time) {
        onMutation();
        this.time = time;
        return this;
    }

    public NoticeViewModel onInvite(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onInvite) {
        onMutation();
        this.onIgnoreChanged = onInvite;
        return this;
    }

    public NoticeViewModel isRead(boolean isRead) {
        onMutation();
        this.handled = isRead;
        return this;
    }

    public NoticeViewModel onRead(kotlin.jvm.functions.Function0<kotlin.Unit> onRead) {
        onMutation();
        this.onAgree = onRead;
        return this;
    }

    public NoticeViewModel onOpenMsg(kotlin.jvm.functions.Function0<kotlin.Unit> onOpenMsg) {
        onMutation();
        this.onDismiss = onOpenMsg;
        return this;
    }

    public NoticeViewModel status(int status) {
        onMutation();
        this.status = status;
        return this;
    }

    public NoticeViewModel sos(boolean sos) {
        onMutation();
        this.busy = sos;
        return this;
    }

    public NoticeViewModel invite(boolean invite) {
        onMutation();
        this.invite = invite;
        return this;
    }
}
