/*
 * A frame layout that installs a HierarchyChangeListener bound to itself at construction, so that
 * listener hears of child views being added or removed. Both constructors end in the four-argument
 * FrameLayout constructor with no default style resource.
 */
package cn.obderel.gps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.gps.core.widget.HierarchyChangeListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FitWindowFrameLayout extends FrameLayout {

    public FitWindowFrameLayout(@NotNull
    Context context, @Nullable
    AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FitWindowFrameLayout(@NotNull()
    Context context, @Nullable()
    AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, 0);
        setOnHierarchyChangeListener(new HierarchyChangeListener(this));
    }

    @NotNull()
    public final String tag = "FIT_FRAME";
}
