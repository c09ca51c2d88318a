/*
 * Sends the login interceptor a page reason for the top location-info click on the map page.
 */
package app.friends

import android.content.Context
import app.core.PageReasonSetter
import app.base.interceptor.Interceptors

class LoginCheckLocationTask {
    suspend fun run(context: Context){
        Interceptors.intercept(
            "login_interceptor",
            PageReasonSetter("click_top_me_location_info", "map_page")
        )
    }
}
