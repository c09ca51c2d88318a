package app.feature.trace

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.feature.me.UserInfo
import app.ids.ViewIds
import app.navigation.BaseFragment
import app.notice.Notice
import app.util.setupSystemInsets
import cn.obderel.gps.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A person's movement on a chosen day: the map centres on the start position (else the person's
 * last position, else mine), a day is picked and "search" draws the day's recorded points as a line
 * and dots, in order. Opened from a notice, the notice's place carries a "地点提醒" marker; opened
 * for the demo row ([pointMode]), a made-up walk near the start is drawn without asking the server.
 */
class TraceFragment : BaseFragment() {

    val TAG = "TRACE"

    lateinit var map: TencentMap

    private var mapView: TextureMapView? = null

    private var mapLoadedListener: MapLoadedListener? = null

    /** Whether the page shows [pointsText] (the demo walk) instead of the server's record. */
    val pointMode = MutableLiveData(false)

    /** The demo walk, "lat,lng,lat,lng,…". */
    var pointsText: String = ""

    /** The notice the page was opened from, if any. */
    @JvmField
    val noticeData = MutableLiveData<Notice>()

    var datePickerHelper: DatePickerHelper? = null

    /** 2 while the date picker is open. */
    var clickState = 0

    /** The chosen day; today at first. */
    private val day: Calendar = Calendar.getInstance()

    /** The points on the map now. */
    private var shownPoints: List<LatLng> = emptyList()

    /** Where the camera centres. */
    internal var currentLat = 0.0
    internal var currentLng = 0.0

    val popupConfig = object : DatePickerHelper.PopupConfig {
        override fun onConfirm() {
            clickState = 0
            val helper = datePickerHelper ?: return
            day.set(helper.year, helper.month, helper.day)
            showDay()
        }

        override fun onCancel() {
            clickState = 0
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_trace

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        pointMode.value = args.getBoolean(ARG_FAKE)
        pointsText = args.getString(ARG_POINTS) ?: ""
        noticeData.value = args.getParcelable(ARG_NOTICE)
    }

    @OptIn(ObsoleteCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setupSystemInsets(true)
        view.findViewById<MaterialToolbar>(ViewIds.toolbar).let { toolbar ->
            toolbar.setNavigationOnClickListener { navigator?.popFragment(this) }
            getUserInfo(this)?.let { user -> toolbar.subtitle = user.nickname ?: user.phone }
        }
        showDay()

        val textureMapView = TextureMapView(view.context)
        mapView = textureMapView
        view.findViewById<FrameLayout>(ViewIds.mapContainer).addView(textureMapView)
        map = textureMapView.map
        map.setMaxZoomLevel(18)
        map.uiSettings.setScaleViewEnabled(true)
        mapLoadedListener = MapLoadedListener(this).also { map.addOnMapLoadedCallback(it) }

        val scope = viewLifecycleOwner.lifecycleScope
        view.findViewById<TextView>(ViewIds.startTimeText).let { dayText ->
            val clicks = scope.actor<View>(capacity = Channel.CONFLATED, block = TraceClickCoroutine(dayText, true, this))
            dayText.setOnClickListener(ThrottleClickListener(dayText, true, clicks, dayText))
        }
        view.findViewById<MaterialButton>(ViewIds.search).let { search ->
            val clicks = scope.actor<View>(capacity = Channel.CONFLATED) {
                TraceSearchTimeClick(search, true, this@TraceFragment)(channel)
            }
            search.setOnClickListener(ThrottleClickListener(search, true, clicks, search))
        }
    }

    private fun showDay() {
        view?.findViewById<TextView>(ViewIds.startTimeText)?.text =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.time)
    }

    /** "Search": the chosen day's trace (the demo walk again in [pointMode]). */
    fun onSearchTimeSelected() {
        if (pointMode.value == true) {
            drawPoints(shownPoints)
            return
        }
        val start = day.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        val dayStart = start.timeInMillis / 1000
        launchWithContext { loadTrace(dayStart, dayStart) }
    }

    fun saveLocation(lat: Double, lng: Double) {
        currentLat = lat
        currentLng = lng
    }

    /** Centres on the place and marks it. */
    fun addMarker(lat: Double, lng: Double) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), ZOOM))
        initMyLocationMaker(lat, lng)
    }

    /** The place marker; titled "地点提醒" with the notice's text when opened from a notice. */
    fun initMyLocationMaker(lat: Double, lng: Double) {
        @Suppress("UNCHECKED_CAST")
        launchWithContext((MyLocationMarkerCoroutine(this, lat, lng, null) as Any) as suspend (Context) -> Unit)
    }

    /** Draws [points] as one line and a dot for each, in order, and looks at the last one. */
    fun drawPoints(points: List<LatLng>) {
        val context = context ?: return
        shownPoints = points
        map.clearAllOverlays()
        if (points.isEmpty()) return
        map.addPolyline(PolylineOptions().addAll(points).color(TRACE_COLOR).width(TRACE_WIDTH))
        val inflater = LayoutInflater.from(context)
        points.forEachIndexed { index, point ->
            val dot = inflater.inflate(R.layout.trace_point, null)
            map.addMarker(MarkerOptions(point).icon(BitmapDescriptorFactory.fromView(dot)).tag(index))
        }
        val startLat = getStartLat(this)
        val startLng = getStartLng(this)
        if (startLat != null && startLng != null && startLat != 0.0 && startLng != 0.0) {
            initMyLocationMaker(startLat, startLng)
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(points.last(), ZOOM))
    }

    override fun onStart() {
        mapView?.onStart()
        super.onStart()
    }

    override fun onResume() {
        mapView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        mapLoadedListener?.let { map.removeOnMapLoadedCallback(it) }
        mapLoadedListener = null
        datePickerHelper = null
        view?.findViewById<FrameLayout>(ViewIds.mapContainer)?.removeAllViews()
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    /** Makes the page from the person, the start position and the notice. */
    interface Factory {
        fun create(user: UserInfo, lat: Double?, lng: Double?, fake: Boolean, notice: Notice?): TraceFragment
    }

    companion object : Factory {
        /** [user]'s trace, centred on (lat, lng); [fake] for the demo row. */
        fun getFragment(user: UserInfo, lat: Double, lng: Double, fake: Boolean = false): TraceFragment =
            create(user, lat, lng, fake, null)

        /** [userInfo]'s trace, centred on their last position (mine for me). */
        fun newInstance(userInfo: UserInfo): TraceFragment = create(userInfo, null, null, false, null)

        override fun create(user: UserInfo, lat: Double?, lng: Double?, fake: Boolean, notice: Notice?): TraceFragment =
            TraceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_USER, user)
                    if (lat != null) putDouble(ARG_LAT, lat)
                    if (lng != null) putDouble(ARG_LNG, lng)
                    putBoolean(ARG_FAKE, fake)
                    if (fake) putString(ARG_POINTS, demoWalk(lat ?: user.latitude, lng ?: user.longitude))
                    if (notice != null) putParcelable(ARG_NOTICE, notice)
                }
            }

        /** A made-up short walk (about 400 m) starting at (lat, lng), as "lat,lng,lat,lng,…". */
        private fun demoWalk(lat: Double, lng: Double): String =
            DEMO_STEPS.joinToString(",") { (dLat, dLng) ->
                String.format(Locale.US, "%.6f,%.6f", lat + dLat, lng + dLng)
            }

        private val DEMO_STEPS = listOf(
            0.0 to 0.0, 0.0006 to 0.0002, 0.0011 to 0.0007, 0.0014 to 0.0014,
            0.0013 to 0.0022, 0.0016 to 0.0029, 0.0022 to 0.0033, 0.0028 to 0.0035
        )
    }
}

private const val ARG_USER = "userInfo"
private const val ARG_LAT = "lat"
private const val ARG_LNG = "lng"
private const val ARG_FAKE = "fake"
private const val ARG_POINTS = "points"
private const val ARG_NOTICE = "notice"

private const val ZOOM = 16f
private const val TRACE_COLOR = 0xFF3A7AFE.toInt()
private const val TRACE_WIDTH = 9f

/** The person whose trace this is. */
fun getUserInfo(fragment: TraceFragment): UserInfo? = fragment.arguments?.getParcelable(ARG_USER)

/** The start position, null when the page was opened without one. */
fun getStartLat(fragment: TraceFragment): Double? =
    fragment.arguments?.takeIf { it.containsKey(ARG_LAT) }?.getDouble(ARG_LAT)

fun getStartLng(fragment: TraceFragment): Double? =
    fragment.arguments?.takeIf { it.containsKey(ARG_LNG) }?.getDouble(ARG_LNG)

/** Centres the map on the saved position. */
fun moveToCurrent(fragment: TraceFragment) {
    fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(fragment.currentLat, fragment.currentLng), ZOOM))
}

/** Draws the day's positions. */
fun drawTrace(fragment: TraceFragment, positions: List<LatLng>) = fragment.drawPoints(positions)
