package app.res.exec

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Executors for background work of the app's own. */
object Execs {
    /** A new single-thread executor (voice playback runs on one). */
    @JvmStatic
    fun new(): ExecutorService = Executors.newSingleThreadExecutor()
}
