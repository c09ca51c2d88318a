/*
 * Callback that keeps a key string; on a successful result it throws NullPointerException if that
 * key is null, otherwise it completes with Unit whatever the text.
 */
package app.callback;

import kotlin.Unit;
import app.base.BaseApplication;
import app.core.result.ResultCallback;

public final class ResultHandler extends ResultCallback {
    public final String key;

    public ResultHandler(String key) {
        this.key = key;
    }

    @Override
    public Object onResult(BaseApplication baseApplication, boolean success, String text, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        if (success && this.key == null) {
            throw new NullPointerException("<set-?>");
        }
        return Unit.INSTANCE;
    }
}
