package cn.obderel.gps.feature.nearby;

import androidx.core.view.ViewGroupKt;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.random.XorWowRandom;

public final class RandomRecContainer extends FrameLayout {
    public final List<RectF> rects = new ArrayList();
    public int rectCount;
    public final int maxRects = 8;
    public final int attemptLimit = 3;


    public RandomRecContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        new AtomicBoolean(false);

        setClipChildren(false);
        setClipToPadding(false);
        setClipToOutline(false);
    }



    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int index = 0;

        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }

            Object next = iterator.next();
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }

            View v = (View) next;
            if (v instanceof NearbyUserInfoView) {
                RectF spec = CollectionsKt.getOrNull(rects, index);
                if (spec == null) {
                    return;
                }

                ((NearbyUserInfoView) v).getRect().set(spec);
                int s = (int) spec.right;
                int d = (int) spec.bottom;
                v.layout((int) spec.left, (int) spec.top, s, d);
            }

            ++index;
        }
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int measureSpec) {
        super.onMeasure(widthMeasureSpec, measureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(measureSpec);

        if (rects.isEmpty()) {
            int maxSize = w / ((int)3.0F);
            int minSize = w / (int)4.5F;
            // no room for a rect yet (an unmeasured or too small container): place them in a later pass
            if (minSize >= maxSize || h - maxSize - getPaddingBottom() - getPaddingTop() <= 0 || w - maxSize - getPaddingStart() - getPaddingEnd() <= 0) return;
            long currentTime = System.currentTimeMillis();

            Random random = new XorWowRandom((int)currentTime, (int)(currentTime >> 32));
            // place random non-overlapping rects; the attempt counter restarts after each placed rect
            find_new_rect:
            while(true) {
                int attempts = 0;

                while(true) {
                    while(rects.size() < maxRects && attempts < attemptLimit) {
                        float top = random.nextInt(0, h - maxSize - getPaddingBottom() - getPaddingTop());
                        float left = random.nextInt(0, w - maxSize - getPaddingStart() - getPaddingEnd());
                        int size = random.nextInt(minSize, maxSize);
                        RectF rectF = new RectF(left, top, left + size, top + size);
                        Iterator<RectF> iterator = rects.iterator();

                        do {
                            if (!iterator.hasNext()) {
                                rects.add(rectF);
                                continue find_new_rect;
                            }
                        } while(!rectF.intersect(iterator.next()));
                        ++attempts;
                    }

                    this.rectCount = rects.size();
                    Log.d("NEARBY", "random rect size in screen-> " + rectCount);
                    int index = rects.size();
                    while(--index > 0) {
                        int i = Random.Default.nextInt(index + 1);
                        RectF tmp = rects.get(index);
                        rects.set(index, rects.get(i));
                        rects.set(i, tmp);
                    }
                    return;
                }
            }
        }
    }
}
