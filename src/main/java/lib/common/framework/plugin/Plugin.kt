package lib.common.framework.plugin

import android.app.Application

/** A part of the app that takes part in its start: attached with the base context, created with the app. */
interface Plugin {
    fun onAttach(app: Application, mainProcess: Boolean) {}

    fun onCreate(app: Application, processName: String, mainProcess: Boolean) {}
}
