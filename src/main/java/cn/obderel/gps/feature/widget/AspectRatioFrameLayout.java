/*
 * Keeps its height tied to its width: each measure pass turns the measured width into an exact
 * height equal to width divided by a ratio. The ratio is read once from styled attributes at
 * construction. It lives in a not-null delegate, which throws if read before it is set, so the
 * constructor must set it before the first measure.
 */
package cn.obderel.gps.feature.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.obderel.gps.R.styleable;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AspectRatioFrameLayout extends FrameLayout {
	public final ReadWriteProperty<Object, Float> aspectRatioDelegate = Delegates.INSTANCE.notNull();

	private float getAspectRatio() {
		return (float) this.aspectRatioDelegate.getValue(this, delegatedProperties[0]);
	}

	private void setAspectRatio(float aspectRatio) {
		this.aspectRatioDelegate.setValue(this, delegatedProperties[0], aspectRatio);
	}

	public static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AspectRatioFrameLayout.class), "aspectRatio", "getAspectRatio()F"))};

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's height mode is ignored. For example, width 1080 with ratio 1.5 gives
		// exactly 720, and the int cast truncates any fraction.
		super.onMeasure(widthMeasureSpec,View.MeasureSpec.makeMeasureSpec((int) (View.MeasureSpec.getSize(widthMeasureSpec) / getAspectRatio()), View.MeasureSpec.EXACTLY));
	}

	public AspectRatioFrameLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
		this(context,attributeSet,0);
	}

	public AspectRatioFrameLayout(@NotNull Context context,@Nullable AttributeSet attributeSet,int defStyle) {
		super(context, attributeSet, defStyle);
		TypedArray attributes = context.obtainStyledAttributes(attributeSet, styleable.AspectRatioFrameLayout);
		// The first attribute of the styleable becomes the ratio, defaulting to 1 (a square) when
		// unset. recycle must come after the read.
		setAspectRatio(attributes.getFloat(0, 1f));
		attributes.recycle();
	}
}
