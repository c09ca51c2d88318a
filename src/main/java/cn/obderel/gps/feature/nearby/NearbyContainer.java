/*
 * Lays out twelve user tiles in a square around its center. On the first width measurement it
 * builds twelve slots: eight large ones in a ring and four smaller ones next to the center. It
 * jitters each slot with clampRect, shuffles them, and gives slot i to child i. onLayout then
 * places each child at its slot. innerRects records which slots are the small ones, so their tiles
 * get the inner text size.
 */
package cn.obderel.gps.feature.nearby;

import androidx.core.view.ViewGroupKt;
import com.blankj.utilcode.util.SizeUtils;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import pub.fury.platform.ui.SquareLayout;

public final class NearbyContainer extends SquareLayout {

    public final List<RectF> rects = new ArrayList<>();
    public final Set<RectF> innerRects = new LinkedHashSet<>();
    /**
     * Set to the real center in onMeasureWidth before any slot is built from it.
     */
    public final PointF center = new PointF(getWidth() / 2f, getWidth() / 2f);
    public float cellSize;

    public NearbyContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setClipToPadding(false);
        setClipToOutline(false);
        // Twelve hidden tiles for i = 0..11, one for each slot built in onMeasureWidth.
        for (int i=0; i <= 11; i++) {
            NearbyUserInfoView infoView = new NearbyUserInfoView(context, null);
            infoView.setVisibility(INVISIBLE);
            addView(infoView);
        }
    }

    @Override
    public void onMeasureWidth(int widthMeasureSpec) {
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        boolean posHasArranged = false;
        // Slots are built only once. Later measure passes skip both this block and the child
        // measuring below, so the first arrangement is kept.
        if (rects.isEmpty()) {
            int margin = SizeUtils.dp2px(30);
            // Example: a 1000 px width and a 90 px margin give cellSize (500 - 90) / 4 = 102.5, so
            // outer slots are 205 px squares.
            cellSize = (width / 2 - margin) / 4f;
            center.x = width / 2f;
            center.y = width / 2f;

            // eight outer slots around the center
            float size = 2 * cellSize;
            float x = 2 * cellSize;
            float y = 0 * cellSize;
            rects.add(clampRect(new RectF(x,  y, x + size, y + size), SizeUtils.dp2px(10)));
            // In that example the top pair starts at x 205 and 590 (205 + 180 + 205), with a 2 *
            // margin gap between them. The side slots sit at x 0 and 795, in rows at y 205 and
            // 590, and the bottom pair at y 795.
            x = 2 * cellSize + (2 * margin) + x;
            rects.add(clampRect(new RectF(x,  y, x + size, y + size), SizeUtils.dp2px(10)));
            x = 0 * cellSize;
            y = 2 * cellSize;
            rects.add(clampRect(new RectF(x,  y, x + size, y + size), SizeUtils.dp2px(10)));

            x = 6 * cellSize + (2 * margin);
            rects.add(clampRect(new RectF(x,  y, x + size, y + size), SizeUtils.dp2px(10)));
            y = 2 * cellSize + (2 * margin) + y;
            x = 0 * cellSize;
            rects.add(clampRect(new RectF(x,  y, x + size, y + size), SizeUtils.dp2px(10)));
            x = 6 * cellSize + (2 * margin);
            rects.add(clampRect(new RectF(x,  y, x + size, y + size), SizeUtils.dp2px(10)));
            x = 2 * cellSize;
            y = 2 * cellSize + y;
            rects.add(clampRect(new RectF(x,  y, x + size, y + size), SizeUtils.dp2px(10)));
            x = 2 * cellSize + (2 *margin) + x;
            rects.add(clampRect(new RectF(x,  y, x + size, y + size), SizeUtils.dp2px(10)));

            // four smaller inner slots close to the center
            float innerSize= cellSize + 0.5f * cellSize;
            // Inner slots are 1.5 cells wide (153.75 px in the example). They sit above, left of,
            // below and right of the center, each margin + 5 dp from it, with a smaller 5 dp
            // jitter.
            x = center.x - innerSize / 2f;
            y = center.y - margin - innerSize - SizeUtils.dp2px(5f);
            rects.add(clampRect(new RectF(x,  y, x + innerSize, y + innerSize), SizeUtils.dp2px(5f)));
            // innerRects is a hash set of the same RectF objects that rects holds, so RectF value
            // equality decides the contains check below. These rects must not change after being
            // added.
            innerRects.add(rects.get(rects.size() - 1));
            x = center.x - margin - innerSize - SizeUtils.dp2px(5f);
            y = center.y - margin;
            rects.add(clampRect(new RectF(x,  y, x + innerSize, y + innerSize), SizeUtils.dp2px(5f)));
            innerRects.add(rects.get(rects.size() - 1));

            x = center.x - innerSize / 2f;
            y = center.y + margin + SizeUtils.dp2px(5f);
            rects.add(clampRect(new RectF(x,  y, x + innerSize, y + innerSize), SizeUtils.dp2px(5f)));
            innerRects.add(rects.get(rects.size() - 1));

            x = center.x + margin + SizeUtils.dp2px(5f);
            y = center.y - margin;
            rects.add(clampRect(new RectF(x,  y, x + innerSize, y + innerSize), SizeUtils.dp2px(5f)));
            innerRects.add(rects.get(rects.size() - 1));

            // shuffle the slots
            for (int i = rects.size(); --i > 0; ) {
                int other = Random.Default.nextInt(i + 1);
                RectF tmp = rects.get(i);
                rects.set(i, rects.get(other));
                rects.set(other, tmp);
            }

            posHasArranged = true;
        }

        if (posHasArranged){
            Iterator<View> iterator = ViewGroupKt.getChildren(NearbyContainer.this).iterator();
            int i = 0;

            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }

                View view = iterator.next();
                if (i < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }

                if (view instanceof NearbyUserInfoView) {
                    // Child i takes slot i. The loop returns at the first child that has no slot.
                    RectF rectF = CollectionsKt.getOrNull(rects, i);
                    if (rectF == null) return;
                    boolean isInner = innerRects.contains(rectF);
                    NearbyUserInfoView child = ((NearbyUserInfoView) view);
                    // The child gets a copy of the slot in its own rect. Its onMeasure then forces
                    // that exact size, so the spec passed below only starts the measure.
                    child.getRect().set(rectF);
                    child.setInner(isInner);
                    measureChild(view, widthMeasureSpec, widthMeasureSpec);
                }
                ++i;
            }
        }

    }

    // moves the rect by a random offset and keeps it inside the padded bounds
    public final RectF clampRect(RectF rect, int margin) {
        // The shift below is 0..margin-1 px on each axis, so margin must be positive for nextInt.
        float height = rect.height();
        float width = rect.width();
        rect.offset(Random.Default.nextInt(margin), Random.Default.nextInt(margin));
        float left;
        // Example: a 205 px rect shifted to left 810 in a 1000 px view with no padding is pinned
        // to left 795. The size is kept and the rect is changed in place.
        if (rect.left < getPaddingLeft()) {
            left = getPaddingLeft();
        } else if (rect.left > getMeasuredWidth() - width - getPaddingLeft()) {
            left = getMeasuredWidth() - width  - getPaddingLeft();
        } else {
            left = rect.left;
        }

        rect.left = left;
        rect.right = left + width;

        float top;
        if (rect.top < getPaddingTop()) {
            top = getPaddingTop();
        } else if (rect.top > getMeasuredHeight() - height  - getPaddingTop()) {
            top = getMeasuredHeight() - height  - getPaddingTop();
        } else {
            top = rect.top;
        }

        rect.top = top;
        rect.bottom = top + height;


        return rect;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Iterator<View> iterator = ViewGroupKt.getChildren(NearbyContainer.this).iterator();
        int i = 0;

        while (true) {
            if (!iterator.hasNext()) {
                return;
            }

            View view = iterator.next();
            if (i < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }

            if (view instanceof NearbyUserInfoView) {
                // Uses the same slot order as measuring. The loop stops at the first child without
                // a slot.
                RectF rectF = CollectionsKt.getOrNull(rects, i);
                if (rectF == null) return;
                ((NearbyUserInfoView) view).getRect().set(rectF);
                // Coordinates are truncated to int, so a slot at left 76.9 lands at 76.
                view.layout((int)rectF.left,  (int)rectF.top,  (int)rectF.right,  (int)rectF.bottom);
            }
            ++i;
        }
    }
}
