package app.location.check

import app.care.ui.CareApi
import app.care.ui.CheckLocationResp

class CarePhoneExitCoroutine(private val phone: String) : suspend (String) -> CheckLocationResp {

    override suspend fun invoke(value: String): CheckLocationResp {
        return CareApi.instance().checkPhone(value, phone)
    }
}
