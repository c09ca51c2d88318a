/*
 * Epoxy model for a voice-call chat row (userImage, call status, titleStr, contentClickListener)
 * built on BaseVoiceCallMessageModel. addTo adds the model, then records its hash when debug
 * validation is on. handlePreBind and handlePostBind compare the current hash with that record. A
 * field changed after adding therefore fails the check, and a new row field must join both equals
 * and hashCode.
 */
package app.chat.message.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.View;

import pb.Conversation;

public class VoiceCallMessageModel extends BaseVoiceCallMessageModel implements com.airbnb.epoxy.GeneratedModel<BaseVoiceCallMessageModel.Holder>, VoiceCallMessageBuilder {
    /**
     * Optional Epoxy lifecycle callbacks. Each one adds only a zero to hashCode.
     */
    public com.airbnb.epoxy.OnModelBoundListener<VoiceCallMessageModel, BaseVoiceCallMessageModel.Holder> onBoundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<VoiceCallMessageModel, BaseVoiceCallMessageModel.Holder> onUnboundListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<VoiceCallMessageModel, BaseVoiceCallMessageModel.Holder> onVisibilityStateChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<VoiceCallMessageModel, BaseVoiceCallMessageModel.Holder> onVisibilityChangedListener;

    @Override
    public void unbind(BaseVoiceCallMessageModel.Holder holder) {
        // Nothing to unbind.
    }

    /**
     * Returns an empty holder. Epoxy binds its views later from the inflated item view.
     */
    @Override
    public BaseVoiceCallMessageModel.Holder createNewHolder(android.view.ViewParent parent) {
        return new BaseVoiceCallMessageModel.Holder();
    }

    /**
     * Returns sendByCurrentUser, which selects between the sender and receiver layouts.
     */
    @Override
    public boolean isSendByCurrentUser() {
        return this.sendByCurrentUser;
    }

    /**
     * Same as id(long), typed as the VoiceCallMessageBuilder interface.
     */
    public VoiceCallMessageBuilder withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VoiceCallMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VoiceCallMessageModel voiceCallMessageModel = (VoiceCallMessageModel) obj;
        if (voiceCallMessageModel.onBoundListener != null) {
            return false;
        }
        if (voiceCallMessageModel.onUnboundListener != null) {
            return false;
        }
        if (voiceCallMessageModel.onVisibilityStateChangedListener != null) {
            return false;
        }
        if (voiceCallMessageModel.onVisibilityChangedListener != null) {
            return false;
        }
        // Each object field uses a null-safe test: two nulls match, and a null against a value
        // does not.
        String userImage = this.userImage;
        if (userImage != null ? !userImage.equals(voiceCallMessageModel.userImage) : voiceCallMessageModel.userImage != null) {
            return false;
        }
        // The call status is compared with its own equals, so models that differ only in status
        // are unequal and rebind.
        Conversation.ChatCallStatus status = this.status;
        if (status != null ? !status.equals(voiceCallMessageModel.status) : voiceCallMessageModel.status != null) {
            return false;
        }
        String titleStr = this.titleStr;
        if (titleStr != null ? !titleStr.equals(voiceCallMessageModel.titleStr) : voiceCallMessageModel.titleStr != null) {
            return false;
        }
        // The content click handler is compared separately from the row-wide clickListener and
        // longClickListener below.
        Function1<? super View, Unit> contentClickListener = this.contentClickListener;
        if (contentClickListener != null ? !contentClickListener.equals(voiceCallMessageModel.contentClickListener) : voiceCallMessageModel.contentClickListener != null) {
            return false;
        }
        if (this.sendByCurrentUser != voiceCallMessageModel.sendByCurrentUser) {
            return false;
        }
        Function1<? super View, Unit> clickListener = this.clickListener;
        if (clickListener != null ? !clickListener.equals(voiceCallMessageModel.clickListener) : voiceCallMessageModel.clickListener != null) {
            return false;
        }
        Function1<? super View, Boolean> longClickListener = this.longClickListener;
        if (longClickListener != null ? !longClickListener.equals(voiceCallMessageModel.longClickListener) : voiceCallMessageModel.longClickListener != null) {
            return false;
        }
        return this.vip == voiceCallMessageModel.vip;
    }

    /**
     * Runs after bind and throws if the model was mutated while binding.
     */
    @Override
    public void handlePostBind(BaseVoiceCallMessageModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Follows equals field by field so that equal models hash alike. The four zero terms stand for
     * the listeners. A base hash h first becomes h*31^5 = h*28629151, wrapping. userImage, status,
     * titleStr and contentClickListener are then folded in, each followed by a multiply by 31, and
     * booleans add 1 or 0.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String userImage = this.userImage;
        int i = 0;
        int hashCode2 = (hashCode + (userImage != null ? userImage.hashCode() : 0)) * 31;
        Conversation.ChatCallStatus status = this.status;
        int hashCode3 = (hashCode2 + (status != null ? status.hashCode() : 0)) * 31;
        String titleStr = this.titleStr;
        int hashCode4 = (hashCode3 + (titleStr != null ? titleStr.hashCode() : 0)) * 31;
        Function1<? super View, Unit> contentClickListener = this.contentClickListener;
        int hashCode5 = (((hashCode4 + (contentClickListener != null ? contentClickListener.hashCode() : 0)) * 31) + (this.sendByCurrentUser ? 1 : 0)) * 31;
        Function1<? super View, Unit> clickListener = this.clickListener;
        int hashCode6 = (hashCode5 + (clickListener != null ? clickListener.hashCode() : 0)) * 31;
        Function1<? super View, Boolean> longClickListener = this.longClickListener;
        if (longClickListener != null) {
            i = longClickListener.hashCode();
        }
        return ((hashCode6 + i) * 31) + (this.vip ? 1 : 0);
    }

    /**
     * Runs before bind and rejects a model changed after it was added.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, BaseVoiceCallMessageModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Adds the model before capturing its hash, which the later bind checks compare against.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Prints the displayed fields without any of the click handlers, then the base description.
     */
    @Override
    public String toString() {
        StringBuilder r = new StringBuilder("VoiceCallMessageModel_{userImage=");
        r.append(this.userImage);
        r.append(", status=");
        r.append(this.status);
        r.append(", titleStr=");
        r.append(this.titleStr);
        r.append(", isSendByCurrentUser=");
        r.append(this.sendByCurrentUser);
        r.append(", vip=");
        r.append(this.vip);
        r.append("}");
        r.append(super.toString());
        return r.toString();
    }

    /**
     * Returns VoiceCallMessageModel so chained calls keep the concrete type.
     */
    @Override
    public VoiceCallMessageModel id(long id) {
        super.id(id);
        return this;
    }
}
