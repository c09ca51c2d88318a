package app.chat.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryConfigurator extends Lambda implements Function1 {
    public final CustomerServiceFragment fragment;

    public GalleryConfigurator(CustomerServiceFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        x.e.a.a.f.b builder = (x.e.a.a.f.b) obj;
        if (builder != null) {
            builder.a = new InputAreaHeightCalculator(this);
            builder.b = ResIdProvider.INSTANCE;
            return Unit.INSTANCE;
        }
        Intrinsics.throwParameterIsNullException("$receiver");
        throw null;
    }
}
