/*
 * Suspend block that places one custom marker at fixed coordinates on the trace fragment's map. It
 * inflates a marker layout, renders it as the icon and enables the info window. When the
 * fragment's notice data holds a notice, it also sets a fixed title and uses the notice content as
 * the snippet. create copies the fragment and coordinates into a fresh instance per run and stores
 * the receiver as context; invoke chains create and invokeSuspend. The body has no suspension
 * point, so it runs to completion in one pass.
 */
package app.feature.trace;

import kotlin.ResultKt;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.obderel.gps.R;
import app.notice.Notice;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "cn.obderel.gps.feature.trace.TraceFragment$initMyLocationMaker$1", f = "TraceFragment.kt", l = {}, m = "invokeSuspend")
public final class MyLocationMarkerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Assigned only by create from the receiver; invokeSuspend uses the fragment's context
    // instead.
    public Context context;

    public final double latitude;
    public final double longitude;
    public final TraceFragment fragment;

    public MyLocationMarkerCoroutine(TraceFragment traceFragment, double latitude, double longitude, Continuation completion) {
        super(2, completion);
        this.fragment = traceFragment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object receiver, Continuation<?> completion) {
        if (completion == null) {
            throw new NullPointerException("completion");
        }
        // Each run gets its own instance carrying the same fragment and coordinates. A receiver
        // that is not a Context fails the cast, while null stays null.
        MyLocationMarkerCoroutine myLocationMarkerCoroutine = new MyLocationMarkerCoroutine(this.fragment, this.latitude, this.longitude, completion);
        myLocationMarkerCoroutine.context = (Context) receiver;
        return (Continuation<kotlin.Unit>) (Continuation) myLocationMarkerCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((MyLocationMarkerCoroutine) (Continuation) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure; otherwise the value itself is unused.
        ResultKt.throwOnFailure(result);
        LatLng latLng = new LatLng(this.latitude, this.longitude);
        // Inflated with no parent and turned into a bitmap icon by fromView. A detached fragment
        // returns a null context here, and LayoutInflater.from then fails.
        View markerView = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.location_marker_custome, null);
        MarkerOptions options = new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromView(markerView)).infoWindowEnable(true);
        // noticeData is read twice. The second read is null-checked again, so a value cleared in
        // between gives a null snippet instead of a crash.
        if ((Notice) this.fragment.noticeData.getValue() != null) {
            MarkerOptions titled = options.title("地点提醒");
            Notice notice = (Notice) this.fragment.noticeData.getValue();
            titled.snippet(notice != null ? notice.content : null);
        }
        // map must be assigned before this runs. If it is still null the run ends with
        // UninitializedPropertyAccessException and no marker is added.
        TencentMap map = this.fragment.map;
        if (map != null) {
            map.addMarker(options);
            return Unit.INSTANCE;
        }
        throw new UninitializedPropertyAccessException("lateinit property map has not been initialized");
    }
}
