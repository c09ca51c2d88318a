/*
 * Rebuilds the top user list each time the observed care list changes. Only entries whose isCare()
 * is true are kept, while the whole raw list goes to the fragment's generateMembersLocations
 * inside a launched block. When the view model holds the current user's info, an entry for that
 * user, built from the last known location, is put first. The result is handed to the fragment's
 * topUserController.
 */
package app.friends

import android.util.Log
import androidx.lifecycle.Observer
import app.care.ui.CareUserInfo
import cn.obderel.gps.R
import app.location.MyLocationHolder

// 亲友列表的观察者
class LocationListObserver<T> constructor(private val fragment: MapFragment) : Observer<T> {
    override fun onChanged(careList: T) {
        // The cast is unchecked, and a null list leaves only the self entry, if there is one.
        careList as List<CareUserInfo>?
        val myInfo = fragment.mapViewModel.userInfoResult.value
        val myLocation = MyLocationHolder.lastLocation
        val owner: CareUserInfo? = if (myInfo != null) {
            // With no location, coordinates fall back to 0.0 and time to now; the seconds field
            // divides milliseconds by 1000, so 1500 ms gives 1.
            CareUserInfo(
                0,
                "",
                myInfo.nickname ?: "",
                myLocation?.latitude ?: 0.0,
                myLocation?.longitude ?: 0.0,
                (myLocation?.time ?: System.currentTimeMillis()) / 1000,
                myLocation?.address ?: fragment.getString(R.string.no_location),
                myInfo.copy(isSelf = true),
                0,
                myLocation?.time ?: System.currentTimeMillis()
            )
        } else {
            null
        }
        val updatedList: MutableList<CareUserInfo> = careList?.filter { it.isCare() }?.toMutableList() ?: mutableListOf()
        fragment.launchWithContext {
            fragment.generateMembersLocations(careList)
        }
        if (owner != null) {
            // Index 0 keeps the current user ahead of the filtered entries.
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
