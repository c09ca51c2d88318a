/*
 * Base application class that starts the app's startup work on its own coroutine scope.
 * attachBaseContext launches the attach step. onCreate installs the default refresh-layout
 * initializer and launches the create step. It also launches a separate IO job that loads the
 * device UUID. Both startup steps are told whether the current process is the main one.
 */
package app.core

import android.content.Context
import app.base.BaseApplication as CoroutineApplication
import lib.common.framework.data.Repository
import app.base.startup.AppInitializer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ProcessUtils

abstract class BaseApplication : CoroutineApplication() {
    object RefreshInitializer : DefaultRefreshInitializer {
        override fun initialize(context: Context, layout: RefreshLayout) {
            layout.layout.tag = "close egg"
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var repository: Repository

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        launch {
            AppInitializer.attach(this@BaseApplication, ProcessUtils.isMainProcess())
        }
    }

    override fun onCreate() {
        super.onCreate()
        SmartRefreshLayout.setDefaultRefreshInitializer(RefreshInitializer)
        launch {
            AppInitializer.create(this@BaseApplication, ProcessUtils.getCurrentProcessName(), ProcessUtils.isMainProcess())
        }
        // Runs alongside the create job above, so nothing here orders initWithUuid after create
        // finishes.
        launch(Dispatchers.IO) {
            initUUID(this@BaseApplication)
        }
    }
}
