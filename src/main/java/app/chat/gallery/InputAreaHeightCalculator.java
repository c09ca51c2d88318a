/*
 * Computes how far content should scroll when a panel opens. It takes the panel library's default
 * distance and the measured heights of CustomerServiceFragment's message container and input area.
 */
package app.chat.gallery;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputAreaHeightCalculator extends Lambda implements Function1 {
    public final GalleryConfigurator owner;

    public InputAreaHeightCalculator(GalleryConfigurator galleryConfigurator) {
        super(1);
        this.owner = galleryConfigurator;
    }

    @Override
    public Object invoke(Object num) {
        Integer distance;
        int defaultDistance = ((Number) num).intValue();
        int bottomDistance = CustomerServiceFragment.bottomDistance(this.owner.fragment);
        // Both views are fetched through the fragment's cache and must be present, or the null
        // check throws.
        FrameLayout messageContainer = (FrameLayout) this.owner.fragment.findViewCached(ViewIds.messageContainer);
        Intrinsics.checkExpressionValueIsNotNull(messageContainer, "messageContainer");
        // If the container height minus the list's bottom gap is below the default, half the input
        // area's height is used. Otherwise the result is the default minus the gap plus the full
        // input height. Example: container 800, gap 100, default 600, input 120: 700 is not below
        // 600, so 600 - 100 + 120 = 620.
        if (messageContainer.getMeasuredHeight() - bottomDistance < defaultDistance) {
            ConstraintLayout inputArea = (ConstraintLayout) this.owner.fragment.findViewCached(ViewIds.inputArea);
            Intrinsics.checkExpressionValueIsNotNull(inputArea, "inputArea");
            distance = inputArea.getMeasuredHeight() / 2;
        } else {
            ConstraintLayout inputArea = (ConstraintLayout) this.owner.fragment.findViewCached(ViewIds.inputArea);
            Intrinsics.checkExpressionValueIsNotNull(inputArea, "inputArea");
            distance = (defaultDistance - bottomDistance) + inputArea.getMeasuredHeight();
        }
        return distance;
    }
}
