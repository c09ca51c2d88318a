/*
 * Runtime-permission helper bound to one fragment. checkAndRequest asks the system only for the
 * permissions still denied. The fragment must forward onRequestPermissionsResult to
 * handleRequestResult, which acts only on its own request code. When everything is granted, the
 * grant callback runs; otherwise permissions the system will no longer prompt for are listed in a
 * non-cancelable dialog that offers the settings page or an exit that fires the insufficient
 * callback. Between calls it keeps a per-result grant counter and a canRequest flag, and below API
 * 23 checkAndRequest does nothing at all.
 */
package app.core

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cn.obderel.gps.R
import com.blankj.utilcode.util.PermissionUtils

/**
 * 权限请求
 * 用法:
 *  ```
 *     class MainFragment : Fragment() {
 *         private lateinit var requester: PermissionRequester
 *         private lateinit var requester2: PermissionRequester
 *
 *         override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
 *             super.onViewCreated(view, savedInstanceState)
 *
 *             requester2 = PermissionRequester(
 *                 fragment = this,
 *                 reason = "只有授予此权限,才能使用百度地图",
 *                 context = requireContext(), permissions = listOf(
 *                     Manifest.permission.ACCESS_FINE_LOCATION,
 *                     Manifest.permission.ACCESS_COARSE_LOCATION
 *                 ),
 *                 onPermissionGrant = {
 *
 *                 },
 *                 onPermissionInsufficient = {
 *
 *                 },
 *                 requestCode = 0xff04
 *             )
 *
 *             requester = PermissionRequester(
 *                 fragment = this,
 *                 reason = "录音，录制视频，拍照，只有授予此权限,才能正常使用此功能",
 *                 context = requireContext(), permissions = listOf(
 *                     Manifest.permission.READ_EXTERNAL_STORAGE,
 *                     Manifest.permission.WRITE_EXTERNAL_STORAGE,
 *                     Manifest.permission.CAMERA,
 *                     Manifest.permission.RECORD_AUDIO
 *                 ),
 *                 onPermissionGrant = {
 *                     requester2.checkAndRequest()
 *                 },
 *                 onPermissionInsufficient = {
 *                     requester2.checkAndRequest()
 *                 },
 *                 requestCode = 0xff03
 *             )
 *             requester.checkAndRequest()
 *         }
 *
 *         override fun onRequestPermissionsResult(
 *             requestCode: Int,
 *             permissions: Array<out String>,
 *             grantResults: IntArray
 *         ) {
 *             super.onRequestPermissionsResult(requestCode, permissions, grantResults)
 *             requester.handleRequestResult(requestCode, permissions, grantResults)
 *             requester2.handleRequestResult(requestCode, permissions, grantResults)
 *         }
 *     }
 *
 *  ```
 *
 *   要检查的权限必须在manifest文件内
 *   @reason 字体不宜过大，控制在16字之内
 *   @see Manifest.permission
 *
 */
class PermissionRequester(
    private val fragment: Fragment,
    private val context: Context,
    private val reason: String,
    needPermissions: List<String>,
    private val onPermissionGrant: () -> Any?,
    private val onPermissionInsufficient: () -> Any?,
    private val requestCode: Int = 10033
) {
    /**
     * Full set this instance watches; every check re-filters it, so permissions granted in the
     * meantime drop out.
     */
    private val permissions: List<String> = needPermissions
    /**
     * Counts granted entries within one result delivery only; it is reset to zero at the end of
     * that delivery.
     */
    private var requestCount = 0
    /**
     * Stays true until a result leaves no denied permission with a rationale; after that,
     * checkAndRequest sorts denied permissions instead of requesting them all.
     */
    private var canRequest = true

    /**
     * With nothing denied, the grant callback runs at once; otherwise the outcome arrives later
     * through handleRequestResult.
     */
    fun checkAndRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val deniedPermissions = filterDenied(context, permissions)

            if (deniedPermissions.isEmpty()) {
                onPermissionGrant.invoke()
                Log.i("EzPermission", "permission check ok")
            } else {
                // Early attempts request every denied permission together, e.g. CAMERA and
                // RECORD_AUDIO both denied gives one two-entry request under requestCode.
                if (canRequest) {
                    fragment.requestPermissions(deniedPermissions.toTypedArray(), requestCode)
                } else {
                    // A denied permission that still shows a rationale can be asked again; one
                    // that doesn't can only be changed from the system settings.
                    val rationales = arrayListOf<String>()
                    val noRationales = arrayListOf<String>()
                    deniedPermissions.forEach {
                        if (fragment.shouldShowRequestPermissionRationale(it)) {
                            rationales.add(it)
                        } else {
                            noRationales.add(it)
                        }
                    }
                    // Re-requesting wins: the dialog for permissions that can no longer be
                    // prompted for appears only when none is left to ask about.
                    if (rationales.isNotEmpty()) {
                        // request again
                        fragment.requestPermissions(rationales.toTypedArray(), requestCode)
                    } else if (noRationales.isNotEmpty()) {
                        // Each line is numbered from 1 and uses the permission's message string,
                        // e.g. "1. " plus the camera text, then "2. " plus the audio text.
                        showRationaleDialog(
                            context,
                            noRationales.mapIndexed { index, s ->
                                "${index + 1}. ${context.getString(permissionMessageIds[s] ?: 0)}"
                            },
                            reason,
                            onPermissionInsufficient
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps input order and returns an empty list when all are granted.
     */
    fun filterDenied(context: Context, permissions: List<String>): List<String> {
        return permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PERMISSION_GRANTED
        }
    }

    /**
     * Results carrying another request code are ignored, so several requesters can share one
     * fragment callback, as in the usage sample.
     */
    fun handleRequestResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.i("EzPermission", "onRequestPermissionsResult $requestCount")
        if (requestCode == this.requestCode) {
            // Only counts grants; the permission names in the result are not compared with this
            // instance's list.
            for (i in grantResults) {
                if (i == PERMISSION_GRANTED) {
                    requestCount++
                }
            }

            // Compares against the size of the result array, e.g. 3 requested and 2 granted gives
            // 2 != 3 and takes the denied path.
            if (requestCount == permissions.size) {
                //所有权限申请成功
                Log.i("EzPermission", "on permission grant ok")
                onPermissionGrant.invoke()
            } else {
                Log.i("EzPermission", "on permission grant not ok")
                // Re-checks the live state of the whole watched list rather than relying on
                // grantResults.
                val deniedPermissions = filterDenied(context, this.permissions)
                val rationales = arrayListOf<String>()
                val noRationales = arrayListOf<String>()
                deniedPermissions.forEach {
                    if (fragment.shouldShowRequestPermissionRationale(it)) {
                        rationales.add(it)
                    } else {
                        noRationales.add(it)
                    }
                }
                // canRequest stays true while any denied permission still shows a rationale, so
                // the next checkAndRequest requests all denied ones again.
                if (rationales.isEmpty()) {
                    canRequest = false
                }
                // Permissions that can no longer be prompted for raise the dialog here even when
                // others still show a rationale; this method makes no new request itself.
                if (noRationales.isNotEmpty()) {
                    //不在询问的
                    showRationaleDialog(
                        this.context,
                        noRationales.mapIndexed { index, s ->
                            "${index + 1}. ${this.context.getString(permissionMessageIds[s] ?: 0)}"
                        },
                        this.reason,
                        onPermissionInsufficient
                    )
                }
            }
            // Reset only inside the matching-code branch, so the next delivery for this requester
            // counts from zero.
            requestCount = 0
        }
    }

    /**
     * Fills a formatted string with the app name, the numbered list joined by line breaks, and the
     * reason. The dialog can't be dismissed by back or outside taps, so the user must pick one of
     * the two buttons.
     */
    private fun showRationaleDialog(
        context: Context,
        list: List<String>,
        reason: String,
        onPermissionInsufficient: () -> Any?
    ) {
        val msg = context.getString(
            R.string.msg_permission_rationale_dialog,
            context.getString(R.string.app_name),
            list.joinToString("\n"),
            reason
        )
        Log.i("EzPermission", msg)
        MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setTitle(R.string.title_permission_rationale_dialog)
            .setMessage(msg)
            .setNegativeButton(R.string.btn_open_system_permission, SettingsClickListener)
            .setPositiveButton(R.string.btn_exit, InsufficientClickListener(msg, onPermissionInsufficient))
            .show()
    }

    /**
     * Dismisses the dialog first, then runs the insufficient callback.
     */
    class InsufficientClickListener(
        msg: String,
        private val callback: () -> Any?
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            callback()
        }
    }

    /**
     * Holds no state, so one shared object serves every dialog; it opens this app's system details
     * page, where refused permissions can be turned on.
     */
    object SettingsClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            PermissionUtils.launchAppDetailsSettings()
        }
    }

    /**
     * Rebuilt on every access; the background-location entry is present only from API 29, where
     * that permission exists.
     */
    companion object PermissionMessages {
        val permissionMessageIds: Map<String, Int>
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mapOf(
                    Manifest.permission.CAMERA to R.string.msg_permission_camera,
                    Manifest.permission.ACCESS_COARSE_LOCATION to R.string.msg_permission_coarse_location,
                    Manifest.permission.ACCESS_FINE_LOCATION to R.string.msg_permission_fine_location,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION to R.string.msg_permission_background_location,
                    Manifest.permission.RECORD_AUDIO to R.string.msg_permission_audio,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE to R.string.msg_permission_write_storage,
                    Manifest.permission.READ_EXTERNAL_STORAGE to R.string.msg_permission_read_storage
                )
            } else {
                mapOf(
                    Manifest.permission.CAMERA to R.string.msg_permission_camera,
                    Manifest.permission.ACCESS_COARSE_LOCATION to R.string.msg_permission_coarse_location,
                    Manifest.permission.ACCESS_FINE_LOCATION to R.string.msg_permission_fine_location,
                    Manifest.permission.RECORD_AUDIO to R.string.msg_permission_audio,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE to R.string.msg_permission_write_storage,
                    Manifest.permission.READ_EXTERNAL_STORAGE to R.string.msg_permission_read_storage
                )
            }
    }
}
