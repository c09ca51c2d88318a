package app.friends

import android.view.View
import app.core.PageReasonSetter
import app.notice.NoticeContainerFragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.channels.ActorScope
import t.a.a.K
import v.t.j0

// 点击事件的协程
class MapButtonClickCoroutine constructor(private val clickView: View, private val clickable: Boolean, private val fragment: MapFragment)
    : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(eventActor: ActorScope<View>) {
        for (event in eventActor.channel) {
            event as MaterialButton
            if (fragment.sharedViewModel.isRegistered()) {
                fragment.navigator()?.let { navigator ->
                    K(navigator, NoticeContainerFragment())
                }
            } else {
                fragment.ensureLogin {
                    j0(fragment.activity, fragment.navigator(), fragment.sharedViewModel.accountId, fragment.mapViewModel.mobile, fragment.mapViewModel)
                }
                fragment.ensureLogin {
                    g.a.f.a.b.f.b("login_interceptor", PageReasonSetter("view_notification", "map_page"))
                }
            }
            x.h.a.b.c.o.a.q0(500L)
            if (clickable) {
                clickView.isClickable = true
            }
        }
    }
}
