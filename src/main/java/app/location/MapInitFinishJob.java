/*
 * Coroutine body that moves the fragment's map to the last known location and then completes with
 * Unit. create builds a new job bound to the same fragment and stores the first argument as a
 * Context. invoke chains create and invokeSuspend, so each call runs on a new instance.
 */
package app.location;

import kotlin.ResultKt;
import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "cn.sampleapp.gps.feature.location.SelectPosOnMapFragment$onMapInitFinish$1",
   f = "SelectPosOnMapFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MapInitFinishJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public Context context;
   public final SelectPosOnMapFragment fragment;

   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure rather than a normal result.
      ResultKt.throwOnFailure(result);
      SelectPosOnMapFragment.moveToLastLocation(this.fragment);
      return Unit.INSTANCE;
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      MapInitFinishJob job = new MapInitFinishJob(this.fragment, completion);
      job.context = (Context)value;
      return (Continuation<Unit>)(Continuation)job;
   }

   public final Object invoke(Object value, Object completion) {
      return ((MapInitFinishJob)(Continuation)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Arity 2 matches the Function2 shape of a value plus a continuation.
   public MapInitFinishJob(SelectPosOnMapFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }
}
