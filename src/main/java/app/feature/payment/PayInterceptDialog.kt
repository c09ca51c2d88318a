/*
 * Shows a full-screen intercept image that pops this dialog with a Boolean result: true when the
 * image is tapped, false when the close button is tapped. Each view gets its own conflated actor
 * on the main dispatcher. A click disables the view and offers it to the actor. The actor pops the
 * dialog, waits 500 ms and re-enables the view.
 */
package app.feature.payment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.navigation.BaseDialogFragment
import cn.obderel.gps.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

class PayInterceptDialog:BaseDialogFragment() {

    override val themeResId: Int  = R.style.TransAppTheme
    override val layoutResId: Int = R.layout.dialog_pay_intercept

    /**
     * Each access calls requireView(), so reading these outside the view's lifetime throws.
     */
    private val interceptBg: ImageView
        get() = requireView().findViewById(R.id.interceptBg)
    private val close: ImageView
        get() = requireView().findViewById(R.id.close)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(R.drawable.img_intercept_exit).into(interceptBg)

        // 背景图点击：以 true 结果关闭对话框，500ms 后恢复可点击
        interceptBg?.let { backgroundImage ->
            val debouncerBg = GlobalScope.actor<ImageView>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                // A conflated channel holds only one pending element, so clicks that slip through
                // collapse into a single extra pop.
                for (clicked in channel) {
                    // If navigator is null nothing is popped, but the view is still re-enabled
                    // after the delay.
                    navigator?.popFragmentWithResult(this@PayInterceptDialog, true)
                    delay(500L)
                    backgroundImage.isClickable = true
                }
            }
            backgroundImage.setOnClickListener {
                // Disabling the view before offering blocks repeat taps until the actor's delay
                // has passed.
                backgroundImage.isClickable = false
                debouncerBg.offer(backgroundImage)
            }
        }

        // 关闭按钮：以 false 结果关闭对话框，500ms 后恢复可点击
        close?.let { closeBtn ->
            val debouncerClose = GlobalScope.actor<ImageView>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                for (clicked in channel) {
                    navigator?.popFragmentWithResult(this@PayInterceptDialog, false)
                    delay(500L)
                    closeBtn.isClickable = true
                }
            }
            closeBtn.setOnClickListener {
                closeBtn.isClickable = false
                debouncerClose.offer(closeBtn)
            }
        }
    }
}
