/*
 * Checks a fixed list of runtime permissions for a fragment and drives the request flow until they
 * are all granted or the user gives up. checkAndRequest asks the system for the denied ones. The
 * fragment must forward its onRequestPermissionsResult here, where grants are counted,
 * onPermissionGrant or onPermissionInsufficient is called, and requestAllowed is cleared when no
 * denied permission can show a rationale. On the next checkAndRequest that cleared flag sends
 * permanently denied permissions to a dialog that points at the app's settings screen. requestCode
 * keeps the results of several requesters sharing one fragment apart.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.obderel.gps.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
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
 *             requester.onRequestPermissionsResult(requestCode, permissions, grantResults)
 *             requester2.onRequestPermissionsResult(requestCode, permissions, grantResults)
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
@Suppress("UNCHECKED_CAST")
class PermissionRequester(
    private val fragment: Fragment,
    private val context: Context,
    private val reason: String,
    private val permissions: List<String>,
    private val onPermissionGrant: () -> Unit,
    private val onPermissionInsufficient: () -> Unit,
    private val requestCode: Int
) {

    /**
     * Display names of the permissions, used in the permission request dialog message
     */
    private companion object {
        /**
         * Maps each supported permission to a string resource; the settings dialog looks up every
         * permission that can no longer be requested here to build its numbered list.
         */
        private val permissionNames by lazy {
            mapOf(
                Manifest.permission.CAMERA to R.string.permission_name_camera,
                Manifest.permission.ACCESS_COARSE_LOCATION to R.string.permission_name_coarse_location,
                Manifest.permission.ACCESS_FINE_LOCATION to R.string.permission_name_fine_location,
                Manifest.permission.RECORD_AUDIO to R.string.permission_name_microphone,
                Manifest.permission.WRITE_EXTERNAL_STORAGE to R.string.permission_name_modify_storage,
                Manifest.permission.READ_EXTERNAL_STORAGE to R.string.permission_name_read_storage
            )
        }
    }

    // false once none of the denied permissions can be requested through the system dialog again
    private var requestAllowed: Boolean = true
    /**
     * Number of PERMISSION_GRANTED entries in the current result callback; it is reset to zero
     * after each matching callback so counts from separate rounds don't add up.
     */
    private var grantedCount: Int = 0

    fun checkAndRequest() {
        // Before Android 6.0 permissions are granted at install time, so this returns without
        // calling either callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        filterDenied(context, permissions).run {
            if (isEmpty()) {
                onPermissionGrant()
                Log.i("EasyPermission", "permission check ok")
            } else {
                // Stays true until a result callback finds no denied permission that still shows a
                // rationale. The first request therefore always goes to the system dialog, which
                // matters because shouldShowRequestPermissionRationale is also false before
                // anything has been requested.
                if (requestAllowed) {
                    fragment.requestPermissions(toTypedArray(), requestCode)
                } else {
                    val permissionGroups =
                        with(mutableListOf<String>() to mutableListOf<String>()) {
                            // Pair has no onEach, so this iterates the denied list that run
                            // receives, sorting each permission into first or second of the pair.
                            onEach { permission ->
                                when {
                                    // True means the user denied it before but the system dialog
                                    // can still be shown; false at this point means it was denied
                                    // with no further prompt allowed.
                                    fragment.shouldShowRequestPermissionRationale(permission) -> {
                                        first += permission
                                    }
                                    else -> {
                                        second += permission
                                    }
                                }
                            }
                            this
                        }
                    // Any permission that can still be requested is asked for again first; the
                    // settings dialog appears only when none are left.
                    if (permissionGroups.first.isNotEmpty()) {//可申请
                        fragment.requestPermissions(
                            permissionGroups.first.toTypedArray(),
                            requestCode
                        )
                    } else if (permissionGroups.second.isNotEmpty()) {//不可申请
                        // Builds one numbered line per blocked permission; for example, camera and
                        // microphone denied become "1. " plus the camera name and "2. " plus the
                        // microphone name, joined by newlines.
                        val permissionPrompt = permissionGroups.second.mapIndexed { index, s ->
                            "${index + 1}. ${context.getString(permissionNames[s] ?: 0)}"
                        }

                        context.getString(
                            R.string.permission_request_msg,
                            context.getString(R.string.app_name),
                            permissionPrompt.joinToString("\n"),
                            reason
                        ).apply {
                            Log.i(
                                "EasyPermission", this
                            )

                            // The dialog can't be cancelled, so the user must pick a button; the
                            // settings button calls neither callback, which leaves the caller to
                            // check again later.
                            MaterialAlertDialogBuilder(context)
                                .setCancelable(false)
                                .setTitle(R.string.permission_request_title)
                                .setMessage(this)
                                .setPositiveButton(R.string.setting) { dialog, _ ->
                                    dialog.dismiss()
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                                .setNegativeButton(R.string.cancel) { dialog, _ ->
                                    dialog.dismiss()
                                    onPermissionInsufficient()
                                }
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the entries of permissions that are not currently granted, in input order; empty
     * input gives an empty list.
     */
    fun filterDenied(context: Context, permissions: List<String>): List<String> = mutableListOf<String>().apply {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                this += it
            }
        }
    }


    fun onRequestPermissionsResult(
        requestCode: Int,
        permissionsResult: Array<String>,
        grantResults: IntArray
    ) {
        Log.i("EasyPermission", "onRequestPermissionsResult $grantedCount")
        // Results for other request codes are ignored, which lets several requesters share one
        // fragment callback.
        if (requestCode == this.requestCode) {
            grantResults.forEach {
                if (it == PackageManager.PERMISSION_GRANTED)
                    grantedCount++
            }
            // Empty results, as when the request is interrupted, count as failure. For example, if
            // four permissions are requested and three are granted, 3 != 4 and the failure branch
            // runs.
            if (permissionsResult.isNotEmpty() && grantedCount == permissionsResult.size) {//成功获取权限
                Log.i("EasyPermission", "on permission grant ok")
                onPermissionGrant()
            } else {//授权不允许
                Log.i("EasyPermission", "on permission grant not ok")
                // Rechecks the whole configured list rather than only the permissions named in
                // this result.
                filterDenied(context, permissions).let { filteredPermissions ->//过滤未获得的权限
                    val permissionGroups =
                        with(mutableListOf<String>() to mutableListOf<String>()) {
                            filteredPermissions.onEach { permission ->
                                when {
                                    fragment.shouldShowRequestPermissionRationale(permission) -> first += permission
                                    else -> second += permission
                                }
                            }
                            this
                        }
                    // When no denied permission can be requested again, later checkAndRequest
                    // calls switch to the settings dialog.
                    if (permissionGroups.first.isEmpty()) {
                        requestAllowed = false
                    }
                }
                onPermissionInsufficient()
            }
            grantedCount = 0
        }
    }
}
