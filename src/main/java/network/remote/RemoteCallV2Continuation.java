/*
 * State object for the suspending apiCall. Its fields keep saved arguments, the resumed value and
 * the state label, and resuming re-enters apiCall with this object.
 */
package network.remote;

import app.util.NetworkUtilsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pub.fury.platform.network.UtilsKt", f = "Utils.kt", l = {121}, m = "callRemoteV2")
public final class RemoteCallV2Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object arg1;
    public Object arg2;
    public Object result;
    public int label;

    public RemoteCallV2Continuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells apiCall it is being resumed with this existing state rather than
        // called afresh.
        this.label |= Integer.MIN_VALUE;
        return NetworkUtilsKt.apiCall(null, this);
    }
}
