package cn.obderel.gps.feature.location.check;

import a0.o;
import a0.t.b.l;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.TypedEpoxyController;

import app.location.check.ContactEpoxyModel;
import app.location.check.PhoneContact;

import java.util.List;

public final class ContactController extends TypedEpoxyController<List<PhoneContact>> {

    @Nullable
    public l<? super PhoneContact, o> addLocationClick;

    @Override
    public void buildModels(List<PhoneContact> contactList) {
        if(contactList != null) {
            int index = 0;
            for (PhoneContact t: contactList){
                int i = index++;
                // index overflow guard
                if (i < 0) {
                    x.h.a.b.c.o.a.d2();
                    throw null;
                }
                PhoneContact phone = t;

                ContactEpoxyModel item = new ContactEpoxyModel();
                item.setNumbers(new Number[]{i});
                item.setContactName(phone.contactName);
                item.setContactPhone(phone.phoneNumber);
                LocationClickAction clickListener = new LocationClickAction(i, phone, this);
                item.callback = clickListener;

                item.addTo(this);
            }
        }
    }

    @Nullable
    public final l<PhoneContact, o> getAddLocationClick() {
        return (l<PhoneContact, o>) this.addLocationClick;
    }

    public final void setAddLocationClick(@Nullable l<? super PhoneContact, o> addLocationClick) {
        this.addLocationClick = addLocationClick;
    }
}
