package app.core

import android.content.Context
import app.base.CoroutineApplication
import app.base.data.Repository
import app.base.startup.AppInitializer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import v.t.z_2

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
            AppInitializer.attach(this@BaseApplication, z_2.N())
        }
    }

    override fun onCreate() {
        super.onCreate()
        SmartRefreshLayout.setDefaultRefreshInitializer(RefreshInitializer)
        launch {
            AppInitializer.create(this@BaseApplication, z_2.d0(), z_2.N())
        }
        launch(Dispatchers.IO) {
            initUUID(this@BaseApplication)
        }
    }
}
