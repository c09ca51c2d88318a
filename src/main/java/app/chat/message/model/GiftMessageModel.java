/*
 * Epoxy model for a gift chat row that wraps the fields of BaseGiftMessageModel (image, giftId,
 * giftName, specs) with Epoxy's change checks. addTo adds the model, then records its hash when
 * debug validation is on. handlePreBind and handlePostBind compare that hash before and after
 * binding. Any field that affects the row must therefore be part of both equals and hashCode.
 */
package app.chat.message.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.View;

import java.util.List;

import app.gift.GiftSpec;

public class GiftMessageModel extends BaseGiftMessageModel implements com.airbnb.epoxy.GeneratedModel<BaseGiftMessageModel.Holder>, GiftMessageBuilder {
    /**
     * Optional Epoxy lifecycle callbacks. hashCode contributes only a zero for each of them.
     */
    public com.airbnb.epoxy.OnModelBoundListener<GiftMessageModel, BaseGiftMessageModel.Holder> onBoundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<GiftMessageModel, BaseGiftMessageModel.Holder> onUnboundListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<GiftMessageModel, BaseGiftMessageModel.Holder> onVisibilityStateChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<GiftMessageModel, BaseGiftMessageModel.Holder> onVisibilityChangedListener;

    @Override
    public void unbind(BaseGiftMessageModel.Holder holder) {
        // Nothing to unbind.
    }

    /**
     * Returns an empty holder. Epoxy fills its view references when it binds the holder to the
     * inflated item view.
     */
    @Override
    public BaseGiftMessageModel.Holder createNewHolder(android.view.ViewParent parent) {
        return new BaseGiftMessageModel.Holder();
    }

    /**
     * Feeds the sender-or-receiver layout choice by returning the sendByCurrentUser field.
     */
    @Override
    public boolean isSendByCurrentUser() {
        return this.sendByCurrentUser;
    }

    /**
     * Same as id(long), typed as the GiftMessageBuilder interface.
     */
    public GiftMessageBuilder withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GiftMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GiftMessageModel giftMessageModel = (GiftMessageModel) obj;
        if (giftMessageModel.onBoundListener != null) {
            return false;
        }
        if (giftMessageModel.onUnboundListener != null) {
            return false;
        }
        if (giftMessageModel.onVisibilityStateChangedListener != null) {
            return false;
        }
        if (giftMessageModel.onVisibilityChangedListener != null) {
            return false;
        }
        // Strings and the list use a null-safe comparison: two nulls match, and a null against a
        // value does not.
        String image = this.image;
        if (image != null ? !image.equals(giftMessageModel.image) : giftMessageModel.image != null) {
            return false;
        }
        String giftId = this.giftId;
        if (giftId != null ? !giftId.equals(giftMessageModel.giftId) : giftMessageModel.giftId != null) {
            return false;
        }
        String giftName = this.giftName;
        if (giftName != null ? !giftName.equals(giftMessageModel.giftName) : giftMessageModel.giftName != null) {
            return false;
        }
        // List.equals compares element by element in order, so the same specs in a different order
        // make the models unequal.
        List<GiftSpec> specs = this.specs;
        if (specs != null ? !specs.equals(giftMessageModel.specs) : giftMessageModel.specs != null) {
            return false;
        }
        if (this.sendByCurrentUser != giftMessageModel.sendByCurrentUser) {
            return false;
        }
        Function1<? super View, Unit> clickListener = this.clickListener;
        if (clickListener != null ? !clickListener.equals(giftMessageModel.clickListener) : giftMessageModel.clickListener != null) {
            return false;
        }
        Function1<? super View, Boolean> longClickListener = this.longClickListener;
        if (longClickListener != null ? !longClickListener.equals(giftMessageModel.longClickListener) : giftMessageModel.longClickListener != null) {
            return false;
        }
        return this.vip == giftMessageModel.vip;
    }

    /**
     * Runs after bind and throws if the recorded hash changed, meaning the model was mutated
     * during bind.
     */
    @Override
    public void handlePostBind(BaseGiftMessageModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Follows equals field by field so that equal models hash alike. The four zero terms take the
     * listener slots. With a base hash h, the seed is h*31^5 = h*28629151 (int overflow wraps),
     * and each later field is added and then multiplied by 31. Booleans count as 1 or 0.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String image = this.image;
        int i = 0;
        int hashCode2 = (hashCode + (image != null ? image.hashCode() : 0)) * 31;
        String giftId = this.giftId;
        int hashCode3 = (hashCode2 + (giftId != null ? giftId.hashCode() : 0)) * 31;
        String giftName = this.giftName;
        int hashCode4 = (hashCode3 + (giftName != null ? giftName.hashCode() : 0)) * 31;
        List<GiftSpec> specs = this.specs;
        int hashCode5 = (((hashCode4 + (specs != null ? specs.hashCode() : 0)) * 31) + (this.sendByCurrentUser ? 1 : 0)) * 31;
        Function1<? super View, Unit> clickListener = this.clickListener;
        int hashCode6 = (hashCode5 + (clickListener != null ? clickListener.hashCode() : 0)) * 31;
        Function1<? super View, Boolean> longClickListener = this.longClickListener;
        if (longClickListener != null) {
            i = longClickListener.hashCode();
        }
        return ((hashCode6 + i) * 31) + (this.vip ? 1 : 0);
    }

    /**
     * Runs before bind and rejects a model changed after it was added to the controller.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, BaseGiftMessageModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Adds the model first, then captures its hash. The pre- and post-bind checks compare against
     * that captured value.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Prints the displayed fields without the click handlers, followed by the base description.
     */
    @Override
    public String toString() {
        StringBuilder r = new StringBuilder("GiftMessageModel_{image=");
        r.append(this.image);
        r.append(", giftId=");
        r.append(this.giftId);
        r.append(", giftName=");
        r.append(this.giftName);
        r.append(", specs=");
        r.append(this.specs);
        r.append(", isSendByCurrentUser=");
        r.append(this.sendByCurrentUser);
        r.append(", vip=");
        r.append(this.vip);
        r.append("}");
        r.append(super.toString());
        return r.toString();
    }

    /**
     * Overridden only to return GiftMessageModel so chained calls keep the concrete type.
     */
    @Override
    public GiftMessageModel id(long id) {
        super.id(id);
        return this;
    }
}
