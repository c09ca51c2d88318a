package cn.obderel.gps.feature.history;

import a0.o;
import a0.t.b.a;
import a0.t.b.p;
import a0.t.c.j;

import app.feature.history.TraceHistory;

/** Forwards a row's check-button click to the controller's callback. */
public final class CheckButtonClickAction extends j implements a {
    public final int index;
    public final TraceHistory trace;
    public final HistoryListController controller;

    public CheckButtonClickAction(int index, TraceHistory trace, HistoryListController controller) {
        super(0);
        this.index = index;
        this.trace = trace;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        p<TraceHistory, Integer, o> onCheckButtonClick = controller.getOnCheckButtonClick();
        if (onCheckButtonClick != null) {
            onCheckButtonClick.I(this.trace, this.index);
        }
        return o.a;
    }
}
