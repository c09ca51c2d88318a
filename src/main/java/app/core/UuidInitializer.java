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
            uuidInitializer.scope = (CoroutineScope) value;
            return (Continuation<kotlin.Unit>) (Continuation) uuidInitializer;
        }
    }

    // Uses the saved id, else the one in the shared file, else a new random one
    @Override
    public final Object invokeSuspend(Object timeMs) {
        ResultKt.throwOnFailure(timeMs);
        UUIDUtil util = UUIDUtil.INSTANCE;
        Context context = this.context;
        boolean usable = false;
        SharedPreferences sp = context.getSharedPreferences("uuid", 0);
        String savedUuid = sp.getString("uuid", (String) null);
        if (savedUuid != null && UUIDUtil.INSTANCE.isUsable(savedUuid)) {
            return savedUuid;
        }

        String uuid = null;
        try {
            String uuidDir = "/sdcard/.okdating/.uuid/";
            String uuidFile = ".uuid";
            File fl = new File(uuidDir + uuidFile);
            if (fl.exists()) {
                usable = fl.isFile();
            } else {
                File dir = fl.getParentFile();
                if (dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs())) {
                    try {
                        usable = fl.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (usable) {
                uuid = util.readOrCreateUuid(fl);
            }
        } catch (Exception e) {
            Log.d("UUID", "get uuid failed, " + e.getMessage());
        }

        if (uuid != null && UUIDUtil.INSTANCE.isUsable(uuid)) {
            UUIDUtil.INSTANCE.saveUuid(sp, uuid);
            return uuid;
        }
        String newUuid = UUID.randomUUID().toString();
        UUIDUtil.INSTANCE.saveUuid(sp, newUuid);
        return newUuid;
    }

    public UuidInitializer(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }
}
