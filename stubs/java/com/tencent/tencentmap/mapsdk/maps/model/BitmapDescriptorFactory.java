/* Stand-in for the Tencent Map SDK (tencent-map-vector-sdk 4.3.9.9): makes marker icons. The view is kept
   as it is (not rendered into a bitmap). */
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}
