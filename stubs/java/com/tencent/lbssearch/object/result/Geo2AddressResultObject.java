/* Stand-in for the Tencent LBS search of tencent-map-vector-sdk 4.3.9.9: a reverse-geocoding answer; only
   the places near the point (result.pois) are kept. */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public Geo2AddressResultObject(List<Poi> pois) {
        result = new ReverseAddressResult();
        result.pois = pois;
    }

    @Override
    public String toString() {
        return "Geo2AddressResultObject(pois=" + result.pois + ")";
    }

    public static class ReverseAddressResult {
        public List<Poi> pois;
    }
}
