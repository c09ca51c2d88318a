/*
 * Horizontal scroll view that reports each scroll offset change to one optional listener after the
 * base class has handled it. Setting a listener replaces the previous one, and null stops
 * reporting.
 */
package cn.obderel.gps.feature.home.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    public MyHorizontalScrollView.OnScrollListener scrollListener = null;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyle, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base update runs first so the view's own state is current when the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if(this.scrollListener != null) {
            this.scrollListener.onScrolled(l, t, oldl, oldt);
        }

    }

    public void setOnScrollListener(MyHorizontalScrollView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollListener {
        /**
         * Receives the new and previous horizontal and vertical scroll offsets, in that order.
         */
        void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
