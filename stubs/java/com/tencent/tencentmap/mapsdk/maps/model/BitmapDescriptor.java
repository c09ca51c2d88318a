/* Stand-in for the Tencent Map SDK (tencent-map-vector-sdk 4.3.9.9): a marker icon. The stand-in draws
   nothing, so it only keeps the view the icon was made from. */
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
