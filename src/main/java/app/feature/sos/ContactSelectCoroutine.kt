/*
 * Handles add-contact taps one at a time from a channel: at the three-contact limit it shows a
 * message; otherwise a dialog chooses between picking a care user and typing a phone number. The
 * contact is then added through an API call, after which the list is refreshed or the error shown.
 */
package app.feature.sos

import android.view.View
import app.feature.MessageUtils
import app.feature.me.UserInfo
import app.model.parcel.ApiResult
import kotlinx.coroutines.channels.ActorScope
import app.navigation.showDialogAwait
import app.util.apiCall as requestOnIo
import app.util.showError

internal class ContactSelectCoroutine(
	private val view: View,
	private val wasClickable: Boolean,
	private val fragment: SendSosFragment
) : suspend (ActorScope<View>) -> Unit {
	override suspend fun invoke(scope: ActorScope<View>) {
		for (@Suppress("UNUSED_VARIABLE") v in scope.channel) {
			// Three or more contacts already listed means no dialog opens at all.
			if (fragment.contactAdapter.items.size >= 3) {
				MessageUtils.show("紧急联系人最多添加3个")
			} else {
				val nav = fragment.navigator
				if (nav != null) {
					// A null or any other dialog result adds nothing.
					when (nav.showDialogAwait(SelectSosContactTypeDialog()) as String?) {
						"from_contact" -> {
							val user = fragment.navigator?.showDialogAwait(SelectCareUserDialog()) as UserInfo?
							val userId = user?.id
							if (userId != null) {
								// Only one of userId and phone is sent per request.
								when (val r = requestOnIo { addContactCoroutine(it, userId = userId, phone = null) }) {
									is ApiResult.ApiSuccess -> {
										fragment.refreshContacts()
									}
									is ApiResult.ApiFailure -> {
										showError(r.error)
									}
								}
							}
						}
						"from_phone" -> {
							val phone = fragment.navigator?.showDialogAwait(PhoneInputDialog()) as String?
							if (!phone.isNullOrBlank()) {
								when (val r = requestOnIo { addContactCoroutine(it, userId = null, phone = phone) }) {
									is ApiResult.ApiSuccess -> {
										fragment.refreshContacts()
									}
									is ApiResult.ApiFailure -> {
										showError(r.error)
									}
								}
							}
						}
					}
				}
			}
			// Runs on every path, so the view stays unclickable for at least 500 ms per tap.
			kotlinx.coroutines.delay(500)
			if (wasClickable) view.isClickable = true
		}
	}
}
