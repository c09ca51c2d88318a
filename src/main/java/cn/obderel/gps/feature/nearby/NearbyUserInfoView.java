/*
 * A tile for one nearby user whose size and position come from rect, which the parent container
 * fills before measure and layout. It inflates the item layout and measures itself to exactly the
 * rect's size. setInner picks a smaller distance text for slots near the center. findCachedView
 * memoises view lookups by id.
 */
package cn.obderel.gps.feature.nearby;

import com.blankj.utilcode.util.SizeUtils;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ids.ViewIds;

import cn.obderel.gps.R;

import app.feature.me.UserInfo;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.util.ChatUtilsKt;

import androidx.core.view.ViewCompat;

public final class NearbyUserInfoView extends FrameLayout {

    /**
     * Both callbacks take a Continuation as their last argument, the form of Kotlin suspending
     * lambdas. Here they are only stored and returned.
     */
    public Function2<? super UserInfo, ? super Continuation<? super Unit>, ? extends Object> onClick;
    public Function2<? super NearbyUserInfoView, ? super Continuation<? super Unit>, ? extends Object> onFlowDone;

    /**
     * Filled with a copy of the slot by NearbyContainer and RandomRecContainer, then read in
     * onMeasure and onLayout.
     */
    public final RectF rect = new RectF();

    public NearbyUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View childView = ChatUtilsKt.inflate(inflater, R.layout.view_nearby_item, this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(childView, params);
    }


    public final Function2<UserInfo, Continuation<? super Unit>, Object> getOnClick() {
        return (Function2<UserInfo, Continuation<? super Unit>, Object>) onClick;
    }

    public final void setOnClick(Function2<? super UserInfo, ? super Continuation<? super Unit>, ? extends Object> value) {
        this.onClick = value;
    }

    public final Function2<NearbyUserInfoView, Continuation<? super Unit>, Object> getOnFlowDone() {
        return (Function2<NearbyUserInfoView, Continuation<? super Unit>, Object>) onFlowDone;
    }

    public final void setOnFlowDone(Function2<? super NearbyUserInfoView, ? super Continuation<? super Unit>, ? extends Object> value) {
        this.onFlowDone = value;
    }

    public final RectF getRect() {
        return rect;
    }

    public HashMap viewCache;

    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // The id is boxed to an Integer key. A null lookup result is stored too, but get still
        // returns null, so the next call looks it up again.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.i("NEARBY", "onlayout2 "+ (int) rect.left+" "+(int) rect.top+" "+(int) rect.right+" "+(int) rect.bottom);
        // FrameLayout places the inflated content from the width and height of the bounds it is
        // given, so passing the rect makes them match the slot.
        super.onLayout(changed, (int) rect.left, (int) rect.top,(int) rect.right, (int) rect.bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i("NEARBY", "mode="+MeasureSpec.getMode(widthMeasureSpec) + " size="+MeasureSpec.getSize(widthMeasureSpec));
        float w = rect.right - rect.left;
        float h = rect.bottom - rect.top;
        // This second pass forces the exact rect size. For example, a 205.6 x 205.6 rect measures
        // as 205 x 205, and an empty rect gives 0 x 0.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) w, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec((int) h, MeasureSpec.EXACTLY));
    }

    public final void setInner(boolean inner) {
        float v = (inner ? SizeUtils.dp2px(6) : SizeUtils.dp2px(12));
        // TextView.setTextSize(float) takes sp, so inner slots get 10 sp and the others 12 sp.
        float textSize = (inner ? 10f : 12f);

        // The size is applied at once only when the view is laid out with no layout pending.
        // Otherwise a one-shot listener applies it after the next layout and removes itself on its
        // first call.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested()) {
            TextView distance = (TextView) findCachedView(ViewIds.distance);
            distance.setTextSize(textSize);
            return;
        } else {
            // apply the text size once the view has been laid out
            addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    TextView distance = (TextView) findCachedView(ViewIds.distance);
                    distance.setTextSize(textSize);
                }
            });
        }
    }
}
