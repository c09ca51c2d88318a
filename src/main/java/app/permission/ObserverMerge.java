/*
 * LiveData observer that keeps target equal to transform applied to the current values of source
 * and other, recomputed on any change.
 */
package app.permission;

import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class ObserverMerge<T> implements Observer {
    public final Function2 transform;
    public final LiveData other;
    public final LiveData source;
    public final MediatorLiveData target;

    public ObserverMerge(LiveData source, MediatorLiveData target, Function2 transform, LiveData other) {
        this.source = source;
        this.target = target;
        this.transform = transform;
        this.other = other;
    }

    @Override
    public final void onChanged(Object value) {
        // The changed value is ignored and both inputs are read again, so either may be null
        // before it first emits.
        this.target.setValue(this.transform.invoke(this.source.getValue(), this.other.getValue()));
    }
}
