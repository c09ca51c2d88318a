/*
 * Runs the login interceptor with a reason that marks an add-care click on the home page.
 */
package app.home

import app.core.PageReasonSetter
import app.base.interceptor.Interceptors

class AddCareClickCoroutine {
    suspend operator fun invoke() {
        Interceptors.intercept("login_interceptor", PageReasonSetter("click_add_someone_care","home_page"))
    }
}
