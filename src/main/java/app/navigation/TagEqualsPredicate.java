package app.navigation;

public final class TagEqualsPredicate extends a0.t.c.j implements a0.t.b.l {
    public final String $tag;

    public TagEqualsPredicate(FragmentNavigator navigator, String tag) {
        super(1);
        this.$tag = tag;
    }

    @Override
    public Object R(Object params) {
        String candidate = (String)params;
        if (candidate != null) {
            return a0.t.c.i.b(candidate, this.$tag);
        } else {
            a0.t.c.i.h("it");
            throw null;
        }
    }
}
