/* Stand-in for the Tencent LBS search of tencent-map-vector-sdk 4.3.9.9: a reverse-geocoding query (a point,
   whether to list places near it, and how far to look). The getters are read by the stand-in search. */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    private final LatLng location;
    private boolean poi;
    private PoiOptions poiOptions = new PoiOptions();

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public Geo2AddressParam getPoi(boolean poi) {
        this.poi = poi;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        this.poiOptions = poiOptions;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }

    public boolean isPoi() {
        return poi;
    }

    public PoiOptions getPoiOptions() {
        return poiOptions;
    }

    public static class PoiOptions {
        private int radius = 1000;
        private int policy = 1;

        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        public int getRadius() {
            return radius;
        }
    }
}
