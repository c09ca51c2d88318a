/*
 * Epoxy model for a text chat row (textMessage, imageUrl) built on BaseTextMessageModel. addTo
 * adds the model, then records its hash when debug validation is on. The pre- and post-bind hooks
 * compare the current hash to that record, so fields must not change after the model is added.
 * equals and hashCode must both cover every field that affects the row.
 */
package app.chat.message.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.View;

public class TextMessageModel extends BaseTextMessageModel implements com.airbnb.epoxy.GeneratedModel<BaseTextMessageModel.Holder>, TextMessageBuilder {
    /**
     * Optional Epoxy lifecycle callbacks. Each one adds only a zero to hashCode.
     */
    public com.airbnb.epoxy.OnModelBoundListener<TextMessageModel, BaseTextMessageModel.Holder> onBoundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<TextMessageModel, BaseTextMessageModel.Holder> onUnboundListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TextMessageModel, BaseTextMessageModel.Holder> onVisibilityStateChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<TextMessageModel, BaseTextMessageModel.Holder> onVisibilityChangedListener;

    @Override
    public void unbind(BaseTextMessageModel.Holder holder) {
        // Nothing to unbind.
    }

    /**
     * Returns an empty holder whose views Epoxy binds later from the inflated item view.
     */
    @Override
    public BaseTextMessageModel.Holder createNewHolder(android.view.ViewParent parent) {
        return new BaseTextMessageModel.Holder();
    }

    /**
     * Returns the sendByCurrentUser field, which the layout choice between sender and receiver
     * depends on.
     */
    @Override
    public boolean isSendByCurrentUser() {
        return this.sendByCurrentUser;
    }

    /**
     * Same as id(long), typed as the TextMessageBuilder interface.
     */
    public TextMessageBuilder withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TextMessageModel textMessageModel = (TextMessageModel) obj;
        if (textMessageModel.onBoundListener != null) {
            return false;
        }
        if (textMessageModel.onUnboundListener != null) {
            return false;
        }
        if (textMessageModel.onVisibilityStateChangedListener != null) {
            return false;
        }
        if (textMessageModel.onVisibilityChangedListener != null) {
            return false;
        }
        // Null-safe string comparison: two nulls match, and a null against text does not.
        String textMessage = this.textMessage;
        if (textMessage != null ? !textMessage.equals(textMessageModel.textMessage) : textMessageModel.textMessage != null) {
            return false;
        }
        String imageUrl = this.imageUrl;
        if (imageUrl != null ? !imageUrl.equals(textMessageModel.imageUrl) : textMessageModel.imageUrl != null) {
            return false;
        }
        if (this.sendByCurrentUser != textMessageModel.sendByCurrentUser) {
            return false;
        }
        Function1<? super View, Unit> clickListener = this.clickListener;
        if (clickListener != null ? !clickListener.equals(textMessageModel.clickListener) : textMessageModel.clickListener != null) {
            return false;
        }
        Function1<? super View, Boolean> longClickListener = this.longClickListener;
        if (longClickListener != null ? !longClickListener.equals(textMessageModel.longClickListener) : textMessageModel.longClickListener != null) {
            return false;
        }
        return this.vip == textMessageModel.vip;
    }

    /**
     * Runs after bind and throws if the model changed while binding.
     */
    @Override
    public void handlePostBind(BaseTextMessageModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Mirrors the fields equals compares so that equal models hash alike. The four zero terms
     * stand for the listeners, so a base hash h first becomes h*28629151 (31^5, wrapping).
     * textMessage and imageUrl are then folded in, followed by sendByCurrentUser as 1 or 0.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String textMessage = this.textMessage;
        int i = 0;
        int hashCode2 = (hashCode + (textMessage != null ? textMessage.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        int hashCode3 = (((((hashCode2 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31) + 0) * 31) + (this.sendByCurrentUser ? 1 : 0)) * 31;
        Function1<? super View, Unit> clickListener = this.clickListener;
        int hashCode4 = (hashCode3 + (clickListener != null ? clickListener.hashCode() : 0)) * 31;
        Function1<? super View, Boolean> longClickListener = this.longClickListener;
        if (longClickListener != null) {
            i = longClickListener.hashCode();
        }
        return ((hashCode4 + i) * 31) + (this.vip ? 1 : 0);
    }

    /**
     * Runs before bind and rejects a model changed after it was added.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, BaseTextMessageModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Adds the model before capturing its hash, which is the value the later bind checks compare
     * against.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Describes the displayed fields, then appends the base description. The click handlers are
     * not included.
     */
    @Override
    public String toString() {
        StringBuilder r = new StringBuilder("TextMessageModel_{textMessage=");
        r.append(this.textMessage);
        r.append(", imageUrl=");
        r.append(this.imageUrl);
        r.append(", colorInt=");
        r.append((Object) null);
        r.append(", isSendByCurrentUser=");
        r.append(this.sendByCurrentUser);
        r.append(", vip=");
        r.append(this.vip);
        r.append("}");
        r.append(super.toString());
        return r.toString();
    }

    /**
     * Returns TextMessageModel so chained calls keep the concrete type.
     */
    @Override
    public TextMessageModel id(long id) {
        super.id(id);
        return this;
    }
}
