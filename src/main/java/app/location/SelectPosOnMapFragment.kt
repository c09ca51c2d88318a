/*
 * Lets the user pick a place on a map and a reminder radius, then returns them as a PosPlace
 * result to the previous screen. The map, a place list, a radius SeekBar and a search box all feed
 * one shared adapter: map taps, the locate button and typed keywords each lead to a new list of
 * PoiEntity items, and tapping an item checks it and moves the single marker there. Saving reads
 * the checked item and the SeekBar. The map view is created in onViewCreated and receives the
 * fragment's start, resume, pause, stop and destroy calls.
 */
package app.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.obderel.gps.R
import app.core.PermissionRequester
import app.feature.MessageUtils
import app.ids.ViewIds
import app.navigation.BaseFragment
import app.util.toast
import app.util.checkActive
import app.util.closeOnDestroy
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

/**
 * Needs onViewCreated to run before any lifecycle forwarding or marker move, because mapView, map
 * and poisAdapter are lateinit and are only assigned there.
 */
class SelectPosOnMapFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.map_view
    /**
     * Shared by the search logging in this class and exposed to the page's listeners through
     * logTag.
     */
    private val tag = "SELECT_POS"

    /** The log tag, for the page's Java listeners. */
    @JvmField
    val logTag = tag
    /**
     * Rebuilt on every onViewCreated; an older instance is destroyed first so two map views never
     * stay alive at once.
     */
    private lateinit var mapView: TextureMapView
    private lateinit var map: TencentMap
    private lateinit var permissionHelper: PermissionRequester
    /**
     * Stays null until the first moveMarker call, which creates it once; later moves only
     * reposition it.
     */
    private var marker: Marker? = null
    /**
     * When true, the next text change in the search box is swallowed and the flag resets, so
     * exactly one change skips the search.
     */
    private var ignoreNextChange = false
    /**
     * Holds the pending debounced keyword search so a newer keystroke can cancel it before it
     * fires.
     */
    private var searchJob: Job? = null
    /**
     * The single source of the listed places and of which one is checked; the save handler reads
     * it to build the result.
     */
    private lateinit var poisAdapter: PoiAdapter

    /** The location-permission requester, for [PermissionRequestJob]. */
    internal val permissionUtils: PermissionRequester
        get() = permissionHelper

    companion object {
        /** Moves the marker to the phone's last position and searches the places around it. */
        @JvmStatic
        fun moveToLastLocation(fragment: SelectPosOnMapFragment) = fragment.moveToLastLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setFitsSystemWindows(view, true)
        TencentLocationManager.getInstance(context?.applicationContext).run {

        }

        // Handles only the save item and returns false for any other item, leaving it unconsumed;
        // returning true marks save as handled even when validation fails.
        view.findViewById<MaterialToolbar>(ViewIds.toolbar).setOnMenuItemClickListener { item ->
            if (item.itemId != R.id.save) {
                false
            } else {
                // Takes the first checked item; the click listener keeps at most one checked, so
                // this is the user's current choice.
                val selectedPos = poisAdapter.items.firstOrNull { it.isChecked }
                if (selectedPos == null) {
                    MessageUtils.show("请选择地址")
                    return@setOnMenuItemClickListener true
                }
                val lat = selectedPos.lat
                val lng = selectedPos.lng
                val title = selectedPos.address
                // SeekBar steps are tens of units, e.g. progress 30 gives a distance of 300;
                // progress 0 is rejected below.
                val distance = view.findViewById<SeekBar>(ViewIds.seekBar).run { this.progress * 10 }
                when {
                    title.isBlank() -> MessageUtils.show("请选择地址")
                    distance == 0 -> MessageUtils.show("请选择提醒半径")
                    else -> {
                        val pos = PosPlace(
                            0, lng, lat, 0, distance, "", title
                        )
                        // Sends the place back to the previous screen and closes this one, only
                        // after the title and distance both pass.
                        navigator()?.popTopFragmentWithResult(pos)
                    }
                }
                true
            }
        }
        poisAdapter = PoiAdapter().apply {
            // Keeps a single selection by clearing every checked flag and then checking the tapped
            // item, and moves the marker even if the item is no longer in the list.
            this.clickListener = { poi: PoiEntity ->
                val index = this@SelectPosOnMapFragment.poisAdapter.items.indexOf(poi)
                this@SelectPosOnMapFragment.poisAdapter.items.forEach {
                    if (it.isChecked) {
                        it.isChecked = false
                    }
                }
                this@SelectPosOnMapFragment.poisAdapter.items.getOrNull(index)?.run {
                    isChecked = true
                }
                this@SelectPosOnMapFragment.poisAdapter.notifyDataSetChanged()
                moveMarker(LatLng(poi.lat, poi.lng))
            }
        }
        view.findViewById<RecyclerView>(ViewIds.poiList).run {
            this.adapter = poisAdapter
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        view.findViewById<MaterialToolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            navigator()?.popTopFragment()
        }
        view.findViewById<FloatingActionButton?>(ViewIds.locate)?.run {
            // Runs locate requests one at a time on the main thread; with a conflated channel,
            // taps that arrive while one is running collapse into one pending request.
            val clickActor = GlobalScope.actor<View>(
                Dispatchers.Main,
                capacity = Channel.CONFLATED
            ) {
                for (ev in channel) {
                    this@run as FloatingActionButton
                    moveToLastLocation()
                    // After the 500 ms pause the button is enabled again, so a tap can trigger a
                    // new locate at most about twice a second.
                    delay(500)
                    if (isClickable != true) {
                        isClickable = true
                    }
                }
            }
            // The actor's channel is passed to closeOnDestroy with the view lifecycle owner, so
            // its loop is not left running on the global scope after the view is gone.
            viewLifecycleOwner.closeOnDestroy(clickActor)
            setOnClickListener {
                // Disables the button until the actor finishes its pause; the event is still
                // offered, and the conflated channel keeps it.
                if (isClickable == true) {
                    isClickable = false
                }
                clickActor.offer(this)
            }
        }
        view.findViewById<SeekBar>(ViewIds.seekBar)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    view.findViewById<TextView>(ViewIds.seekBarText).run {
                        // Shows the radius in the same units as the saved distance: progress times
                        // ten.
                        this.text = getString(R.string.distance, progress * 10)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        view.findViewById<SeekBar>(ViewIds.seekBar).run {
            // If progress is already 30 no change callback fires, so the label is set directly
            // below as well.
            this.progress = 30
            view.findViewById<TextView>(ViewIds.seekBarText).run {
                this.text = getString(
                    R.string.distance, view.findViewById<SeekBar>(ViewIds.seekBar).progress * 10
                )
            }
        }
        view.findViewById<EditText>(ViewIds.searchAddressInput).run {
            this.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (ignoreNextChange) {
                        ignoreNextChange = false
                        return
                    }
                    // Debounce: each edit cancels the search that is still waiting and starts a
                    // new one.
                    searchJob?.run {
                        cancel()
                        searchJob = null
                    }
                    searchJob = launchWithContext {
                        this@SelectPosOnMapFragment.checkActive()
                        // wait for typing to settle before searching
                        delay(1000)
                        val keyword = s?.toString()?.trim()
                        // Keyword search is limited to the city of the last known location, so
                        // nothing is searched until a location has been recorded.
                        val city = MyLocationHolder.lastLocation?.city
                        if (keyword == null || city == null) {
                            return@launchWithContext
                        }
                        Log.d(
                            logTag, "search pois keywords -> $keyword city -> $city"
                        )
                        if (city.isEmpty()) {
                            Log.i(logTag, "search pois city is empty string")
                            return@launchWithContext
                        }
                        // Runs the keyword search as a separate job, with the fragment, city and
                        // trimmed keyword.
                        launchWithContext(PoiSearchCoroutine(this@SelectPosOnMapFragment, city, keyword))
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }
            })
        }
        context?.run {
            // Built with both location permissions and the actions to run on grant or refusal;
            // onRequestPermissionsResult hands the system result to it.
            permissionHelper = PermissionRequester(
                this@SelectPosOnMapFragment,
                this@run,
                getString(R.string.open_permission_reason),
                needPermissions = arrayListOf(
                    ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
                ),
                PermissionGrantedAction(this@SelectPosOnMapFragment),
                PermissionInsufficientAction(this@SelectPosOnMapFragment)
            )

            // all() stops at the first missing permission, so both fine and coarse location must
            // be granted to skip the request.
            val allGranted = listOf(
                ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
            ).all {
                val isGot = ContextCompat.checkSelfPermission(this@run, it)
                Log.d(
                    "PERMISSION", "permission -> $it -> is get ? -> ${
                        isGot == PackageManager.PERMISSION_GRANTED
                    }"
                )
                isGot == PackageManager.PERMISSION_GRANTED
            }
            if (!allGranted) {
                launchWithContext(PermissionRequestJob(this@SelectPosOnMapFragment))
            }
        }
        context?.run {
            // On a recreated view the previous map view is still set, so it is destroyed before
            // being replaced.
            if (this@SelectPosOnMapFragment::mapView.isInitialized) mapView.onDestroy()
            mapView = TextureMapView(this)
            view.findViewById<FrameLayout>(ViewIds.mapContainer).addView(mapView)
            map = mapView.map
            map.uiSettings.setScaleViewEnabled(true)
            map.setPoisEnabled(true)
            map.addOnMapLoadedCallback(MapLoadedListener(this@SelectPosOnMapFragment))
            // Map load and map taps are handled by separate listener objects that hold this
            // fragment.
            map.setOnMapClickListener(MapClickListener(this@SelectPosOnMapFragment))
        }
    }

    /**
     * Reverse-geocodes the point with nearby places within the given radius; a failure shows a
     * toast and leaves the current list unchanged.
     */
    fun searchPois(latLng: LatLng) {
        TencentSearch(context).run {
            Log.d(tag, "search pois by latlng -> $latLng")
            this.geo2address(
                Geo2AddressParam(latLng).getPoi(
                    true
                ).setPoiOptions(
                    Geo2AddressParam.PoiOptions().setRadius(1000)
                        .setPolicy(2)
                ), object : HttpResponseListener<BaseObject> {
                    override fun onFailure(status: Int, msg: String?, t: Throwable?) {
                        toast(getString(R.string.map_no_data))
                        Log.i(
                            tag, "get pois data filed -> $msg"
                        )
                    }

                    override fun onSuccess(status: Int, response: BaseObject?) {
                        Log.d(tag, "get pois result -> $response")
                        // A response of another type is ignored and leaves the list as it was.
                        val geoResult = (response as? Geo2AddressResultObject) ?: return
                        val pois = geoResult.result.pois
                        val poiEntities = pois.map {
                            PoiEntity(
                                it.address + it.title, it.latLng.latitude, it.latLng.longitude, false
                            )
                        }
                        Log.d(tag, "get pois data -> $poiEntities")
                        if (poiEntities.isEmpty()) {
                            toast(R.string.map_no_data)
                        }
                        // Runs even for an empty result, so the list is cleared and any previous
                        // selection is lost.
                        updatePois(poiEntities)
                    }
                })
        }
    }

    /**
     * Replaces the whole list and redraws it, which also drops any checked item.
     */
    fun updatePois(pois: List<PoiEntity>) {
        poisAdapter.run {
            items = pois
            notifyDataSetChanged()
        }
    }

    /**
     * Null shows a toast and changes nothing; otherwise the camera animates to zoom 17 with no
     * tilt or rotation.
     */
    fun moveMarker(latLng: LatLng?) {
        if (latLng == null) {
            toast(R.string.map_view_point_empty)
            return
        }
        if (marker == null) {
            // Created once, with a view inflated from a layout as its icon.
            marker = map.addMarker(
                MarkerOptions(latLng).icon(
                    BitmapDescriptorFactory.fromView(
                        LayoutInflater.from(context).inflate(
                            R.layout.animation_circle_marker, null
                        )
                    )
                )
            )
        }
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(latLng, 17f, 0f, 0f)
            )
        )
        marker?.position = latLng
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.handleRequestResult(requestCode, permissions, grantResults)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Each lifecycle call is passed to the map view, which must see the same start, resume,
        // pause, stop and destroy order as the fragment.
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        mapView.onResume()
        super.onResume()
    }

    override fun onStart() {
        mapView.onStart()
        super.onStart()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    /**
     * Does nothing until a last location exists; otherwise it moves the marker to that point and
     * lists the places near it.
     */
    private fun moveToLastLocation() {
        MyLocationHolder.lastLocation?.run {
            moveMarker(LatLng(this.latitude, this.longitude))
            searchPois(LatLng(this.latitude, this.longitude))
        }
    }
}
