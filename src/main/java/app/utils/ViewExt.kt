package app.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import app.feature.trace.ThrottleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

/**
 * Runs [action] on each click of this view, one click at a time: the view stays unclickable
 * from the click until 500 ms after [action] ends (the app's conflated-actor click pattern).
 */
fun View.click(action: suspend (View) -> Unit) {
    val clicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
        for (view in channel) {
            action(view)
            delay(500L)
            view.isClickable = true
        }
    }
    setOnClickListener(ThrottleClickListener(this, true, clicks, this))
}

/** This picture cut to a disc (an avatar on the map). */
fun Bitmap.toAvatarBitmap(): Bitmap {
    val size = minOf(width, height)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(this@toAvatarBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            val matrix = android.graphics.Matrix()
            matrix.setTranslate(-(width - size) / 2f, -(height - size) / 2f)
            setLocalMatrix(matrix)
        }
    }
    Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint)
    return output
}
