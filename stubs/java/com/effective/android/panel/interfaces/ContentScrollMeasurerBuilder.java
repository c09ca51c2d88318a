/* Stand-in for PanelSwitchHelper's ContentScrollMeasurerBuilder (see PanelSwitchHelper): keeps the two
   measures a content scroll measurer is made of. */
package com.effective.android.panel.interfaces;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentScrollMeasurerBuilder {
    private Function1<? super Integer, Integer> scrollDistance;
    private Function0<Integer> scrollViewId;

    /** The distance to scroll the content by, given the default distance. */
    public void getScrollDistance(Function1<? super Integer, Integer> getScrollDistance) {
        this.scrollDistance = getScrollDistance;
    }

    /** The id of the view to scroll. */
    public void getScrollViewId(Function0<Integer> getScrollViewId) {
        this.scrollViewId = getScrollViewId;
    }
}
