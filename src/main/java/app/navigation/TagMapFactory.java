package app.navigation;

import android.util.ArrayMap;

public final class TagMapFactory extends a0.t.c.j implements a0.t.b.a {
    public static final TagMapFactory INSTANCE = new TagMapFactory();

    public TagMapFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayMap<>();
    }
}
