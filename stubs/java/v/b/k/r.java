/* Stand-in for R8's merged class of androidx core-ktx view helpers (v.b.k.r): hands on to the real ones. */
package v.b.k;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.sequences.Sequence;

public final class r {
    private r() {
    }

    /** ViewGroup.children */
    public static Sequence<View> E(ViewGroup group) {
        return ViewGroupKt.getChildren(group);
    }
}
