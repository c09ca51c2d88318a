/*
 * Runs the login interceptor with the reason "view_trace" coming from "care_list".
 */
package app.care.ui

import app.core.PageReasonSetter
import app.base.interceptor.Interceptors as PageInterceptor

suspend fun CareFragment.loginIntercept() {
    PageInterceptor.intercept("login_interceptor", PageReasonSetter("view_trace", "care_list"))
}
