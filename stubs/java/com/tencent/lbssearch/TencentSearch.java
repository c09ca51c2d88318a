/* Stand-in for the Tencent LBS search of tencent-map-vector-sdk 4.3.9.9 (a web service, not reachable here).
   geo2address answers on the main looper from a POI source: by default five places named "附近地点 1".."附近地点 5",
   placed around the queried point at 1/6..5/6 of the search radius; with getPoi(false) the list is empty.
   Stand-in hook for tests: setPoiSource(source) replaces that table (null restores it); a source that
   throws makes the answer an onFailure(-1, message, exception). */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TencentSearch {
    /** Stand-in hook: where geo2address takes the places near a point from. */
    public interface PoiSource {
        List<Poi> poisNear(LatLng center, int radiusMeters) throws Exception;
    }

    private static final PoiSource NEARBY_TABLE = TencentSearch::nearbyTable;
    private static PoiSource poiSource = NEARBY_TABLE;

    public TencentSearch(Context context) {
    }

    /** Stand-in hook: replaces the POI table for every later query; null restores the default one. */
    public static void setPoiSource(PoiSource source) {
        poiSource = source != null ? source : NEARBY_TABLE;
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        PoiSource source = poiSource;
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Poi> pois;
            try {
                pois = param.isPoi()
                        ? source.poisNear(param.getLocation(), param.getPoiOptions().getRadius())
                        : Collections.<Poi>emptyList();
            } catch (Exception e) {
                listener.onFailure(-1, e.getMessage(), e);
                return;
            }
            listener.onSuccess(200, new Geo2AddressResultObject(new ArrayList<>(pois)));
        });
    }

    private static List<Poi> nearbyTable(LatLng center, int radiusMeters) {
        List<Poi> pois = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            double meters = radiusMeters * i / 6.0;
            double angle = Math.toRadians(72 * i);
            double lat = center.latitude + meters * Math.cos(angle) / 111_320.0;
            double lng = center.longitude
                    + meters * Math.sin(angle) / (111_320.0 * Math.cos(Math.toRadians(center.latitude)));
            String address = String.format(Locale.ROOT, "%.5f,%.5f ", lat, lng);
            pois.add(new Poi("附近地点 " + i, address, new LatLng(lat, lng)));
        }
        return pois;
    }
}
