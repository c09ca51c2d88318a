package app.nearby.radar;

import a0.t.c.j;

import a0.t.b.a;

import cn.obderel.gps.feature.nearby.RadarView;

public final class RadarRingSize extends j implements a {
    public final RadarView $this_ringSize;

    public RadarRingSize(RadarView radarView) {
        super(0);
        this.$this_ringSize = radarView;
    }

    // Gap between two radar rings: remaining radius split into four
    @Override
    public Object invoke() {
        return (this.$this_ringSize.viewSize / 2 - this.$this_ringSize.getCircleSize()) / 4;
    }
}
