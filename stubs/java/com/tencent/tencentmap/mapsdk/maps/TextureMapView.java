/* Stand-in for the Tencent Map SDK (tencent-map-vector-sdk 4.3.9.9): the map view. It draws nothing (an
   empty FrameLayout); its map keeps camera, markers and callbacks, and reports itself loaded once, on the
   main looper, after the view is first attached to a window. The lifecycle calls do nothing. */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final StandInMap map = new StandInMap();

    public TextureMapView(Context context) {
        super(context);
    }

    public TencentMap getMap() {
        return map;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::loaded);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
