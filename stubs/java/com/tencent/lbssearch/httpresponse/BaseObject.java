/* Stand-in for the Tencent LBS search of tencent-map-vector-sdk 4.3.9.9: the base of every search answer. */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
