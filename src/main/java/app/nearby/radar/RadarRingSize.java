/*
 * Function0 that works out the spacing between radar rings from the radar view's current size and
 * circle size, read on each call to invoke rather than fixed at construction.
 */
package app.nearby.radar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import cn.obderel.gps.feature.nearby.RadarView;

public final class RadarRingSize extends Lambda implements Function0 {
    public final RadarView radarView;

    public RadarRingSize(RadarView radarView) {
        super(0);
        this.radarView = radarView;
    }

    // Gap between two radar rings: remaining radius split into four
    @Override
    public Object invoke() {
        // Example: with viewSize 400 and circle size 40, the result is (200 - 40) / 4 = 40.
        return (this.radarView.viewSize / 2 - this.radarView.getCircleSize()) / 4;
    }
}
