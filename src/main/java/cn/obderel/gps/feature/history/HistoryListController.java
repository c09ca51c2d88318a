package cn.obderel.gps.feature.history;

import a0.o;
import a0.t.b.p;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.TypedEpoxyController;

import app.feature.history.HistoryEpoxyModel;
import app.feature.history.TraceHistory;

import java.util.List;

public final class HistoryListController extends TypedEpoxyController<List<TraceHistory>> {

    @Nullable
    public p<? super TraceHistory, ? super Integer, o> onCheckButtonClick;

    @Override
    public void buildModels(List<TraceHistory> data) {
        if(data != null) {
            int index = 0;
            for (TraceHistory t: data){
                int i = index++;
                // index overflow guard
                if (i < 0) {
                    x.h.a.b.c.o.a.d2();
                    throw null;
                }
                TraceHistory trace = t;

                HistoryEpoxyModel item = new HistoryEpoxyModel();
                item.setSpanSizes(new Number[]{i});
                String title = trace.city + trace.street;
                item.title = title;
                Long timestamp = Long.parseLong(trace.addTime);
                item.timestamp = timestamp;
                CheckButtonClickAction clickCallback = new CheckButtonClickAction(i, trace, this);
                item.clickCallback = clickCallback;

                item.addTo(this);
            }
        }
    }

    @Nullable
    public final p<TraceHistory, Integer, o> getOnCheckButtonClick() {
        return (p<TraceHistory, Integer, o>) this.onCheckButtonClick;
    }

    public final void setOnCheckButtonClick(@Nullable p<? super TraceHistory, ? super Integer, o> onCheckButtonClick) {
        this.onCheckButtonClick = onCheckButtonClick;
    }
}
