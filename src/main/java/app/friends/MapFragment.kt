/*
 * Shows a Tencent map with a marker for the device's own location and one avatar marker per
 * cared-for member, above a horizontal member list and buttons for locating, permissions,
 * notifications and SOS. Location fixes arrive from MyLocationHolder through locationListener into
 * located(), which moves the camera and the own-location marker. Member markers are built by
 * generateMembersLocations() through generateMarker() and loadAvatar(), and are kept in markers,
 * keyed by the member's requestId stored as the marker tag. onPause takes every marker off the map
 * and sets markersRemoved, so that onResume rebuilds them from the current care list. Map
 * lifecycle calls are forwarded to the TextureMapView, which is created in onViewCreated and
 * released in onDestroy.
 */
package app.friends

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.care.ui.CareUserInfo
import app.care.ui.CareViewModel
import app.core.PermissionRequester
import app.download.Downloader
import app.feature.AppPreferences
import app.feature.MainViewModel
import app.feature.PermissionRequestDialog
import app.ids.ViewIds
import app.location.MyLocationHolder
import app.location.check.LocationCheckFragment
import app.navigation.BaseFragment
import app.navigation.showDialogAwait
import app.navigation.showFragment
import app.util.closeOnDestroy
import app.utils.allPermissions
import app.utils.click
import app.utils.toAvatarBitmap
import app.ui.setVisible
import cn.obderel.gps.R
import cn.obderel.gps.feature.map.MapTopUserController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

class MapFragment : BaseFragment() {

    @JvmField
    val logTag = "MAP"

    /**
     * Gets its store from ViewModelStoreSupplier(this), while userListViewModel below is shared at
     * activity level.
     */
    internal val mapViewModel by createViewModelLazy(MainViewModel::class, ViewModelStoreSupplier(this))

    private val userListViewModel by activityViewModels<CareViewModel>()

    /**
     * Built fresh in each onViewCreated and destroyed only in onDestroy, so it can outlive a
     * destroyed view.
     */
    private var mapView: TextureMapView? = null

    /**
     * located, moveCameraTo and generateMarker all read this, so they may only run after
     * onViewCreated has set it from a non-null mapView.map.
     */
    internal lateinit var map: TencentMap

    /**
     * When true, the next fix recenters the camera. The listener clears it after every fix, so
     * only the first fix after a resume or a locate-button tap moves the camera; later fixes only
     * move the marker.
     */
    private var followLocation = true

    internal var locationMarker: Marker? = null

    /**
     * Also clears followLocation when the fix has no coordinates, so such a fix still uses up the
     * one recentering.
     */
    private val locationListener: (TencentLocation) -> Unit = { location ->
        val lat = location.latitude
        val lng = location.longitude
        if (lat != null && lng != null) {
            located(lat, lng)
        }
        followLocation = false
    }

    /**
     * Moves the camera only while followLocation is set. It creates the own-location marker
     * asynchronously the first time and just repositions it afterwards.
     */
    private fun located(lat: Double, lng: Double) {
        val latLng = LatLng(lat, lng)
        if (followLocation) {
            // Reuses the current zoom so that recentering doesn't change the scale; the two zeros
            // reset tilt and rotation.
            val currentZoom = map.cameraPosition.zoom
            map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, currentZoom, 0f, 0f)))
        }
        if (locationMarker == null) {
            launchWithContext {
                // two fixes may come before the first marker is made (the map's load and onResume): one marker
                locationMarker?.remove()
                locationMarker = generateMarker(lat, lng, null, null)
            }
        } else {
            // After the first marker exists, later fixes only change its position and add no new
            // overlay.
            locationMarker!!.position = latLng
        }
    }

    /**
     * Member markers only; the own-location marker lives in locationMarker. Each tag is a
     * requestId string, and it is used both to skip duplicates and to resolve marker taps.
     */
    private val markers = ArrayList<Marker>()

    /** A pause took the members' markers off the map: the resume puts them back. */
    private var markersRemoved = false

    /**
     * Keeps the zoom like located(), and does nothing when either coordinate is missing.
     */
    private fun moveCameraTo(lat: Double?, lng: Double?) {
        if (lat == null || lng == null) {
            return
        }
        val currentZoom = map.cameraPosition.zoom
        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(lat, lng), currentZoom, 0f, 0f)))
    }

    /**
     * Passing a one-item list adds this member's marker if no marker has their requestId yet, or
     * otherwise moves the existing one.
     */
    private fun showMemberMarker(userInfo: CareUserInfo) {
        launchWithContext {
            generateMembersLocations(listOf(userInfo))
        }
    }

    private lateinit var permissionUtils: PermissionRequester

    internal lateinit var topUserController: MapTopUserController

    /**
     * Starts receiving fixes only once the map has loaded. onResume registers the same listener
     * too.
     */
    private val mapLoadedCallback = TencentMap.OnMapLoadedCallback {
        Log.d(logTag, "initMapView: init finished")
        MyLocationHolder.addCallback(locationListener)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionUtils.handleRequestResult(requestCode, permissions, grantResults)
    }

    /**
     * Wires the map, buttons, member list and observers on each new view. Each button's actor is
     * closed with the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            // Releases a map view left over from an earlier view of this same fragment instance
            // before its replacement is created.
            mapView?.onDestroy()
            mapView = TextureMapView(it)
            view.findViewById<FrameLayout>(ViewIds.mapContainer).addView(mapView)
            mapView?.map?.let { tencentMap ->
                map = tencentMap
                map.setMaxZoomLevel(16)
                val uiSettings = map.uiSettings
                uiSettings.setLogoScale(0.8f)
                uiSettings.setLogoPosition(0, intArrayOf(50, 20))
                uiSettings.setScaleViewPosition(1)
                view.findViewById<MaterialButton>(ViewIds.locateToMyPosition)?.let { locateButton ->
                    val locateClicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                        LocationButtonClickTask(locateButton, true, this@MapFragment).run(this)
                    }
                    viewLifecycleOwner.closeOnDestroy(locateClicks)
                    val offerClick = ChannelClickListener(locateButton, true, locateClicks, locateButton)
                    // Re-arms following before the click is offered, so the next fix recenters
                    // even if the task itself moves nothing.
                    locateButton.setOnClickListener { clicked ->
                        followLocation = true
                        offerClick.onClick(clicked)
                    }
                }
                map.addOnMapLoadedCallback(mapLoadedCallback)
                // a member's marker opens their location card
                map.setOnMarkerClickListener { marker ->
                    val member = userListViewModel.careListLiveData.value?.find { it.requestId.toString() == marker.tag?.toString() }
                    if (member != null) {
                        launchWithContext(ShowUserInfoDialogTask(this, member)::run)
                    }
                    member != null
                }
            }
        }

        context?.let { context ->
            permissionUtils = PermissionRequester(
                this,
                context,
                getString(R.string.open_permission_reason),
                allPermissions(),
                PermissionGrantedAction(this),
                PermissionInsufficientAction(this)
            )
            // The permission prompt opens when more than 86,400,000 ms (24 h) have passed since
            // request_time. A missing key reads as 0, so a first launch always prompts.
            val current = System.currentTimeMillis()

            val lastRequestTime = AppPreferences.configPrefs?.getLong("request_time", 0L) ?: 0L
            if (current - lastRequestTime > 1000 * 60 * 60 * 24) {
                // once the page is in place: the explainer is a dialog of the same fragment manager
                view.post { doRequestPermissions(context) }
            }

            // Its visibility is driven by refreshLocationPermissionState on every resume.
            view.findViewById<MaterialButton>(ViewIds.openPermission)?.let { permissionButton ->
                val permissionClicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                    PermissionButtonClickTask(permissionButton, true, this@MapFragment, context).run(this)
                }
                viewLifecycleOwner.closeOnDestroy(permissionClicks)
                permissionButton.setOnClickListener(
                    ChannelClickOfferListener(permissionButton, true, permissionClicks, permissionButton)
                )
            }
        }
        view.findViewById<MaterialButton>(ViewIds.notification)?.let { notificationButton ->
            val clickActor = GlobalScope.actor(
                Dispatchers.Main,
                Channel.CONFLATED,
                block = MapButtonClickCoroutine(notificationButton, true, this)
            )
            viewLifecycleOwner.closeOnDestroy(clickActor)
            notificationButton.setOnClickListener(
                ClickOfferListener(notificationButton, clickActor, notificationButton, true)
            )
        }

        view.findViewById<MaterialButton>(ViewIds.sos)?.let { sosButton ->
            val clickActor = GlobalScope.actor(
                Dispatchers.Main,
                Channel.CONFLATED,
                block = SosButtonClickCoroutine(sosButton, true, this)
            )
            viewLifecycleOwner.closeOnDestroy(clickActor)
            sosButton.setOnClickListener(
                ClickOfferListener(sosButton, clickActor, sosButton, true)
            )
        }

        topUserController = MapTopUserController()
        topUserController.setOnUserItemClick {
            // Registered users get the camera moved to the member and that member's marker shown.
            // Otherwise it prompts for permissions, shows a toast and launches the login tasks.
            if (mapViewModel.isRegistered()) {
                moveCameraTo(it.latestLat, it.latestLng)
                showMemberMarker(it)
            } else {
                launchWithContext { context ->
                    doRequestPermissions(context)
                }
                launchWithContext { context ->
                    Toast.makeText(context, R.string.open_permission_reason, Toast.LENGTH_SHORT).show()
                }
                // not logged in by phone: the login flow, and the login interceptor's event
                launchWithContext(UserItemOpenLoginTask(this)::run)
                launchWithContext(LoginCheckLocationTask()::run)
            }
        }
        topUserController.setOnAddFriendClick {
            // Only registered users can open LocationCheckFragment; others get the same permission
            // and login path as a member tap.
            if (mapViewModel.isRegistered()) {
                navigator()?.let { nav ->
                    nav.showFragment(
                        LocationCheckFragment()
                    )
                }
            } else {
                launchWithContext { context ->
                    doRequestPermissions(context)
                }
                launchWithContext { context ->
                    Toast.makeText(context, R.string.open_permission_reason, Toast.LENGTH_SHORT).show()
                }
                // not logged in by phone: the login flow, and the login interceptor's event
                launchWithContext(AddFriendOpenLoginTask(this)::run)
                launchWithContext(AddCareLoginTask()::run)
            }
        }

        val userListView = view.findViewById<EpoxyRecyclerView>(ViewIds.userListEpoxyView)
        userListView.setController(topUserController)
        // Lays the member list out horizontally, left to right.
        userListView.layoutManager = LinearLayoutManager(userListView.context, RecyclerView.HORIZONTAL, false)

        // The dot is only touched for registered users: it is hidden at zero, and its number is
        // set only when it is positive.
        mapViewModel.unreadSum.observe(viewLifecycleOwner, { unread ->
            if (mapViewModel.isRegistered()) {
                view.findViewById<TextView>(ViewIds.noticeDot).visibility =
                    if (unread > 0) View.VISIBLE else View.GONE
                if (unread > 0) {
                    view.findViewById<TextView>(ViewIds.noticeDot).text = unread.toString()
                }
            }
        })

        // distinctUntilChanged skips re-emissions of an equal list, so unchanged data does not
        // rebuild markers or rows.
        userListViewModel.careListLiveData.distinctUntilChanged().observe(viewLifecycleOwner, LocationListObserver(this))
        // my profile may come after the care list: "me" joins the top list when it does
        mapViewModel.userInfoResult.distinctUntilChanged().observe(viewLifecycleOwner) {
            // A fresh observer is run on the current care list value each time a distinct profile
            // arrives.
            LocationListObserver<List<CareUserInfo>?>(this).onChanged(userListViewModel.careListLiveData.value)
        }
    }

    override fun getLayoutId(): Int
        {
            return R.layout.fragment_map
        }

    /**
     * Each resume reloads the care list, re-arms camera following, registers the location callback
     * and refreshes the permission button.
     */
    override fun onResume() {
        mapView?.onResume()

        super.onResume()
        userListViewModel.loadCareList()
        // For example, a pause that removed 3 markers sets the flag, and this rebuilds them from
        // the care list value currently held. A pause with no markers leaves the flag false and
        // skips the rebuild.
        if (markersRemoved) launchWithContext { generateMembersLocations(userListViewModel.careListLiveData.value) }
        markersRemoved = false
        followLocation = true
        MyLocationHolder.addCallback(locationListener)
        refreshLocationPermissionState()
    }

    override fun onStart() {
        mapView?.onStart()
        super.onStart()
    }

    /**
     * Removes every overlay this fragment added, so a resume starts from an empty marker list.
     */
    override fun onPause() {
        locationMarker?.remove()
        locationMarker = null
        // onEach removes each marker and returns the same list, so the flag records whether there
        // was anything to remove.
        markersRemoved = markers.onEach { it.remove() }.isNotEmpty()
        markers.clear()
        mapView?.onPause()
        Log.d(logTag, "pause")
        super.onPause()
    }


    override fun onStop() {
        Log.d(logTag, "stop")
        // map is set only when mapView.map was non-null, hence the guard.
        if (this::map.isInitialized) {
            map.removeOnMapLoadedCallback(mapLoadedCallback)
        }
        MyLocationHolder.removeCallback(locationListener)
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        markers.clear()
        markersRemoved = false
        // Clears every overlay on this map view, including any not held in markers.
        map.clearAllOverlays()
        view?.findViewById<FrameLayout>(ViewIds.mapContainer)?.removeAllViews()
        view?.findViewById<EpoxyRecyclerView>(ViewIds.userListEpoxyView)?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        MyLocationHolder.removeCallback(locationListener)
        mapView?.onDestroy()
        mapView = null
        super.onDestroy()
    }

    /**
     *  生成单个用户的 标记
     */
    suspend fun generateMarker(lat: Double, lng: Double, avatar: String?, tag: String?): Marker? {
        // A coordinate of exactly 0.0 is treated as unknown: no marker is made, and callers add
        // nothing to markers.
        if (lat == 0.0 || lng == 0.0) return null
        val latLng = LatLng(lat, lng)
        val context = context ?: return null
        val markerView = LayoutInflater.from(context).inflate(R.layout.marker_user, null) ?: return null
        // Suspends while the avatar downloads. A null result keeps the layout's own avatar image.
        val avatarFile = loadAvatar(avatar, tag)

        markerView.findViewById<TextView>(R.id.title)?.setVisible(false)
        if (avatarFile != null) {
            markerView.findViewById<ImageView>(R.id.avatar).setImageBitmap(
                BitmapFactory.decodeFile(avatarFile.path).toAvatarBitmap()
            )
        }

        // fromView renders the inflated view into the marker bitmap.
        val descriptor = BitmapDescriptorFactory.fromView(markerView)

        val options = MarkerOptions(latLng).apply {
            icon(descriptor)
            // The tag is what marker taps and generateMembersLocations use to look up the member.
            tag(tag)
        }
        return map.addMarker(options)
    }

    /**
     * Downloads into cacheDir as <tag>+avatar.png; tag "42", for example, gives 42+avatar.png. It
     * returns null when there is no context, when avatar is null or when the download fails.
     */
    suspend fun loadAvatar(avatar: String?, tag: String?): File? {
        val context = context ?: return null
        if (avatar == null) return null
        // 下载头像
        val downloadResult = Downloader.download(
            avatar,
            context.cacheDir.path + File.separator + tag + "+avatar" + ".png"
        )
        if (downloadResult.isSuccess()) {
            return downloadResult.result()
        }
        return null
    }

    /**
     *  生成一组用户的 标记
     */
    suspend fun generateMembersLocations(members: List<CareUserInfo>?) {
        // A null list changes nothing. A member missing from the list keeps their existing marker.
        if (members == null) return
        members.forEach {
            // Each member must carry latestLat and latestLng. A member with no marker for their
            // requestId gets a new one, and a member who already has one is just repositioned.
            if (markers.find { mark -> mark.tag.toString() == it.requestId.toString() } == null) {
                generateMarker(
                    it.latestLat!!,
                    it.latestLng!!,
                    it.targetUserInfo.avatarUrl,
                    it.requestId.toString()
                )?.let {
                    markers.add(it)
                }
            } else {
                val marker =
                    markers.find { mark -> mark.tag.toString() == it.requestId.toString() }
                marker?.position = LatLng(it.latestLat!!, it.latestLng!!)
            }
        }
    }

    /**
     * Only background location is checked, and only on Android 10 and later. On older versions the
     * list is empty, so allGranted stays true and the button is hidden.
     */
    private fun refreshLocationPermissionState() {
        context?.let { context ->
            val list = ArrayList<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                list.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
            var allGranted = true
            for (permission in list) {
                val hasAccessBackgroundLocation =
                    ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                Log.d(
                    "PERMISSION",
                    "permission -> $permission -> is get ? -> $hasAccessBackgroundLocation"
                )
                if (!hasAccessBackgroundLocation) {
                    allGranted = false
                    break
                }
            }
            // 触发 打开权限
            view!!.findViewById<MaterialButton>(ViewIds.openPermission).visibility =
                if (allGranted) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Stops at the first missing permission. The dialog is shown only when something is missing;
     * when all are granted, nothing happens.
     */
    internal fun doRequestPermissions(context: Context) {
        val list = allPermissions()
        Log.d(
            "PERMISSION",
            "all permission -> $list"
        )
        var allGranted = true
        for (permission in list) {
            val granted =
                ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            Log.d(
                "PERMISSION",
                "permission -> $permission -> is get ? -> $granted"
            )
            if (!granted) {
                allGranted = false
                break
            }
        }
        if (!allGranted) {
            launchWithContext {
                val flow = navigator()?.let { nav ->
                    nav.showDialogAwait(
                        PermissionRequestDialog()
                    )
                }
                // A null result (no navigator) or false counts as declined. No time is saved, so
                // the next onViewCreated prompts again.
                if (flow == true) {
                    // commit = true writes synchronously, so request_time is stored before the
                    // system permission request starts.
                    AppPreferences.configPrefs?.edit(commit = true) {
                        putLong("request_time", System.currentTimeMillis())
                        putBoolean("back_request", true)
                    }
                    permissionUtils.checkAndRequest()
                }
            }
        }
    }

}
