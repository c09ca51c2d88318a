package app.core

import app.base.startup.AppInitializer
import kotlinx.coroutines.withContext
import v.t.z_2
import kotlin.coroutines.coroutineContext

suspend fun initUUID(app: BaseApplication) {
    val uuid = UUIDUtil.getUUID(app)
    withContext(coroutineContext) {
        AppInitializer.initWithUuid(app, z_2.d0(), z_2.N(), uuid)
    }
}
