package network.remote;

import common.util.NetworkUtilsKt;

@a0.r.j.a.e_2(c = "pub.fury.platform.network.UtilsKt", f = "Utils.kt", l = {121}, m = "callRemoteV2")
public final class RemoteCallV2Continuation extends a0.r.j.a.c {
    public Object arg1;
    public Object arg2;
    public Object result;
    public int label;

    public RemoteCallV2Continuation(a0.r.d completion) {
        super(completion);
    }

    @Override
    public final Object h(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return NetworkUtilsKt.callRemoteV2(null, null, this);
    }
}
