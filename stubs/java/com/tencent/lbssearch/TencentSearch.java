/* Stand-in for the Tencent LBS search of tencent-map-vector-sdk 4.3.9.9. geo2address asks Tencent's web
   reverse-geocoding service (GET /ws/geocoder/v1, places within the radius nearest first) at the host of the
   setting lbs.host (default apis.map.qq.com; here the backend stand-in), off the main thread, and answers on
   the main looper; with getPoi(false) the list is empty. */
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

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TencentSearch {

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<Poi> pois = param.isPoi() ? poisNear(param) : new ArrayList<>();
                main.post(() -> listener.onSuccess(200, new Geo2AddressResultObject(pois)));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(-1, e.getMessage(), e));
            }
        }, "TencentSearch").start();
    }

    private static List<Poi> poisNear(Geo2AddressParam param) throws Exception {
        LatLng at = param.getLocation();
        String host = System.getProperty("lbs.host", "apis.map.qq.com").split(",")[0].trim();
        String query = "location=" + at.latitude + "," + at.longitude + "&get_poi=1&poi_options="
                + URLEncoder.encode("radius=" + param.getPoiOptions().getRadius(), "UTF-8");
        JSONObject answer;
        try (InputStream in = new URL("https://" + host + "/ws/geocoder/v1?" + query).openStream()) {
            answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        if (answer.optInt("status", -1) != 0) throw new Exception(answer.optString("message"));
        JSONArray found = answer.getJSONObject("result").getJSONArray("pois");
        List<Poi> pois = new ArrayList<>();
        for (int i = 0; i < found.length(); i++) {
            JSONObject poi = found.getJSONObject(i);
            JSONObject location = poi.getJSONObject("location");
            pois.add(new Poi(poi.getString("title"), poi.getString("address"),
                    new LatLng(location.getDouble("lat"), location.getDouble("lng"))));
        }
        return pois;
    }
}
