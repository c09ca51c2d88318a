package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import a0.o;
import a0.t.c.i;
import t.a.a.t_2;
import t.a.f0;

@a0.r.j.a.e_2(c = "cn.example.gps.app.UUIDUtil$init$2", f = "UUIDUtil.kt", l = {}, m = "invokeSuspend")
public final class UuidInitializer extends a0.r.j.a.h_2 implements a0.t.b.p {
    public f0 scope;
    public final Context context;


    @Override
    public final Object I(Object receiver, Object completion) {
        return ((UuidInitializer) (Object) this.f(receiver, (a0.r.d) completion)).h(o.a);
    }

    @Override
    public final a0.r.d<o> f(Object value, a0.r.d<?> completion) {
        if (completion == null) {
            i.h("completion");
            throw null;
        } else {
            UuidInitializer uuidInitializer = new UuidInitializer(this.context, completion);
            uuidInitializer.scope = (f0) value;
            return (a0.r.d<o>) (a0.r.d) uuidInitializer;
        }
    }

    // Uses the saved id, else the one in the shared file, else a new random one
    @Override
    public final Object h(Object timeMs) {
        x.h.a.b.c.o.a.e2(timeMs);
        UUIDUtil util = UUIDUtil.instance;
        Context context = this.context;
        boolean usable = false;
        SharedPreferences sp = context.getSharedPreferences("uuid", 0);
        String savedUuid = sp.getString("uuid", (String) null);
        if (savedUuid != null && t_2.F(savedUuid)) {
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

        if (uuid != null && t_2.F(uuid)) {
            UUIDUtil.saveUuid(UUIDUtil.instance, sp, uuid);
            return uuid;
        }
        String newUuid = UUID.randomUUID().toString();
        UUIDUtil.saveUuid(UUIDUtil.instance, sp, newUuid);
        return newUuid;
    }

    public UuidInitializer(Context context, a0.r.d completion) {
        super(2, completion);
        this.context = context;
    }
}
