/*
 * Asks the care API to remove the user by id, returning its result unchanged.
 */
package app.care.ui

import app.feature.me.UserInfo

suspend fun deleteCareUserCoroutine(authKey: String, userInfo: UserInfo) =
    CareApi.get().removeCare(authKey, userInfo.id)
