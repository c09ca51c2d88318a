/*
 * One-argument callback that casts its item to Notice and launches an OpenTraceCoroutine on the
 * fragment, passing that notice as both notice and target with no completion.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenTraceHandler extends Lambda implements Function1 {
    public final NoticeListFragment fragment;

    public OpenTraceHandler(NoticeListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item) {
        Notice notice = (Notice) item;
        fragment.launch(new OpenTraceCoroutine(this, notice, notice, null));
        return Unit.INSTANCE;
    }
}
