/* Stand-in for the Tencent Map SDK (tencent-map-vector-sdk 4.3.9.9): what addMarker gets; each setter
   returns this. The getters are read by the stand-in map. */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MarkerOptions {
    private final LatLng position;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean infoWindowEnable = true;
    private String title;
    private String snippet;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
