package app.friends

import android.view.View
import app.core.PageFromReasonSetter
import app.core.PageReasonSetter
import app.feature.payment.VipDialog
import app.feature.sos.SendSosFragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.channels.ActorScope
import t.a.a.K
import t.a.a.Q
import v.t.j0

// 点击事件的协程
class SosButtonClickCoroutine constructor(private val clickView: View, private val clickable: Boolean, private val fragment: MapFragment)
    : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(eventActor: ActorScope<View>) {
        for (event in eventActor.channel) {
            event as MaterialButton
            if (fragment.sharedViewModel.isRegistered()) {
                if (fragment.mapViewModel.isBound) {
                    fragment.navigator()?.let { navigator ->
                        K(navigator, SendSosFragment())
                    }
                } else {
                    fragment.ensureLogin {
                        fragment.navigator()?.let { navigator ->
                            Q(navigator, VipDialog())
                        }
                        g.a.f.a.b.f.b("vip_block_touch_off", PageFromReasonSetter("send_sos", "map_page"))
                    }
                }
            } else {
                fragment.ensureLogin {
                    j0(fragment.activity, fragment.navigator(), fragment.sharedViewModel.accountId, fragment.mapViewModel.mobile, fragment.mapViewModel)
                }
                fragment.ensureLogin {
                    g.a.f.a.b.f.b("login_interceptor", PageReasonSetter("send_sos", "map_page"))
                }
            }
            x.h.a.b.c.o.a.q0(500L)
            if (clickable) {
                clickView.isClickable = true
            }
        }
    }
}
