/*
 * Scatters up to eight non-overlapping squares at random in its area and places its
 * NearbyUserInfoView children in them. onMeasure generates the squares once, when the measured
 * size leaves room for the largest square, then shuffles them. onLayout copies square i into child
 * i's rect and lays the child out there. rectCount keeps how many squares were placed.
 */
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

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.random.XorWowRandom;

public final class RandomRecContainer extends FrameLayout {
    public final List<RectF> rects = new ArrayList();
    public int rectCount;
    public final int maxRects = 8;
    /**
     * Failed placements allowed in a row before placing stops. The count resets after each
     * success.
     */
    public final int attemptLimit = 3;


    public RandomRecContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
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

            View view = iterator.next();
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }

            if (view instanceof NearbyUserInfoView) {
                // The loop stops at the first child without a square. Until onMeasure has made
                // squares, no child is laid out here.
                RectF spec = CollectionsKt.getOrNull(rects, index);
                if (spec == null) {
                    return;
                }

                ((NearbyUserInfoView) view).getRect().set(spec);
                int right = (int) spec.right;
                int bottom = (int) spec.bottom;
                view.layout((int) spec.left, (int) spec.top, right, bottom);
            }

            ++index;
        }
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (rects.isEmpty()) {
            // (int)3.0F is 3 and (int)4.5F is 4. A 900 px width therefore gives sides from 225 to
            // 299 px, since nextInt excludes its upper bound.
            int maxSize = width / ((int)3.0F);
            int minSize = width / (int)4.5F;
            // no room for a rect yet (an unmeasured or too small container): place them in a later pass
            if (minSize >= maxSize || height - maxSize - getPaddingBottom() - getPaddingTop() <= 0 || width - maxSize - getPaddingStart() - getPaddingEnd() <= 0) return;
            long currentTime = System.currentTimeMillis();

            // Seeded from the low and high 32 bits of the clock, so each run gives a different
            // layout.
            Random random = new XorWowRandom((int)currentTime, (int)(currentTime >> 32));
            // place random non-overlapping rects; the attempt counter restarts after each placed rect
            find_new_rect:
            while(true) {
                int attempts = 0;

                while(true) {
                    while(rects.size() < maxRects && attempts < attemptLimit) {
                        // Top and left are drawn below the room left after one maximum-size
                        // square, so every square fits inside the measured width and height.
                        float top = random.nextInt(0, height - maxSize - getPaddingBottom() - getPaddingTop());
                        float left = random.nextInt(0, width - maxSize - getPaddingStart() - getPaddingEnd());
                        int size = random.nextInt(minSize, maxSize);
                        RectF rectF = new RectF(left, top, left + size, top + size);
                        Iterator<RectF> iterator = rects.iterator();

                        // A candidate is kept only if it intersects none of the placed rects. The
                        // first overlap discards it and counts one failed attempt.
                        do {
                            if (!iterator.hasNext()) {
                                rects.add(rectF);
                                continue find_new_rect;
                            }
                        } while(!rectF.intersect(iterator.next()));
                        ++attempts;
                    }

                    // Reached with eight rects or after three failures in a row, so a crowded area
                    // can end with fewer than eight.
                    this.rectCount = rects.size();
                    Log.d("NEARBY", "random rect size in screen-> " + rectCount);
                    int index = rects.size();
                    // Fisher–Yates shuffle, so children fill the squares in random order rather
                    // than in placement order.
                    while(--index > 0) {
                        int other = Random.Default.nextInt(index + 1);
                        RectF tmp = rects.get(index);
                        rects.set(index, rects.get(other));
                        rects.set(other, tmp);
                    }
                    return;
                }
            }
        }
    }
}
