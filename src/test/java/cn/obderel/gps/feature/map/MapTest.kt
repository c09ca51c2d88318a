package cn.obderel.gps.feature.map

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.care.ui.CareViewModel
import app.feature.MainViewModel
import app.feature.PermissionRequestDialog
import app.feature.payment.VipDialog
import app.feature.trace.TraceFragment
import app.friends.BottomLocationInfoDialog
import app.friends.MapFragment
import app.home.HomeFragment
import app.location.check.LocationCheckFragment
import app.notice.NoticeContainerFragment
import app.testing.AppDriver
import app.testing.assertClosed
import app.testing.clickActors
import app.testing.observerCount
import app.testing.idleUntil
import app.testing.tap
import app.testing.textOf
import cn.obderel.gps.R
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Map tab: me and the people I care for on the map, the top list, a member's card, permissions, recording. */
@RunWith(RobolectricTestRunner::class)
class MapTest {
    private val app = AppDriver()
    private val state = app.backend.state
    private val me = state.newUser().apply { phone = ME }
    private val friend = state.newUser().apply { phone = FRIEND }

    init {
        System.setProperty("gps.location", "${HERE.latitude},${HERE.longitude},北京市东城区天安门")
        state.careEachOther(me.id, friend.id)
        state.record(friend.id, THERE.latitude, THERE.longitude, "上海市黄浦区人民广场", 1_700_000_000)
    }

    private var closed = false

    /** The user leaves the app: MainActivity is paused, stopped and destroyed. */
    @After
    fun close() {
        System.clearProperty("gps.location")
        if (closed) return
        closed = true
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(app.activity)
            callActivityOnStop(app.activity)
            callActivityOnDestroy(app.activity)
        }
    }

    private fun AppDriver.mapPage(): MapFragment {
        idleUntil(describe = ::describe) { home?.childFragmentManager?.findFragmentById(R.id.container) is MapFragment }
        return home!!.childFragmentManager.findFragmentById(R.id.container) as MapFragment
    }

    private val MapFragment.map: TencentMap
        get() = (requireView().findViewById<FrameLayout>(R.id.mapContainer).getChildAt(0) as TextureMapView).map

    private fun MapFragment.markersAt(vararg at: LatLng): Boolean = map.mapMarkers.map { it.position }.containsAll(at.toList())

    private fun openFriendsCard(): BottomLocationInfoDialog {
        val page = app.startAndAgree().loginBySms(ME).mapPage()
        idleUntil { page.markersAt(THERE) }
        page.map.performMarkerClick(page.map.mapMarkers.first { it.position == THERE })
        idleUntil(describe = app::describe) { app.top is BottomLocationInfoDialog }
        return app.top as BottomLocationInfoDialog
    }

    @Test
    fun mapShowsMyMarkerAndOnePerCareMember() {
        val page = app.startAndAgree().loginBySms(ME).mapPage()
        idleUntil(describe = { page.map.mapMarkers.map { it.position } }) { page.markersAt(HERE, THERE) }
        assertEquals(2, page.map.mapMarkers.size)
    }

    @Test
    fun afterAPauseEachMemberHasOneMarkerWhereTheyAreNow() {
        val page = app.startAndAgree().loginBySms(ME).mapPage()
        idleUntil { page.markersAt(HERE, THERE) }
        app.controller.pause()
        state.record(friend.id, ELSEWHERE.latitude, ELSEWHERE.longitude, "北京市海淀区中关村", 1_700_000_100)
        app.controller.resume()
        idleUntil(describe = { page.map.mapMarkers.map { it.position } }) { page.markersAt(ELSEWHERE) }
        assertEquals(emptyList<LatLng>(), page.map.mapMarkers.map { it.position }.filter { it == THERE })
    }

    @Test
    fun theMapsViewGoneAndBackEndsItsClickActorsAndKeepsOneObserverEach() {
        val page = app.startAndAgree().loginBySms(ME).mapPage()
        idleUntil { page.markersAt(HERE, THERE) }
        val model = ViewModelProvider(app.activity).get(MainViewModel::class.java)
        val cares = ViewModelProvider(app.activity).get(CareViewModel::class.java).careListLiveData
        fun observers() = listOf(model.unreadSum, model.userInfoResult, cares).map { it.observerCount() }
        val before = observers()
        val actors = page.clickActors(R.id.locateToMyPosition, R.id.openPermission, R.id.notification, R.id.sos)
        page.tap(R.id.notification)
        idleUntil(describe = app::describe) { app.top is NoticeContainerFragment }
        assertClosed(actors)
        app.activity.onBackPressed()
        idleUntil(describe = app::describe) { app.top is HomeFragment }
        idleUntil { app.mapPage().markersAt(HERE, THERE) }
        assertEquals(before, observers())
    }

    @Test
    fun topListMovesTheCameraToAMemberLocateComesBackAndAddOpensTheCheck() {
        val page = app.startAndAgree().loginBySms(ME).mapPage()
        val list = page.requireView().findViewById<RecyclerView>(R.id.userListEpoxyView)
        fun cell(title: String) = list.children.firstOrNull { it.findViewById<TextView>(R.id.title)?.text == title }
        idleUntil(describe = { list.children.map { it.findViewById<TextView>(R.id.title)?.text }.toList() }) { cell(FRIEND) != null && cell("我") != null }
        cell(FRIEND)!!.performClick()
        idleUntil { page.map.cameraPosition.target == THERE }
        page.tap(R.id.locateToMyPosition)
        idleUntil { page.map.cameraPosition.target == HERE }
        list.getChildAt(0).performClick()
        idleUntil(describe = app::describe) { app.top is LocationCheckFragment }
    }

    @Test
    fun cardOfAMemberIsLockedWithoutVip() {
        val card = openFriendsCard()
        assertEquals(friend.nickname, card.textOf(R.id.nickname))
        assertEquals("待解锁", card.textOf(R.id.address))
        card.tap(R.id.openVip)
        idleUntil(describe = app::describe) { app.top is VipDialog }
    }

    @Test
    fun cardOfAMemberShowsTheAddressForAVipAndOpensTheirTrace() {
        state.setVip(ME, true, 30)
        val card = openFriendsCard()
        assertEquals("上海市黄浦区人民广场", card.textOf(R.id.address))
        card.tap(R.id.checkMoreTrace)
        idleUntil(describe = app::describe) { app.top is TraceFragment }
    }

    @Test
    fun permissionExplainerShowsWhenLocationIsNotAllowed() {
        val page = app.startAndAgree(locationGranted = false).loginBySms(ME).mapPage()
        idleUntil { page.requireView().findViewById<View>(R.id.openPermission).visibility == View.VISIBLE }
        page.tap(R.id.openPermission)
        idleUntil(describe = app::describe) { app.top is PermissionRequestDialog }
        (app.top as PermissionRequestDialog).tap(R.id.open)
        idleUntil { shadowOf(app.activity).lastRequestedPermission != null }
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(app.activity).lastRequestedPermission.requestedPermissions)
        assertTrue(app.activity.getSharedPreferences("config", 0).getLong("request_time", 0L) > 0L)
    }

    @Test
    fun myFixesReachTheServerWhileTheAppRunsAndStopWithIt() {
        app.startAndAgree().loginBySms(ME).mapPage()
        TencentLocationManager.pushLocation(30.2741, 120.1551, "浙江省杭州市西湖区")
        idleUntil { state.latest(me.id)?.address == "浙江省杭州市西湖区" }
        close()
        TencentLocationManager.pushLocation(22.5431, 114.0579, "广东省深圳市福田区")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500)
        assertEquals("浙江省杭州市西湖区", state.latest(me.id)?.address)
    }

    private companion object {
        const val ME = "13800138000"
        const val FRIEND = "13900139000"
        val HERE = LatLng(39.9087, 116.3975)
        val THERE = LatLng(31.2304, 121.4737)
        val ELSEWHERE = LatLng(39.98, 116.31)
    }
}
