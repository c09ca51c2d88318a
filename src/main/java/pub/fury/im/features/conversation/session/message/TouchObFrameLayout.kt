package pub.fury.im.features.conversation.session.message

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A FrameLayout that tells [touchAction] when a touch on it begins, and lets the touch go on to its children. */
class TouchObFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var touchAction: (() -> Any?)? = null

    fun setTouchAction(action: () -> Any?) {
        touchAction = action
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) touchAction?.invoke()
        return super.onInterceptTouchEvent(event)
    }
}
