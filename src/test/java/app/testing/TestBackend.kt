package app.testing

import android.os.Looper
import cn.obderel.gps.BuildConfig
import org.robolectric.Shadows.shadowOf
import stub.server.BackendServer
import java.time.Duration

/** The backend stand-in, started once for the test JVM on the app's boot host; cleared per test. */
object TestBackend {
    private val server: BackendServer by lazy {
        val port = BuildConfig.bootHosts[0].substringAfter(':').toInt()
        BackendServer().start(port, System.getProperty("backend.keystore"), System.getProperty("backend.password"))
    }

    fun fresh(): BackendServer = server.also { it.state.clear() }
}

/** Runs the main looper (advancing its clock) until [condition] holds; fails after [timeoutMs] of real time. */
fun idleUntil(timeoutMs: Long = 20_000, describe: () -> Any? = { null }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in ${timeoutMs}ms; ${describe()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}
