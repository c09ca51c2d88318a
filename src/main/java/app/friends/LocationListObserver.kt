package app.friends

import android.util.Log
import androidx.lifecycle.Observer
import app.care.ui.CareUserInfo
import app.ids.R
import app.location.LocationHolder2

// 亲友列表的观察者
class LocationListObserver<T> constructor(private val fragment: MapFragment) : Observer<T> {
    override fun onChanged(t: T) {
        t as List<CareUserInfo>?
        val userInfoToUse = fragment.mapViewModel.userInfoResult.value
        val lastFullAddressToUse = LocationHolder2.lastLocation
        val owner: CareUserInfo? = if (userInfoToUse != null) {
            CareUserInfo(
                0,
                "",
                userInfoToUse.nickname ?: "",
                lastFullAddressToUse?.latitude ?: 0.0,
                lastFullAddressToUse?.longitude ?: 0.0,
                (lastFullAddressToUse?.time ?: System.currentTimeMillis()) / 1000,
                lastFullAddressToUse?.address ?: fragment.getString(R.string.no_location),
                userInfoToUse.copy(isMe = true),
                0,
                lastFullAddressToUse?.time ?: System.currentTimeMillis()
            )
        } else {
            null
        }
        val updatedList: MutableList<CareUserInfo> = t?.filter { it.isCare() }?.toMutableList() ?: mutableListOf()
        fragment.ensureLogin {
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
