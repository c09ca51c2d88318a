/*
 * Epoxy controller that renders phone contacts as one ContactEpoxyModel row per contact, in list
 * order, showing name and number. Each row's click goes through a LocationClickAction, which calls
 * addLocationClick on this controller with that contact, reading the field only when the click
 * happens.
 */
package cn.obderel.gps.feature.location.check;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.TypedEpoxyController;

import app.location.check.ContactEpoxyModel;
import app.location.check.PhoneContact;

import java.util.List;

public final class ContactController extends TypedEpoxyController<List<PhoneContact>> {

    /**
     * Receives the tapped contact; while null, contact row clicks do nothing.
     */
    @Nullable
    public Function1<? super PhoneContact, Unit> addLocationClick;

    @Override
    public void buildModels(List<PhoneContact> contactList) {
        // Null input builds no rows.
        if(contactList != null) {
            int index = 0;
            for (PhoneContact phone: contactList){
                int i = index++;
                // index overflow guard
                if (i < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }

                ContactEpoxyModel item = new ContactEpoxyModel();
                // The zero-based position i is passed in a one-element Number array.
                item.setNumbers(new Number[]{i});
                item.setContactName(phone.contactName);
                item.setContactPhone(phone.phoneNumber);
                item.callback = new LocationClickAction(i, phone, this);

                item.addTo(this);
            }
        }
    }

    @Nullable
    public final Function1<PhoneContact, Unit> getAddLocationClick() {
        // The cast only narrows the wildcard type for callers; with erasure it performs no runtime
        // check.
        return (Function1<PhoneContact, Unit>) this.addLocationClick;
    }

    public final void setAddLocationClick(@Nullable Function1<? super PhoneContact, Unit> addLocationClick) {
        this.addLocationClick = addLocationClick;
    }
}
