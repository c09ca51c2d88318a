/*
 * Runs as the body of an actor that takes customer service views from its channel one at a time. A
 * logged-in user gets ChatActivity opened with the configured chat service id. Otherwise two jobs
 * are started through the fragment's launchWithContext: one opens mobile login, and the other runs
 * the login interceptor with reason enter_customer_service from me_page.
 */
package app.feature.me

import android.view.View
import android.widget.TextView
import app.base.interceptor.Interceptors as LoginInterceptor
import lib.settings.SettingsHolder
import app.core.PageReasonSetter
import cn.obderel.gps.feature.me.customerservice.ChatActivity
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.util.openMobileLogin

/**
 * Handles clicks on the customer service button. After each click it waits 500 ms and,
 * when [enableAgain] is set, makes [clickView] clickable again.
 */
class ServiceClickCoroutine(
    private val clickView: View,
    private val enableAgain: Boolean,
    private val fragment: MineFragment
) : suspend (ActorScope<View>) -> Unit {

    override suspend fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            // Only TextViews may be sent here; the cast throws for any other view, and the
            // TextView's context starts the chat.
            val textView = view as TextView
            val loggedIn = fragment.viewModel.isLoggedIn()
            if (loggedIn) {
                val context = textView.context
                val serviceId = SettingsHolder.customerService?.chat?.serviceId
                // 9999 is used when no service id is configured.
                ChatActivity.start(context, serviceId ?: 9999L)
            } else {
                // Both launches are made on every logged-out click, login first and then the
                // interceptor.
                fragment.launchWithContext {
                    openMobileLogin(
                        fragment.activity,
                        fragment.navigator(),
                        fragment.viewModel.userId,
                        fragment.viewModelOf().authCode,
                        fragment.viewModelOf()
                    )
                }
                fragment.launchWithContext {
                    LoginInterceptor.intercept("login_interceptor", PageReasonSetter("enter_customer_service", "me_page"))
                }
            }
            delay(500L)
            if (enableAgain) {
                clickView.isClickable = true
            }
        }
    }
}
