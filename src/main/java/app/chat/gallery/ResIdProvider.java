/*
 * Supplies the id of the inputContainer view as the view the panel scroll measurer moves; a single
 * shared instance suffices because it holds no state.
 */
package app.chat.gallery;

import cn.obderel.gps.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResIdProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final ResIdProvider INSTANCE;

    static {
        INSTANCE = new ResIdProvider();
    }

    public ResIdProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return R.id.inputContainer;
    }
}
