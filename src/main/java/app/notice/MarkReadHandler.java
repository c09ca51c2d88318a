/*
 * One-argument callback that casts its item to Notice, passes a MarkReadCoroutine for that notice
 * to the fragment's launch, and returns Unit.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MarkReadHandler extends Lambda implements Function1 {
    public final NoticeListFragment fragment;

    public MarkReadHandler(NoticeListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item) {
        Notice notice = (Notice) item;
        fragment.launch(new MarkReadCoroutine(this, notice));
        return Unit.INSTANCE;
    }
}
