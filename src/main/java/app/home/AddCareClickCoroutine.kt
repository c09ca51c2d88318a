package app.home

import app.core.PageReasonSetter
import app.interceptor.runInterceptor

class AddCareClickCoroutine {
    suspend operator fun invoke() {
        runInterceptor("login_interceptor", PageReasonSetter("click_add_someone_care","home_page"))
    }
}
