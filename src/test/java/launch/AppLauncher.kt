package launch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import cn.obderel.gps.R
import cn.obderel.gps.widget.CusBottomBar
import androidx.fragment.app.FragmentActivity
import app.navigation.NavigatorHost
import app.testing.TestBackend
import cn.obderel.gps.feature.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start: the backend stand-in, then MainActivity under Robolectric. Runs the main
 * looper for app.runMillis (default 8 s), then the steps of app.steps (a user's taps, separated by
 * ";": tap:ID, type:ID=TEXT, check:ID, sms:ID=PHONE (types the code the stand-in "sent" to PHONE),
 * tab:INDEX, back, wait:MS, shot:NAME), prints what is on screen and writes a PNG screenshot to
 * app.screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun start() {
        val backend = TestBackend.fresh()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        run(System.getProperty("app.runMillis", "8000").toLong())
        System.getProperty("app.steps", "").split(";").filter { it.isNotBlank() }.forEach { step ->
            println("== step $step")
            val (verb, arg) = (step.trim() + ":").split(":", limit = 2).let { it[0] to it[1].removeSuffix(":") }
            val name = arg.substringBefore("=")
            val value = arg.substringAfter("=", "")
            when (verb) {
                "tap" -> view(activity, name).performClick()
                "type" -> (view(activity, name) as TextView).text = value
                "check" -> (view(activity, name) as CompoundButton).isChecked = true
                "sms" -> (view(activity, name) as TextView).text = backend.state.smsCodes[value]
                "tab" -> activity.findViewById<CusBottomBar>(R.id.bottomBar).setSelectItemIndex(arg.toInt())
                "back" -> activity.onBackPressed()
                "wait" -> run(arg.toLong())
                "shot" -> screenshot(activity, File(File(System.getProperty("app.screenshot", "target/screenshots/app.png")).parentFile, "$arg.png"))
            }
            run(1000)
        }
        report(activity)
    }

    private fun run(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var waited = 0L
        while (waited < millis) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            waited += 100
        }
    }

    /** The view with id [name] in the top-most window that has it (a dialog's, else the activity's). */
    private fun view(activity: Activity, name: String): View {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        return (fragmentsDialogs(activity).reversed() + activity.window.decorView).firstNotNullOfOrNull { it.findViewById<View>(id) }
            ?: throw IllegalArgumentException("no view $name on screen")
    }

    private fun report(activity: Activity) {
        val navigator = (activity as NavigatorHost).navigator
        println("== current fragment: ${navigator.getCurrentFragment(true)?.javaClass?.name}")
        val fragments = (activity as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }
        println("== fragments: $fragments")
        ShadowToast.getTextOfLatestToast()?.let { println("== last toast: $it") }
        val roots = listOf(activity.window.decorView) + fragmentsDialogs(activity)
        println("== texts on screen:")
        roots.forEach { printTexts(it) }
        screenshot(activity, File(System.getProperty("app.screenshot", "target/screenshots/app.png")))
    }

    private fun screenshot(activity: Activity, file: File) {
        file.parentFile.mkdirs()
        val root = (listOf(activity.window.decorView) + fragmentsDialogs(activity)).last()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    private fun fragmentsDialogs(activity: Activity): List<View> =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) {
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            println("  [${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}] ${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
