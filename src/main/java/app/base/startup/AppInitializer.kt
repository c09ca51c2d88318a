package app.base.startup

import android.app.Application
import app.base.BaseApplication
import app.core.result.ResultCallback
import lib.common.framework.config.PluginRegistry

/** Runs the registered plugins through the app's start. */
object AppInitializer {
    fun attach(app: Application, mainProcess: Boolean) {
        PluginRegistry.instance.plugins.forEach { it.onAttach(app, mainProcess) }
    }

    fun create(app: Application, processName: String, mainProcess: Boolean) {
        PluginRegistry.instance.plugins.forEach { it.onCreate(app, processName, mainProcess) }
    }

    /** The device id is known: the result callbacks hear of it. */
    suspend fun initWithUuid(app: BaseApplication, processName: String, mainProcess: Boolean, uuid: String) {
        PluginRegistry.instance.plugins.filterIsInstance<ResultCallback>().forEach { it.onResult(app, true, uuid) }
    }
}
