package cn.obderel.gps.feature

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.care.ui.CareFragment
import app.feature.me.MineFragment
import app.feature.trace.TraceFragment
import app.friends.MapFragment
import app.testing.AppDriver
import app.testing.idleUntil
import app.testing.tap
import app.testing.textOf
import cn.obderel.gps.R
import cn.obderel.gps.widget.CusBottomBar
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** A person's movement on a chosen day: from a care row, the Me page and a notice; the day picker; the gates. */
@RunWith(RobolectricTestRunner::class)
class TraceTest {
    private val app = AppDriver()
    private val state = app.backend.state
    private val me = state.newUser().apply { phone = ME }
    private val friend = state.newUser().apply { phone = FRIEND }
    private val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
    }.timeInMillis / 1000

    init {
        state.careEachOther(me.id, friend.id)
    }

    /** Logs in and opens the Home tab at [index]. */
    private inline fun <reified T : Fragment> tab(index: Int): T {
        app.startAndAgree().loginBySms(ME)
        val home = app.home!!
        home.requireView().findViewById<CusBottomBar>(R.id.bottomBar).setSelectItemIndex(index)
        idleUntil(describe = app::describe) { home.childFragmentManager.findFragmentById(R.id.container) is T }
        return home.childFragmentManager.findFragmentById(R.id.container) as T
    }

    /** Taps "check location" on the care row of [name]. */
    private fun CareFragment.checkLocationOf(name: String) {
        val list = requireView().findViewById<RecyclerView>(R.id.epoxyRecyclerView)
        fun row() = list.children.firstOrNull { it.findViewById<TextView>(R.id.name)?.text == name }
        idleUntil(describe = { list.children.map { it.findViewById<TextView>(R.id.name)?.text }.toList() }) { row() != null }
        val button = row()!!.findViewById<View>(R.id.checkLocation)
        idleUntil { button.isClickable }
        button.performClick()
    }

    /** The trace page, once shown. */
    private fun tracePage(): TraceFragment {
        idleUntil(describe = app::describe) { app.top is TraceFragment }
        return app.top as TraceFragment
    }

    private fun friendsTrace(): TraceFragment {
        tab<CareFragment>(3).checkLocationOf(friend.nickname)
        return tracePage()
    }

    private val TraceFragment.map: TencentMap
        get() = (requireView().findViewById<FrameLayout>(R.id.mapContainer).getChildAt(0) as TextureMapView).map

    /** Taps "search" once the map is ready. */
    private fun TraceFragment.tapSearch() {
        idleUntil { requireView().findViewById<View>(R.id.search).isEnabled }
        tap(R.id.search)
    }

    /** Searches and returns the line drawn. */
    private fun TraceFragment.search(): List<LatLng> {
        tapSearch()
        idleUntil(describe = { map.mapPolylines }) { map.mapPolylines.isNotEmpty() }
        return map.mapPolylines.single().points
    }

    /** The app reads lat/lng as float. */
    private fun assertNear(expected: List<Pair<Double, Double>>, actual: List<LatLng>) {
        assertEquals(expected.size, actual.size)
        expected.zip(actual).forEach { (want, got) ->
            assertEquals(want.first, got.latitude, 1e-5); assertEquals(want.second, got.longitude, 1e-5)
        }
    }

    @Test
    fun aCareMembersDayWithRecordedPointsDrawsThemInOrder() {
        val points = listOf(31.2304 to 121.4737, 31.2311 to 121.4750, 31.2325 to 121.4761)
        points.forEachIndexed { i, (lat, lng) -> state.record(friend.id, lat, lng, "上海", today + 3600L * (8 + i)) }
        state.record(friend.id, 30.25, 120.16, "杭州", today - 60)
        state.setVip(ME, true, 30)
        val trace = friendsTrace()
        assertNear(points, trace.search())
        assertEquals(points.size, trace.map.mapMarkers.count { it.tag is Int })
    }

    @Test
    fun anEmptyDayShowsThatThereIsNoMovement() {
        state.setVip(ME, true, 30)
        val trace = friendsTrace()
        trace.tapSearch()
        idleUntil { ShadowToast.getTextOfLatestToast() == "在时间范围内没有移动记录" }
        assertTrue(trace.map.mapPolylines.isEmpty())
    }

    @Test
    fun myTraceFromTheMePageShowsMyDay() {
        val mine = listOf(39.9087 to 116.3975, 39.9120 to 116.4030)
        mine.forEachIndexed { i, (lat, lng) -> state.record(me.id, lat, lng, "北京", today + 3600L * (9 + i)) }
        tab<MineFragment>(4).tap(R.id.myTrace)
        assertNear(mine, tracePage().search())
    }

    @Test
    fun pickingAnEarlierDayDrawsThatDay() {
        val yesterday = listOf(22.5431 to 114.0579, 22.5470 to 114.0620)
        yesterday.forEachIndexed { i, (lat, lng) -> state.record(friend.id, lat, lng, "深圳", today - 3600L * (20 - i)) }
        state.record(friend.id, 31.2304, 121.4737, "上海", today + 3600)
        state.setVip(ME, true, 30)
        val trace = friendsTrace()
        trace.tap(R.id.startTimeText)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        dialog.findViewById<DatePicker>(R.id.date_picker).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val shown = String.format("%tF", day)
        idleUntil { trace.textOf(R.id.startTimeText) == shown }
        assertNear(yesterday, trace.search())
    }

    @Test
    fun aTraceTheServerNoLongerAllowsShowsItsRefusal() {
        state.setVip(ME, true, 30)
        val trace = friendsTrace()
        state.cares.clear()
        trace.tapSearch()
        idleUntil { ShadowToast.getTextOfLatestToast() == "无权查看该用户的轨迹" }
        assertTrue(trace.map.mapPolylines.isEmpty())
    }

    private companion object {
        const val ME = "13800138000"
        const val FRIEND = "13900139000"
    }
}
