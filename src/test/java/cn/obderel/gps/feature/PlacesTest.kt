package cn.obderel.gps.feature

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.alert.epoxy.SelectLocationAlertListFragment
import app.care.ui.CareViewModel
import app.feature.payment.VipDialog
import app.location.MyLocationHolder
import app.location.LocationListFragment
import app.location.NewPlaceFragment
import app.location.SelectPosOnMapFragment
import app.location.alert.AddPlaceFragment
import app.location.check.LocationCheckFragment
import app.location.check.PlaceAlertLinkSpan
import app.home.HomeFragment
import app.testing.AppDriver
import app.testing.assertClosed
import app.testing.clickActors
import app.testing.observerCount
import app.testing.idleUntil
import app.testing.tap
import app.testing.textOf
import app.testing.type
import cn.obderel.gps.R
import cn.obderel.gps.widget.CusBottomBar
import com.google.android.material.appbar.MaterialToolbar
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.ServerState

@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    private val app = AppDriver()
    private val state = app.backend.state
    private lateinit var me: ServerState.User
    private lateinit var mom: ServerState.User

    @After
    fun noLocation() {
        System.clearProperty("gps.location")
    }

    /** Me (VIP when [vip]) and mom see each other's location; I log in and reach Home. */
    private fun login(vip: Boolean = true) {
        me = state.newUser().apply { phone = "13800138000"; this.vip = vip }
        mom = state.newUser().apply { phone = "13900139001"; nickname = "妈妈" }
        state.addCare(me.id, mom.id)
        state.addCare(mom.id, me.id)
        app.startAndAgree().loginBySms("13800138000")
    }

    /** The Places tab of Home, its list of care members. */
    private fun placesTab(): RecyclerView {
        val home = app.home!!
        home.requireView().findViewById<CusBottomBar>(R.id.bottomBar).setSelectItemIndex(1)
        idleUntil { home.childFragmentManager.findFragmentById(R.id.container) is AddPlaceFragment }
        val list = home.childFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById<RecyclerView>(R.id.locationEpoxyList)
        idleUntil { list.row("妈妈") != null }
        return list
    }

    /** Mom's places, opened from the Places tab. */
    private fun momsPlaces(): LocationListFragment {
        placesTab().row("妈妈")!!.findViewById<View>(R.id.addLocation).performClick()
        idleUntil(describe = app::describe) { app.top is LocationListFragment }
        return (app.top as LocationListFragment).also { assertEquals("妈妈(13900139001)", it.textOf(R.id.userPhoneTextView)) }
    }

    /** On the new-place page: picks the first place near a tap on the map, within [step] × 10 m; returns its address. */
    private fun pickOnMap(page: NewPlaceFragment, step: Int = 30): String {
        page.tap(R.id.placeTextView)
        idleUntil(describe = app::describe) { app.top is SelectPosOnMapFragment }
        val picker = app.top as SelectPosOnMapFragment
        val map = (picker.requireView().findViewById<FrameLayout>(R.id.mapContainer).getChildAt(0) as TextureMapView).map
        val pois = picker.requireView().findViewById<RecyclerView>(R.id.poiList)
        shadowOf(Looper.getMainLooper()).idle()
        // a last known fix is searched first (its marker shows): its places come before those of the tap
        if (map.mapMarkers.isNotEmpty()) idleUntil { pois.childCount > 0 }
        map.performMapClick(LatLng(39.916345, 116.397155))
        idleUntil { pois.getChildAt(0)?.findViewById<TextView>(R.id.locationDesc)?.text?.contains("故宫博物院") == true }
        pois.getChildAt(0).performClick()
        idleUntil { pois.getChildAt(0).findViewById<View>(R.id.checkIconImageView).visibility == View.VISIBLE }
        picker.requireView().findViewById<SeekBar>(R.id.seekBar).progress = step
        picker.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
        idleUntil(describe = app::describe) { app.top === page && page.textOf(R.id.placeTextView).isNotEmpty() }
        return page.textOf(R.id.placeTextView)
    }

    private fun newPlace(list: LocationListFragment): NewPlaceFragment {
        list.tap(R.id.addSombody)
        idleUntil(describe = app::describe) { app.top is NewPlaceFragment }
        return app.top as NewPlaceFragment
    }

    @Test
    fun addAPlaceForACareMemberAndSeeItInTheList() {
        login()
        val list = momsPlaces()
        val page = newPlace(list)
        page.type(R.id.placeNameInputEditText, "家")
        val address = pickOnMap(page, step = 80)
        page.tap(R.id.save)
        idleUntil(describe = app::describe) { app.top === list && list.rows().row("家") != null }
        val row = list.rows().row("家")!!
        assertEquals(listOf("家", address), listOf(R.id.name, R.id.locationDesc).map { row.findViewById<TextView>(it).text.toString() })
        // the radius picked on the map, which the page's bar took over
        val place = state.places.single()
        assertEquals(listOf(mom.id, "家", address, 800), listOf(place.owner, place.name, place.address, place.radius))
        assertEquals("地点添加成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun editAPlacesRadius() {
        login()
        state.addPlace(mom.id, "学校", "北京市东城区宝钞胡同甲1号", 39.941593, 116.397067, 500)
        val list = momsPlaces()
        idleUntil { list.rows().row("学校") != null }
        list.rows().row("学校")!!.findViewById<View>(R.id.editButton).performClick()
        idleUntil(describe = app::describe) { app.top is NewPlaceFragment }
        val page = app.top as NewPlaceFragment
        assertEquals("北京市东城区宝钞胡同甲1号", page.textOf(R.id.placeTextView))
        // the bar starts at the place's radius (10 m a step)
        assertEquals(50, page.requireView().findViewById<SeekBar>(R.id.seekBar).progress)
        page.requireView().findViewById<SeekBar>(R.id.seekBar).progress = 80
        page.tap(R.id.save)
        idleUntil(describe = app::describe) { app.top === list && state.places.single().radius == 800 }
        assertEquals(listOf("学校", "北京市东城区宝钞胡同甲1号"), state.places.single().let { listOf(it.name, it.address) })
    }

    @Test
    fun placesPagesAndRowsEndTheirClickActorsAndTheTabKeepsOneListObserver() {
        login()
        val cares = ViewModelProvider(app.activity).get(CareViewModel::class.java)
        val tab = placesTab()
        val observers = cares.careListLiveData.observerCount()
        val tabActors = app.home!!.childFragmentManager.findFragmentById(R.id.container)!!.clickActors(R.id.login)
        // a row bound again (mom has a new name) ends the actor of its last bind
        val rowActors = tab.row("妈妈")!!.findViewById<View>(R.id.addLocation).clickActors()
        state.care(me.id, mom.id)!!.remark = "老妈"
        cares.loadCareList()
        idleUntil { tab.row("老妈") != null }
        assertClosed(rowActors)
        // each page's actors end when the next page replaces it or Back leaves it
        tab.row("老妈")!!.findViewById<View>(R.id.addLocation).performClick()
        idleUntil(describe = app::describe) { app.top is LocationListFragment }
        assertClosed(tabActors)
        val list = app.top as LocationListFragment
        val listActors = list.clickActors(R.id.userPhoneTextView, R.id.addSombody)
        val page = newPlace(list)
        assertClosed(listActors)
        val pageActors = page.clickActors(R.id.placeTextView, R.id.save, R.id.delete)
        page.tap(R.id.placeTextView)
        idleUntil(describe = app::describe) { app.top is SelectPosOnMapFragment }
        assertClosed(pageActors)
        val pickerActors = (app.top as SelectPosOnMapFragment).clickActors(R.id.locate)
        for (under in listOf<() -> Boolean>({ app.top === page }, { app.top === list }, { app.top is HomeFragment })) {
            app.activity.onBackPressed()
            idleUntil(describe = app::describe) { under() }
        }
        assertClosed(pickerActors)
        assertEquals(observers, cares.careListLiveData.observerCount())
    }

    @Test
    fun deleteAPlaceFromItsRowAndFromItsPage() {
        login()
        state.addPlace(mom.id, "学校", "北京市东城区宝钞胡同甲1号", 39.941593, 116.397067, 300)
        state.addPlace(mom.id, "公园", "北京市东城区景山前街", 39.925, 116.397, 200)
        val list = momsPlaces()
        idleUntil { list.rows().row("学校") != null }
        list.rows().row("学校")!!.findViewById<View>(R.id.deleteButton).performClick()
        idleUntil(describe = app::describe) { list.rows().row("学校") == null }
        assertEquals(listOf("公园"), state.places.map { it.name })
        list.rows().row("公园")!!.findViewById<View>(R.id.editButton).performClick()
        idleUntil(describe = app::describe) { app.top is NewPlaceFragment }
        (app.top as NewPlaceFragment).tap(R.id.delete)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil(describe = app::describe) { app.top === list && list.rows().row("公园") == null }
        assertEquals(emptyList<Any>(), state.places)
    }

    @Test
    fun keywordSearchOnTheMapListsTheMatchingPlacesOfTheCity() {
        System.setProperty("gps.location", "39.9087,116.3975,北京市东城区天安门")
        MyLocationHolder.stopRecord() // a new process: the holder follows this app's location manager
        login()
        val page = newPlace(momsPlaces())
        page.tap(R.id.placeTextView)
        idleUntil(describe = app::describe) { app.top is SelectPosOnMapFragment }
        val picker = app.top as SelectPosOnMapFragment
        picker.type(R.id.searchAddressInput, "天安门")
        val pois = picker.requireView().findViewById<RecyclerView>(R.id.poiList)
        idleUntil { pois.childCount == 2 }
        assertEquals(listOf("北京市东城区东长安街天安门", "北京市东城区东长安街天安门广场"),
            pois.children.map { it.findViewById<TextView>(R.id.locationDesc).text.toString() }.toList())
    }

    @Test
    fun savingWithoutARadiusOrANameShowsThePagesMessages() {
        login()
        val page = newPlace(momsPlaces())
        pickOnMap(page)
        page.requireView().findViewById<SeekBar>(R.id.seekBar).progress = 0
        page.tap(R.id.save)
        idleUntil { ShadowToast.getTextOfLatestToast() == "请设置提醒范围" }
        page.requireView().findViewById<SeekBar>(R.id.seekBar).progress = 30
        page.tap(R.id.save)
        idleUntil { ShadowToast.getTextOfLatestToast() == "请输入地点名称" }
        assertFalse(state.requests.contains("location/place/add"))
    }

    @Test
    fun withoutVipACareMemberOffersVip() {
        login(vip = false)
        placesTab().row("妈妈")!!.findViewById<View>(R.id.addLocation).performClick()
        idleUntil(describe = app::describe) { app.top is VipDialog }
    }

    @Test
    fun theAlertCentreOfTheLocationCheckPageOpensAPersonsPlacesWithoutVip() {
        login(vip = false)
        app.home!!.requireView().findViewById<CusBottomBar>(R.id.bottomBar).setSelectItemIndex(2)
        idleUntil(describe = app::describe) { app.top is LocationCheckFragment }
        val desc = (app.top as LocationCheckFragment).requireView().findViewById<TextView>(R.id.desc)
        (desc.text as Spanned).getSpans(0, desc.text.length, PlaceAlertLinkSpan::class.java).single().onClick(desc)
        idleUntil(describe = app::describe) { app.top is SelectLocationAlertListFragment }
        val list = (app.top as SelectLocationAlertListFragment).requireView().findViewById<RecyclerView>(R.id.careEpoxyRecyclerView)
        val actors = (app.top as SelectLocationAlertListFragment).clickActors(R.id.addSomebody)
        idleUntil { list.row("妈妈") != null }
        list.row("妈妈")!!.findViewById<View>(R.id.setAlert).performClick()
        idleUntil(describe = app::describe) { app.top is LocationListFragment }
        assertClosed(actors)
        assertEquals("妈妈(13900139001)", (app.top as LocationListFragment).textOf(R.id.userPhoneTextView))
    }

    private fun LocationListFragment.rows(): RecyclerView = requireView().findViewById(R.id.epoxyRecyclerView)

    private fun RecyclerView.row(text: String): View? = children.firstOrNull { it.shows(text) }

    private fun View.shows(text: String): Boolean =
        (this is TextView && this.text.toString() == text) || (this is ViewGroup && children.any { it.shows(text) })
}
