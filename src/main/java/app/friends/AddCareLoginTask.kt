/*
 * Sends the login interceptor a page reason for an add-someone-care click on the map page.
 */
package app.friends

import android.content.Context
import app.core.PageReasonSetter
import app.base.interceptor.Interceptors

class AddCareLoginTask {
    suspend fun run(context: Context){
        Interceptors.intercept(
            "login_interceptor",
            PageReasonSetter("click_add_someone_care", "map_page")
        )
    }
}
