/*
 * Invoking it fetches notice status for the given sid via MeApi.get().
 */
package app.notice

import app.feature.me.MeApi

internal class UnreadCountCoroutine {

    suspend operator fun invoke(sid: String) =
        MeApi.get().getNoticeStatus(sid)
}
