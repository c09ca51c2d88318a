/*
 * Zero-argument function object built once per history row; when invoked it looks up the
 * controller's check-button callback and, if one is set, passes it the row's trace and position,
 * then returns Unit.INSTANCE as Function0 requires.
 */
package cn.obderel.gps.feature.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.feature.history.TraceHistory;

/** Forwards a row's check-button click to the controller's callback. */
public final class CheckButtonClickAction extends Lambda implements Function0 {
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
        // The callback is read at click time rather than captured at construction, so one set or
        // replaced after the rows were built is still used; with none set the click does nothing.
        Function2<TraceHistory, Integer, Unit> onCheckButtonClick = controller.getOnCheckButtonClick();
        if (onCheckButtonClick != null) {
            onCheckButtonClick.invoke(this.trace, this.index);
        }
        return Unit.INSTANCE;
    }
}
