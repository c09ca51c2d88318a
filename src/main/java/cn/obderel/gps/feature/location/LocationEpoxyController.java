package cn.obderel.gps.feature.location;

import a0.o;
import a0.t.b.a;
import a0.t.b.l;
import a0.t.c.j;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.TypedEpoxyController;

import app.location.LocationEpoxyModel;
import app.location.PosPlace;
import app.alert.epoxy.AddAlertLocationEpoxyModel;

import java.util.List;

public final class LocationEpoxyController extends TypedEpoxyController<List<PosPlace>> {

    @Nullable
    public l<? super PosPlace, o> delete;
    @Nullable
    public l<? super PosPlace, o> edit;
    @Nullable
    public a<o> onAddLocation;

    @Override
    public void buildModels(List<PosPlace> data) {
        if(data != null) {
            int index = 0;
            for (PosPlace t: data){
                int i = index++;
                // index overflow guard
                if (i < 0) {
                    x.h.a.b.c.o.a.d2();
                    throw null;
                }
                PosPlace place = t;

                LocationEpoxyModel item = new LocationEpoxyModel();
                item.withNumbers(new Number[]{i});
                String name = place.name;
                item.B();
                item.name = name;
                String address = place.address;
                item.B();
                item.address = address;
                Long addTime = place.addTime;
                item.B();
                item.addTime = addTime;
                DeleteAction deleteAction = new DeleteAction(i, place, this);
                item.B();
                item.onDeleteClick = deleteAction;
                EditAction editAction = new EditAction(i, place, this);
                item.B();
                item.onEditClick = editAction;

                addInternal(item);
                item.q(this);
            }
        }

        if(data != null) {
            AddAlertLocationEpoxyModel add = new AddAlertLocationEpoxyModel();
            add.setLocation("add");
            final class AddLocationAction extends j implements a {
                AddLocationAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    a<o> onAddLocation = LocationEpoxyController.this.getOnAddLocation();
                    if (onAddLocation != null) {
                        onAddLocation.invoke();
                    }
                    return o.a;
                }
            }
            AddLocationAction addLocationAction = new AddLocationAction();
            add.B();
            add.onClickListener = addLocationAction;

            addInternal(add);
            add.q(this);
        }
    }

    @Nullable
    public final a<o> getOnAddLocation() {
        return this.onAddLocation;
    }

    public final void setOnAddLocation(@Nullable a<o> onAddLocation) {
        this.onAddLocation = onAddLocation;
    }

    @Nullable
    public final l<PosPlace, o> getEdit() {
        return (l<PosPlace, o>) this.edit;
    }

    public final void setEdit(@Nullable l<? super PosPlace, o> edit) {
        this.edit = edit;
    }

    @Nullable
    public final l<PosPlace, o> getDelete() {
        return (l<PosPlace, o>) this.delete;
    }

    public final void setDelete(@Nullable l<? super PosPlace, o> delete) {
        this.delete = delete;
    }
}
