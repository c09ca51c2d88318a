package app.permission;

import a0.t.b.p;

import androidx.lifecycle.LiveData;

import v.p.t_2;
import v.p.w_2;

public final class ObserverTransform<T> implements w_2 {
    public final p transform;
    public final LiveData other;
    public final LiveData source;
    public final t_2 target;

    public ObserverTransform(LiveData source, t_2 target, p transform, LiveData other) {
        this.source = source;
        this.target = target;
        this.transform = transform;
        this.other = other;
    }

    @Override // v.p.w_2
    public final void a(Object value) {
        this.target.i(this.transform.I(this.source.d(), this.other.d()));
    }
}
