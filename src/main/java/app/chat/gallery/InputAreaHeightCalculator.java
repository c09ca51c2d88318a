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
        Integer t;
        int intValue = ((Number) num).intValue();
        int currentItemCount = CustomerServiceFragment.currentItemCount(this.owner.fragment);
        FrameLayout frameLayout = (FrameLayout) this.owner.fragment.findViewCached(ViewIds.messageContainer);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "messageContainer");
        if (frameLayout.getMeasuredHeight() - currentItemCount < intValue) {
            ConstraintLayout constraintLayout = (ConstraintLayout) this.owner.fragment.findViewCached(ViewIds.inputArea);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "inputArea");
            t = Integer.valueOf(constraintLayout.getMeasuredHeight() / 2);
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) this.owner.fragment.findViewCached(ViewIds.inputArea);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "inputArea");
            t = Integer.valueOf((intValue - currentItemCount) + constraintLayout2.getMeasuredHeight());
        }
        return t;
    }
}
