/*
 * Loads the persisted device UUID, then passes it to the startup initializer with the process name
 * and main-process flag, on the caller's coroutine context.
 */
package app.core

import app.base.startup.AppInitializer
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ProcessUtils
import kotlin.coroutines.coroutineContext

suspend fun initUUID(app: BaseApplication) {
    val uuid = UUIDUtil.getUUID(app)
    withContext(coroutineContext) {
        AppInitializer.initWithUuid(app, ProcessUtils.getCurrentProcessName(), ProcessUtils.isMainProcess(), uuid)
    }
}
