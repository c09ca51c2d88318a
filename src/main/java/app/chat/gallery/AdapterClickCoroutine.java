/*
 * A suspending click handler that takes a clicked View and pops the top fragment off the navigator
 * of the fragment held by its AdapterClickHandler. invoke builds a fresh instance through create,
 * which binds the view and the caller's continuation. It then runs invokeSuspend at once with Unit
 * as the resumed result, so each click runs on its own instance.
 */
package app.chat.gallery;

import kotlin.ResultKt;
import android.view.View;

import app.navigation.NavigatorApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "cn.obderel.gps.feature.me.customerservice.GalleryFragment$adapter$2$1", f = "GalleryFragment.kt", l = {}, m = "invokeSuspend")
public final class AdapterClickCoroutine extends SuspendLambda implements Function2<View, Continuation<? super Unit>, Object> {
    // Set by create from the value passed to invoke; invokeSuspend does not read it.
    public View view;
    public final AdapterClickHandler handler;

    public AdapterClickCoroutine(AdapterClickHandler adapterClickHandler, Continuation continuation) {
        super(2, continuation);
        this.handler = adapterClickHandler;
    }

    @Override
    public final Object invoke(View clicked, Continuation<? super Unit> continuation) {
        return ((AdapterClickCoroutine) (Continuation) create(clicked, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A null completion continuation is rejected, because each new instance must have
        // somewhere to deliver its result.
        if (continuation != null) {
            AdapterClickCoroutine adapterClickCoroutine = new AdapterClickCoroutine(this.handler, continuation);
            adapterClickCoroutine.view = (View) value;
            return (Continuation<Unit>) (Continuation) adapterClickCoroutine;
        }
        throw new NullPointerException("completion");
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure; otherwise the body runs once with no
        // suspension point. With no navigator, nothing is popped and Unit is still returned.
        ResultKt.throwOnFailure(result);
        NavigatorApi navigator = this.handler.fragment.getNavigator();
        if (navigator != null) {
            navigator.popTopFragment();
        }
        return Unit.INSTANCE;
    }
}
