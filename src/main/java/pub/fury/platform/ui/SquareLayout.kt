package pub.fury.platform.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layout as tall as it is wide; [onMeasureWidth] sees the width it is measured with before its children are. */
open class SquareLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    open fun onMeasureWidth(widthMeasureSpec: Int) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureWidth(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
