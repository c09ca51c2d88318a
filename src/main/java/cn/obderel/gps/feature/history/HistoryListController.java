/*
 * Epoxy controller that turns a list of trace history entries into one HistoryEpoxyModel row per
 * entry, in list order. Each row gets a CheckButtonClickAction holding its position and entry, and
 * that action reads onCheckButtonClick from this controller only when clicked, so the callback can
 * be set before or after setData.
 */
package cn.obderel.gps.feature.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.TypedEpoxyController;

import app.feature.history.HistoryEpoxyModel;
import app.feature.history.TraceHistory;

import java.util.List;

public final class HistoryListController extends TypedEpoxyController<List<TraceHistory>> {

    @Nullable
    public Function2<? super TraceHistory, ? super Integer, Unit> onCheckButtonClick;

    @Override
    public void buildModels(List<TraceHistory> data) {
        // A null list builds no rows, leaving the list empty.
        if(data != null) {
            int index = 0;
            for (TraceHistory trace: data){
                int i = index++;
                // index overflow guard
                if (i < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }

                HistoryEpoxyModel item = new HistoryEpoxyModel();
                // Each row is passed its zero-based position, wrapped in a one-element Number
                // array.
                item.setSpanSizes(new Number[]{i});
                // City and street are joined with no separator, e.g. "Paris" and "Rue X" give
                // "ParisRue X".
                item.title = trace.city + trace.street;
                // addTime must be a decimal long string; otherwise Long.parseLong throws
                // NumberFormatException and the build stops.
                item.timestamp = Long.parseLong(trace.addTime);
                item.clickCallback = new CheckButtonClickAction(i, trace, this);

                item.addTo(this);
            }
        }
    }

    @Nullable
    public final Function2<TraceHistory, Integer, Unit> getOnCheckButtonClick() {
        return (Function2<TraceHistory, Integer, Unit>) this.onCheckButtonClick;
    }

    public final void setOnCheckButtonClick(@Nullable Function2<? super TraceHistory, ? super Integer, Unit> onCheckButtonClick) {
        this.onCheckButtonClick = onCheckButtonClick;
    }
}
