package app.core.result

import app.base.BaseApplication
import lib.common.framework.plugin.Plugin

/** A plugin told the result of the app's start: whether the device id is ready, and the id. */
abstract class ResultCallback : Plugin {
    abstract suspend fun onResult(app: BaseApplication, success: Boolean, text: String)
}
