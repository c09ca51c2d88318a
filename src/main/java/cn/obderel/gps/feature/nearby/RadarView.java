/*
 * Draws a radar: three concentric white rings and a circle filled by a sweep gradient, on a square
 * of viewSize. onMeasure sizes the view from the height spec and creates every paint and the
 * shader. onDraw therefore needs a measure pass first and throws a NullPointerException while a
 * paint is still null. Ring spacing comes from a lazily computed gap size.
 */
package cn.obderel.gps.feature.nearby;

import com.blankj.utilcode.util.SizeUtils;
import kotlin.LazyKt;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import app.nearby.radar.RadarRingSize;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class RadarView extends View {

    public Paint ringPaint;
    public Paint fillPaint;
    public Paint sweepPaint;
    public Paint dotPaint;
    public Shader sweepShader;
    /**
     * Replaced by the height spec size on each measure. 800 is only the value before the first
     * one.
     */
    public int viewSize = 800;

    public final float circleSize = SizeUtils.dp2px(30f);
    /**
     * Computed on the first getGapSize call and then cached by Lazy.
     */
    public final Lazy gapSizeLazy = LazyKt.lazy(new RadarRingSize(this));

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs,0,0);
    }


    public final float getCircleSize() {
        return circleSize;
    }

    public final float getGapSize() {
        return ((Number) gapSizeLazy.getValue()).floatValue();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint fillPaint = this.fillPaint;
        if (fillPaint == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Paint ringPaint = this.ringPaint;
        if (ringPaint == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // A radius of viewSize covers the whole square. fillPaint is fully transparent.
        canvas.drawCircle(viewSize / 2f, viewSize / 2f, viewSize, fillPaint);
        // Ring radii are circleSize plus one, two and three gaps. For example, a 90 px circleSize
        // and a 100 px gap give radii of 190, 290 and 390 px.
        for (int i=1; i <= 3; i++)
            canvas.drawCircle(viewSize / 2f, viewSize / 2f, circleSize + getGapSize() * i, ringPaint);
        Matrix matrix = null;

        canvas.concat(matrix);
        Paint sweepPaint = this.sweepPaint;
        if (sweepPaint == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The sweep shader fades from transparent to translucent white around the center, over a
        // circle of radius viewSize / 2.
        canvas.drawCircle(viewSize/2f, viewSize/2f, viewSize/2f, sweepPaint);
        super.onDraw(canvas);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is ignored, so the view is a square sized by the height spec. Paints are
        // rebuilt on every measure, and the shader center follows the new size.
        viewSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewSize, viewSize);
        setBackgroundColor(0x00000000);

        //RingRadar
        Paint ringPaint = this.ringPaint = new Paint();
        ringPaint.setStrokeWidth(2f);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);

        Paint fillPaint = this.fillPaint = new Paint();
        fillPaint.setStrokeWidth(5f);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x00000000);

//        Sweep
        int color = Color.parseColor("#B2FFFFFF");
        Shader sweepShader = this.sweepShader = new SweepGradient(viewSize / 2f, viewSize / 2f, 0x00000000, color);
        Paint sweepPaint = this.sweepPaint = new Paint();
        sweepPaint.setColor(color);
        sweepPaint.setAntiAlias(true);
        sweepPaint.setShader(sweepShader);


        dotPaint = new Paint();
        dotPaint.setColor(Color.WHITE);
        Paint dotPaint = this.dotPaint;
        if (dotPaint == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        dotPaint.setStyle(Paint.Style.FILL);

        Paint dotPaint2 = this.dotPaint;
        if (dotPaint2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        dotPaint2.setStrokeWidth(5f);

    }



    public final void setDirection(int direction) {
        // Only 1 and -1 pass. Any other value throws IllegalArgumentException.
        boolean valid =  (direction == 1 || direction == -1);
        if (!valid) {
            String message = "Use @RADAR_DIRECTION constants only!";
            throw new IllegalArgumentException(message.toString());
        }
    }
}
