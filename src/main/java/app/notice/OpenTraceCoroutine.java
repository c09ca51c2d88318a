/*
 * Coroutine body that opens a trace screen for a notice's target user. create builds a fresh
 * instance that holds the same handler and notices and takes the launch value as its Context.
 * invoke chains create and invokeSuspend, which runs straight through with no suspension point.
 * Without target user info it shows a toast; otherwise it reads the navigator from the handler's
 * fragment and shows a TraceFragment built from the user info and the optional coordinates.
 */
package app.notice;

import android.content.Context;

import app.feature.me.UserInfo;
import app.feature.trace.TraceFragment;
import app.navigation.NavigatorApi;
import app.util.NetworkUtilsKt;
import app.util.Toasts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OpenTraceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Context context;
    public final OpenTraceHandler handler;
    public final Notice notice;
    public final Notice target;

    public OpenTraceCoroutine(OpenTraceHandler handler, Notice notice, Notice target, Continuation completion) {
        super(2, completion);
        this.handler = handler;
        this.notice = notice;
        this.target = target;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        OpenTraceCoroutine coroutine = new OpenTraceCoroutine(handler, notice, target, completion);
        // The launch value must be a Context; any other type fails this cast with a
        // ClassCastException.
        coroutine.context = (Context) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (notice.targetUserInfo == null) {
            Toasts.toast("DATA ERROR", false);
        } else {
            NavigatorApi navigator = handler.fragment.getNavigator();
            // With no navigator nothing happens, and no toast is shown either.
            if (navigator != null) {
                TraceFragment.Factory provider = TraceFragment.Companion;
                UserInfo userInfo = notice.targetUserInfo;

                NoticeExtraInfo latitudeInfo = notice.info;
                Float latitudeValue;
                Double latitude;
                // Float coordinates are widened to Double, and a missing info object or coordinate
                // passes null; for example, 31.5f becomes 31.5, and no info gives null.
                if (latitudeInfo != null && (latitudeValue = latitudeInfo.latitude) != null) {
                    latitude = latitudeValue.doubleValue();
                } else {
                    latitude = null;
                }

                NoticeExtraInfo longitudeInfo = notice.info;
                Float longitudeValue;
                Double longitude;
                if (longitudeInfo != null && (longitudeValue = longitudeInfo.longitude) != null) {
                    longitude = longitudeValue.doubleValue();
                } else {
                    longitude = null;
                }

                navigator.showFragment(provider.create(userInfo, latitude, longitude, false, target), null);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OpenTraceCoroutine) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
