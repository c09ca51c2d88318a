package app.friends

import android.content.Context
import android.os.Bundle
import app.care.ui.CareUserInfo

class ShowUserInfoDialogTask(
    private val mapFragment: MapFragment,
    private val userInfo: CareUserInfo
) {
    suspend fun run(context: Context){
        val navigator = mapFragment.navigator()
        val click = navigator?.let {
            val dialog = BottomLocationInfoDialog()
            val arguments = dialog.arguments ?: Bundle()
            arguments.putParcelable("userInfo", userInfo)
            dialog.arguments = arguments
            showDialog(it, dialog)
        }
        if (click == true)
            mapFragment.navigator()?.let { navigateTo(it, DialogTagProvider.tagOf(userInfo.userId)) }
    }
}
