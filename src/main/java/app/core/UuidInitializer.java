/*
 * Coroutine body that yields a device id string, preferring one saved in private preferences, then
 * one held in a file on shared storage, and finally a fresh random UUID. Any id taken from the
 * file or newly generated is written back to preferences, so later runs stop at the first step.
 * invoke builds a fresh instance through create and runs it at once; the body has no suspension
 * points, so it returns the id directly.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "cn.example.gps.app.UUIDUtil$init$2", f = "UUIDUtil.kt", l = {}, m = "invokeSuspend")
public final class UuidInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final Context context;


    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((UuidInitializer) (Object) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            throw new NullPointerException("completion");
        } else {
            UuidInitializer uuidInitializer = new UuidInitializer(this.context, completion);
            // The copy shares this context; the receiver passed in becomes its scope.
            uuidInitializer.scope = (CoroutineScope) value;
            return (Continuation<kotlin.Unit>) (Continuation) uuidInitializer;
        }
    }

    // Uses the saved id, else the one in the shared file, else a new random one
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        UUIDUtil util = UUIDUtil.INSTANCE;
        Context context = this.context;
        boolean usable = false;
        SharedPreferences prefs = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        String savedUuid = prefs.getString("uuid", null);
        // A saved id returns at once, without touching the file or rewriting preferences.
        if (savedUuid != null && UUIDUtil.INSTANCE.isUsable(savedUuid)) {
            return savedUuid;
        }

        String uuid = null;
        try {
            String uuidDir = "/sdcard/.okdating/.uuid/";
            String uuidFile = ".uuid";
            File file = new File(uuidDir + uuidFile);
            if (file.exists()) {
                // An existing path counts only if it is a regular file, not a directory.
                usable = file.isFile();
            } else {
                File dir = file.getParentFile();
                // Missing parent directories are created; if that fails, or createNewFile throws,
                // usable stays false and the file is skipped.
                if (dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs())) {
                    try {
                        usable = file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (usable) {
                uuid = util.readOrCreateUuid(file);
            }
        } catch (Exception e) {
            // Any exception in the file step is only logged; uuid stays null and the random
            // fallback follows.
            Log.d("UUID", "get uuid failed, " + e.getMessage());
        }

        if (uuid != null && UUIDUtil.INSTANCE.isUsable(uuid)) {
            UUIDUtil.INSTANCE.saveUuid(prefs, uuid);
            return uuid;
        }
        // Reached when the file gave nothing, or gave an id that isUsable rejects.
        String newUuid = UUID.randomUUID().toString();
        UUIDUtil.INSTANCE.saveUuid(prefs, newUuid);
        return newUuid;
    }

    public UuidInitializer(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }
}
