package app.chat.gallery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import v.p.v_2;

public final class LoadingStateFactory extends Lambda implements Function0<v_2<Boolean>> {
    public static final LoadingStateFactory INSTANCE;

    static {
        LoadingStateFactory container = new LoadingStateFactory();
        INSTANCE = container;
    }

    public LoadingStateFactory() {
        super(0);
    }

    @Override
    public v_2<Boolean> invoke() {
        return new v_2<>(Boolean.FALSE);
    }
}
