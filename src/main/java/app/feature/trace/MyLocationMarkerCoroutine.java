package app.feature.trace;

import a0.o;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import a0.t.b.p;
import a0.t.c.i;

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
public final class MyLocationMarkerCoroutine extends SuspendLambda implements p<Object, Object, Object> {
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
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> completion) {
        if (completion == null) {
            i.h("completion");
            throw null;
        }
        MyLocationMarkerCoroutine myLocationMarkerCoroutine = new MyLocationMarkerCoroutine(this.fragment, this.latitude, this.longitude, completion);
        myLocationMarkerCoroutine.context = (Context) obj;
        return (Continuation<kotlin.Unit>) (Continuation) myLocationMarkerCoroutine;
    }

    @Override
    public final Object I(Object receiver, Object completion) {
        return ((MyLocationMarkerCoroutine) (Continuation) create(receiver, (Continuation) completion)).invokeSuspend(o.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x.h.a.b.c.o.a.e2(result);
        LatLng latLng = new LatLng(this.latitude, this.longitude);
        View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.location_marker_custome, null);
        MarkerOptions infoWindowEnable = new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromView(inflate)).infoWindowEnable(true);
        if ((Notice) this.fragment.noticeData.getValue() != null) {
            MarkerOptions titled = infoWindowEnable.title("地点提醒");
            Notice value = (Notice) this.fragment.noticeData.getValue();
            titled.snippet(value != null ? value.content : null);
        }
        TencentMap map = this.fragment.map;
        if (map != null) {
            map.addMarker(infoWindowEnable);
            return o.a;
        }
        i.i("map");
        throw null;
    }
}
