package app.chat.action;

import a0.o;
import a0.t.b.a;
import a0.t.c.j;

public final class EmptyAction extends j<o> implements a<o> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override // a0.t.b.a
    public o invoke() {
        return null;
    }
}
