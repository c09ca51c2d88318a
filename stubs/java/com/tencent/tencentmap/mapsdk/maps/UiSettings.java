/* Stand-in for the Tencent Map SDK (tencent-map-vector-sdk 4.3.9.9): map decorations. The stand-in draws
   none of them, so every setter does nothing. */
package com.tencent.tencentmap.mapsdk.maps;

public interface UiSettings {
    void setLogoScale(float scale);

    void setLogoPosition(int position, int[] margins);

    void setScaleViewPosition(int position);

    void setScaleViewEnabled(boolean enabled);
}
