/*
 * Holds the suspended state of handleAsync between resumptions: the resumed value, a step label
 * and three slots for saved objects. On resume it records the value and calls handleAsync again,
 * with itself as the only non-null argument.
 */
package app.error;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import pub.fury.im.common.error.HandleAsyncKt;

/**
 * handleAsync 挂起函数的续体
 */
@DebugMetadata(c = "pub.fury.im.common.error.HandleAsyncKt", f = "HandleAsync.kt", l = {32, 36}, m = "handleAsync")
public final class HandleAsyncContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public Object first;
	public Object second;
	public Object third;

	public HandleAsyncContinuation(Continuation completion) {
		super(completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit leaves the low bits of the saved step intact and gives handleAsync
		// a flag to test on re-entry.
		this.label |= Integer.MIN_VALUE;
		return HandleAsyncKt.handleAsync(null, null,
				null, this);

	}
}
