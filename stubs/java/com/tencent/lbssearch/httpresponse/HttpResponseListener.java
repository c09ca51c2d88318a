/* Stand-in for the Tencent LBS search of tencent-map-vector-sdk 4.3.9.9: receives a search answer on the
   main looper (the SDK's parent interface in com.tencent.map.tools.net is flattened into this one). */
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T extends BaseObject> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String message, Throwable throwable);
}
