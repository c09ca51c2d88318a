/*
 * Configures a ContentScrollMeasurerBuilder from the panel library for CustomerServiceFragment.
 * The scroll distance comes from an InputAreaHeightCalculator bound to that fragment, and the view
 * to scroll is inputContainer, supplied by ResIdProvider.
 */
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
    public Object invoke(Object receiver) {
        com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder builder = (com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder) receiver;
        // A null receiver throws NullPointerException instead of leaving the builder unconfigured.
        if (builder != null) {
            builder.getScrollDistance(new InputAreaHeightCalculator(this));
            builder.getScrollViewId(ResIdProvider.INSTANCE);
            return Unit.INSTANCE;
        }
        throw new NullPointerException("$receiver");
    }
}
