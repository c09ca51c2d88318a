/* Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper, not served here), the members the
   app calls: a Builder that takes the content scroll measurers, and the back-press hook. The real helper
   moves the content over the keyboard and the input panels; this one opens no panel, so a back press is
   never its to handle. */
package com.effective.android.panel;

import androidx.fragment.app.Fragment;

import com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PanelSwitchHelper {
    private final List<ContentScrollMeasurerBuilder> contentScrollMeasurers;

    private PanelSwitchHelper(List<ContentScrollMeasurerBuilder> contentScrollMeasurers) {
        this.contentScrollMeasurers = contentScrollMeasurers;
    }

    /** Closes the open panel on a back press; true when there was one. */
    public boolean hookSystemBackByPanelSwitcher() {
        return false;
    }

    public static final class Builder {
        private final List<ContentScrollMeasurerBuilder> contentScrollMeasurers = new ArrayList<>();

        public Builder(Fragment fragment) {
        }

        /** How far the content scrolls, and which view scrolls, when a panel opens. */
        public Builder addContentScrollMeasurer(Function1<? super ContentScrollMeasurerBuilder, ?> block) {
            ContentScrollMeasurerBuilder measurer = new ContentScrollMeasurerBuilder();
            block.invoke(measurer);
            contentScrollMeasurers.add(measurer);
            return this;
        }

        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(contentScrollMeasurers);
        }
    }
}
