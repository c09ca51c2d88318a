/*
 * Epoxy controller that builds one LocationEpoxyModel row per saved place, followed by a single
 * add-location row. Each place row carries a DeleteAction and an EditAction, and the add row
 * carries a local AddLocationAction; all three read their callback from this controller's fields
 * when clicked, so delete, edit and onAddLocation may be set before or after setData and swapped
 * later.
 */
package cn.obderel.gps.feature.location;

import kotlin.jvm.internal.Lambda;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.TypedEpoxyController;

import app.location.LocationEpoxyModel;
import app.location.PosPlace;
import app.alert.epoxy.AddAlertLocationEpoxyModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationEpoxyController extends TypedEpoxyController<List<PosPlace>> {

    /**
     * Called with the place whose delete control was tapped; null makes delete clicks do nothing.
     */
    @Nullable
    public Function1<? super PosPlace, Unit> delete;
    /**
     * Called with the place whose edit control was tapped; null makes edit clicks do nothing.
     */
    @Nullable
    public Function1<? super PosPlace, Unit> edit;
    /**
     * Called when the trailing add row is tapped; null makes that row inert.
     */
    @Nullable
    public Function0<Unit> onAddLocation;

    @Override
    public void buildModels(List<PosPlace> data) {
        if(data != null) {
            int index = 0;
            for (PosPlace place: data){
                int i = index++;
                // index overflow guard
                if (i < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }

                LocationEpoxyModel item = new LocationEpoxyModel();
                // The row's zero-based position is passed wrapped in a one-element Number array.
                item.withNumbers(new Number[]{i});
                item.name = place.name;
                item.location = place.address;
                item.addTime = place.addTime;
                // Both handlers share the same place, so one row's delete and edit act on the same
                // entry.
                item.onDeleteClick = new DeleteAction(i, place, this);
                item.onEditClick = new EditAction(i, place, this);

                item.addTo(this);
            }
        }

        // The add row is appended after the place rows and only for non-null data: an empty list
        // yields just the add row, while null yields nothing.
        if(data != null) {
            AddAlertLocationEpoxyModel add = new AddAlertLocationEpoxyModel();
            add.setLocation("add");
            // Local class bound to this controller instance, so the callback is read from the live
            // field at click time.
            final class AddLocationAction extends Lambda implements Function0 {
                AddLocationAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    Function0<Unit> onAddLocation = LocationEpoxyController.this.getOnAddLocation();
                    if (onAddLocation != null) {
                        onAddLocation.invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
            add.clickListener = new AddLocationAction();

            add.addTo(this);
        }
    }

    @Nullable
    public final Function0<Unit> getOnAddLocation() {
        return this.onAddLocation;
    }

    public final void setOnAddLocation(@Nullable Function0<Unit> onAddLocation) {
        this.onAddLocation = onAddLocation;
    }

    @Nullable
    public final Function1<PosPlace, Unit> getEdit() {
        return (Function1<PosPlace, Unit>) this.edit;
    }

    public final void setEdit(@Nullable Function1<? super PosPlace, Unit> edit) {
        this.edit = edit;
    }

    @Nullable
    public final Function1<PosPlace, Unit> getDelete() {
        return (Function1<PosPlace, Unit>) this.delete;
    }

    public final void setDelete(@Nullable Function1<? super PosPlace, Unit> delete) {
        this.delete = delete;
    }
}
