package app.friends

import android.util.Log
import androidx.lifecycle.Observer
import app.care.ui.CareUserInfo
import cn.obderel.gps.R
import app.location.MyLocationHolder

// 亲友列表的观察者
class LocationListObserver<T> constructor(private val fragment: MapFragment) : Observer<T> {
    override fun onChanged(t: T) {
        t as List<CareUserInfo>?
        val userInfoToUse = fragment.mapViewModel.userInfoResult.value
        val lastFullAddressToUse = MyLocationHolder.lastLocation
        val owner: CareUserInfo? = if (userInfoToUse != null) {
            CareUserInfo(
                0,
                "",
                userInfoToUse.nickname ?: "",
                lastFullAddressToUse?.latitude ?: 0.0,
                lastFullAddressToUse?.longitude ?: 0.0,
                (lastFullAddressToUse?.time ?: System.currentTimeMillis()) / 1000,
                lastFullAddressToUse?.address ?: fragment.getString(R.string.no_location),
                userInfoToUse.copy(isSelf = true),
                0,
                lastFullAddressToUse?.time ?: System.currentTimeMillis()
            )
        } else {
            null
        }
        val updatedList: MutableList<CareUserInfo> = t?.filter { it.isCare() }?.toMutableList() ?: mutableListOf()
        fragment.launchWithContext {
            fragment.generateMembersLocations(t)
        }
        if (owner != null) {
            updatedList.add(
                0, owner.copy(
                    name = "我自己",
                    isMe = true
                )
            )
        }
        Log.d(fragment.logTag, "update bottom info")
        fragment.topUserController.setData(updatedList)
    }
}

/** This entry under another name, marked as me or not (the top list shows "我" for me). */
private fun CareUserInfo.copy(name: String? = nickname, isMe: Boolean = targetUserInfo.isSelf) = CareUserInfo(
    requestId, type, name, latestLat, latestLng, latestPointTime, latestAddress,
    targetUserInfo.copy(isSelf = isMe), status, addTime, selected, batteryLeft, testData
)
