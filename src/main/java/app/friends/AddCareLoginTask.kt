package app.friends

import android.content.Context
import app.core.PageReasonSetter
import app.router.InterceptorManager

class AddCareLoginTask {
    suspend fun run(context: Context){
        InterceptorManager.intercept(
            service = "login_interceptor",
            reason = PageReasonSetter("click_add_someone_care", "map_page")
        )
    }
}
