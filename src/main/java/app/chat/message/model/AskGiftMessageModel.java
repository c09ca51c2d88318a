/*
 * Epoxy model for an ask-gift chat row that adds Epoxy's lifecycle checks to the fields of
 * BaseAskGiftMessageModel. The controller calls addTo, which adds the model and then records its
 * state for debug validation. handlePreBind and handlePostBind recheck that state around each
 * bind. Because the check rests on hashCode, and equals must agree with it, any new field shown on
 * the row needs adding to both. The layout used follows from isSendByCurrentUser.
 */
package app.chat.message.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.view.View;

public class AskGiftMessageModel extends BaseAskGiftMessageModel implements com.airbnb.epoxy.GeneratedModel<BaseAskGiftMessageModel.Holder>, AskGiftMessageBuilder {
    /**
     * Optional Epoxy lifecycle callbacks. Only whether each one is set affects equality, never
     * which callback it is, and hashCode leaves them out.
     */
    public com.airbnb.epoxy.OnModelBoundListener<AskGiftMessageModel, BaseAskGiftMessageModel.Holder> onBoundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<AskGiftMessageModel, BaseAskGiftMessageModel.Holder> onUnboundListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<AskGiftMessageModel, BaseAskGiftMessageModel.Holder> onVisibilityStateChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<AskGiftMessageModel, BaseAskGiftMessageModel.Holder> onVisibilityChangedListener;

    @Override
    public void unbind(BaseAskGiftMessageModel.Holder holder) {
        // Nothing to unbind.
    }

    /**
     * Returns an empty holder. Its view fields are filled later, when Epoxy binds the holder to
     * the inflated item view.
     */
    @Override
    public BaseAskGiftMessageModel.Holder createNewHolder(android.view.ViewParent parent) {
        return new BaseAskGiftMessageModel.Holder();
    }

    /**
     * Drives the choice between sender and receiver layout. It reflects the sendByCurrentUser
     * field, so set that field before the model is added.
     */
    @Override
    public boolean isSendByCurrentUser() {
        return this.sendByCurrentUser;
    }

    /**
     * Same effect as id(long), but the result is typed as the builder interface for callers that
     * only hold an AskGiftMessageBuilder.
     */
    public AskGiftMessageBuilder withId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Equal only to another AskGiftMessageModel that passes the base check, has the same
     * set-or-unset pattern of listeners, and matches image, giftId, count, askGiftDesc, action,
     * sendByCurrentUser, both click handlers and vip. Function fields are compared with their own
     * equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AskGiftMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AskGiftMessageModel askGiftMessageModel = (AskGiftMessageModel) obj;
        if ((onBoundListener == null) != (askGiftMessageModel.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (askGiftMessageModel.onUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (askGiftMessageModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (askGiftMessageModel.onVisibilityChangedListener == null)) {
            return false;
        }
        // Each object field uses the same null-safe test: two nulls match, and a null against a
        // value does not.
        String image = this.image;
        if (image != null ? !image.equals(askGiftMessageModel.image) : askGiftMessageModel.image != null) {
            return false;
        }
        String giftId = this.giftId;
        if (giftId != null ? !giftId.equals(askGiftMessageModel.giftId) : askGiftMessageModel.giftId != null) {
            return false;
        }
        Long count = this.count;
        if (count != null ? !count.equals(askGiftMessageModel.count) : askGiftMessageModel.count != null) {
            return false;
        }
        String askGiftDesc = this.askGiftDesc;
        if (askGiftDesc != null ? !askGiftDesc.equals(askGiftMessageModel.askGiftDesc) : askGiftMessageModel.askGiftDesc != null) {
            return false;
        }
        Function0<Unit> action = this.action;
        if (action != null ? !action.equals(askGiftMessageModel.action) : askGiftMessageModel.action != null) {
            return false;
        }
        if (this.sendByCurrentUser != askGiftMessageModel.sendByCurrentUser) {
            return false;
        }
        Function1<? super View, Unit> clickListener = this.clickListener;
        if (clickListener != null ? !clickListener.equals(askGiftMessageModel.clickListener) : askGiftMessageModel.clickListener != null) {
            return false;
        }
        Function1<? super View, Boolean> longClickListener = this.longClickListener;
        if (longClickListener != null ? !longClickListener.equals(askGiftMessageModel.longClickListener) : askGiftMessageModel.longClickListener != null) {
            return false;
        }
        return this.vip == askGiftMessageModel.vip;
    }

    /**
     * Runs after bind. It throws if the hash recorded at add time no longer matches, which means
     * the model was mutated during binding.
     */
    @Override
    public void handlePostBind(BaseAskGiftMessageModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Must agree with equals, and it is the value the debug validation compares, so it hashes the
     * compared fields in the same order. The four zero terms stand for the listeners. A base hash
     * h becomes h*31^5 = h*28629151, wrapping on overflow, before image is added. Booleans add 1
     * or 0.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String image = this.image;
        int i = 0;
        int hashCode2 = (hashCode + (image != null ? image.hashCode() : 0)) * 31;
        String giftId = this.giftId;
        int hashCode3 = (hashCode2 + (giftId != null ? giftId.hashCode() : 0)) * 31;
        Long count = this.count;
        int hashCode4 = (hashCode3 + (count != null ? count.hashCode() : 0)) * 31;
        String askGiftDesc = this.askGiftDesc;
        int hashCode5 = (hashCode4 + (askGiftDesc != null ? askGiftDesc.hashCode() : 0)) * 31;
        Function0<Unit> action = this.action;
        int hashCode6 = (((hashCode5 + (action != null ? action.hashCode() : 0)) * 31) + (this.sendByCurrentUser ? 1 : 0)) * 31;
        Function1<? super View, Unit> clickListener = this.clickListener;
        int hashCode7 = (hashCode6 + (clickListener != null ? clickListener.hashCode() : 0)) * 31;
        Function1<? super View, Boolean> longClickListener = this.longClickListener;
        if (longClickListener != null) {
            i = longClickListener.hashCode();
        }
        return ((hashCode7 + i) * 31) + (this.vip ? 1 : 0);
    }

    /**
     * Runs before bind and rejects a model that was changed after being added to the controller.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, BaseAskGiftMessageModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Order matters here: the model is added first, and only then is its hash captured for the
     * later pre- and post-bind checks.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Lists the displayed fields but leaves out the listener and action functions, then appends
     * the base description.
     */
    @Override
    public String toString() {
        StringBuilder r = new StringBuilder("AskGiftMessageModel_{image=");
        r.append(this.image);
        r.append(", giftId=");
        r.append(this.giftId);
        r.append(", count=");
        r.append(this.count);
        r.append(", askGiftDesc=");
        r.append(this.askGiftDesc);
        r.append(", isSendByCurrentUser=");
        r.append(this.sendByCurrentUser);
        r.append(", vip=");
        r.append(this.vip);
        r.append("}");
        r.append(super.toString());
        return r.toString();
    }

    /**
     * Narrows the return type to this class so that chained setters keep the concrete model.
     */
    @Override
    public AskGiftMessageModel id(long id) {
        super.id(id);
        return this;
    }
}
