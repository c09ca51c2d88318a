package app.care.ui

import app.feature.me.UserInfo

suspend fun deleteCareUserCoroutine(authKey: String, userInfo: UserInfo) =
    CareApi.instance().removeCare(authKey, userInfo.id)
