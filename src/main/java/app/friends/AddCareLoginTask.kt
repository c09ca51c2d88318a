package app.friends

import android.content.Context
import app.core.PageReasonSetter
import app.base.interceptor.Interceptors as InterceptorManager

class AddCareLoginTask {
    suspend fun run(context: Context){
        InterceptorManager.intercept(
            "login_interceptor",
            PageReasonSetter("click_add_someone_care", "map_page")
        )
    }
}
