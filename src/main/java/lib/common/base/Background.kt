package lib.common.base

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] off the main thread while the activity lives; a failure is reported to the log. */
fun ComponentActivity.launchBackground(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.e("BACKGROUND", "background job failed", e) }, block = block)
