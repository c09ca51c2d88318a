/* Stand-in for the Tencent LBS search of tencent-map-vector-sdk 4.3.9.9: a place in a search answer. */
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {
    public String title;
    public String address;
    public LatLng latLng;

    public Poi(String title, String address, LatLng latLng) {
        this.title = title;
        this.address = address;
        this.latLng = latLng;
    }

    @Override
    public String toString() {
        return "Poi(" + title + ", " + address + ", " + latLng + ")";
    }
}
