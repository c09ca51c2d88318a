package cn.obderel.gps.feature

import android.app.AlertDialog
import android.os.Parcel
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feature.me.UserInfo
import app.feature.payment.VipDialog
import app.feature.sos.PhoneInputDialog
import app.feature.sos.SelectCareUserDialog
import app.feature.sos.SelectSosContactTypeDialog
import app.feature.sos.SendSosFragment
import app.friends.MapFragment
import app.location.check.SosLinkSpan
import app.location.check.LocationCheckFragment
import app.testing.AppDriver
import app.testing.assertClosed
import app.testing.clickActors
import app.testing.idleUntil
import app.testing.tap
import app.testing.type
import cn.obderel.gps.R
import cn.obderel.gps.widget.CusBottomBar
import com.tencent.map.geolocation.TencentLocationManager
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
class SosTest {
    private val me = "13800138000"
    private val app = AppDriver()
    private val state = app.backend.state
    private lateinit var meUser: ServerState.User
    private lateinit var friend: ServerState.User

    /** I (VIP or not) and a friend who care for each other; logged in, on Home. */
    private fun login(vip: Boolean = true) {
        meUser = state.newUser().also { it.phone = me; it.vip = vip }
        friend = state.newUser().also { it.phone = "13900139000"; it.nickname = "妈妈" }
        state.careEachOther(meUser.id, friend.id)
        app.startAndAgree().loginBySms(me)
    }

    private fun tapSosOnTheMap() {
        val home = app.home!!
        idleUntil { home.childFragmentManager.findFragmentById(R.id.container) is MapFragment }
        (home.childFragmentManager.findFragmentById(R.id.container) as MapFragment).tap(R.id.sos)
    }

    private fun sosPage(): SendSosFragment {
        tapSosOnTheMap()
        idleUntil(describe = app::describe) { app.top is SendSosFragment }
        return app.top as SendSosFragment
    }

    private fun SendSosFragment.contacts() = requireView().findViewById<RecyclerView>(R.id.emergencyContactRecyclerView)

    /** Taps "add" on the SOS page and chooses [how] (addFromContact or addFromPhone) in the type dialog. */
    private fun SendSosFragment.add(how: Int) {
        tap(R.id.addEmergencyContactButton)
        idleUntil(describe = app::describe) { app.top is SelectSosContactTypeDialog }
        (app.top as SelectSosContactTypeDialog).tap(how)
    }

    private fun SendSosFragment.addByPhone(phone: String) {
        add(R.id.addFromPhone)
        idleUntil(describe = app::describe) { app.top is PhoneInputDialog }
        (app.top as PhoneInputDialog).run { type(R.id.phoneEditText, phone); tap(R.id.confirm) }
    }

    @Test
    fun addingOneContactFromCareMembersAndOneByPhoneThenDeletingOne() {
        login()
        val page = sosPage()
        page.add(R.id.addFromContact)
        idleUntil(describe = app::describe) { app.top is SelectCareUserDialog }
        val members = (app.top as SelectCareUserDialog).requireView().findViewById<RecyclerView>(R.id.careUserRecyclerView)
        idleUntil { members.childCount == 1 }
        members.getChildAt(0).findViewById<View>(R.id.select).performClick()
        idleUntil(describe = app::describe) { page.contacts().childCount == 1 }
        page.addByPhone("13700137000")
        idleUntil(describe = app::describe) { page.contacts().childCount == 2 }
        val byPhone = page.contacts().getChildAt(1)
        assertEquals("13700137000", byPhone.findViewById<TextView>(R.id.nicknameTextView).text.toString())
        byPhone.findViewById<View>(R.id.deleteButton).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil(describe = app::describe) { ShadowToast.getTextOfLatestToast() == "删除成功" && page.contacts().childCount == 1 }
        assertEquals("妈妈", page.contacts().getChildAt(0).findViewById<TextView>(R.id.nicknameTextView).text.toString())
        assertEquals(listOf(friend.id), state.sosContactsOf(meUser.id).map { it.userId })
    }

    @Test
    fun theSosPageAndItsTypeDialogEndTheirClickActorsWithTheirViews() {
        login()
        val page = sosPage()
        val pageActors = page.clickActors(R.id.sendSos, R.id.addEmergencyContactButton2, R.id.addEmergencyContactButton)
        page.tap(R.id.addEmergencyContactButton)
        idleUntil(describe = app::describe) { app.top is SelectSosContactTypeDialog }
        val type = app.top as SelectSosContactTypeDialog
        val typeActors = type.clickActors(R.id.cancel, R.id.addFromContact, R.id.addFromPhone)
        type.tap(R.id.cancel)
        idleUntil(describe = app::describe) { app.top is SendSosFragment }
        assertClosed(typeActors)
        app.activity.onBackPressed()
        idleUntil(describe = app::describe) { app.top !is SendSosFragment }
        assertClosed(pageActors)
    }

    @Test
    fun aContactsSubtitleSurvivesTheParcelOfItsUser() {
        val parcel = Parcel.obtain()
        UserInfo(7L, "妈妈", phone = "13900139000").apply { subtitle = "紧急联系人" }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = UserInfo.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("妈妈", "13900139000", "紧急联系人"), listOf(read.nickname, read.phone, read.subtitle))
    }

    @Test
    fun aPhoneTheServerRefusesShowsItsMessageAndAddsNothing() {
        login()
        val page = sosPage()
        page.addByPhone("12345")
        idleUntil(describe = app::describe) { ShadowToast.getTextOfLatestToast() == "手机号格式不正确" }
        assertTrue(state.sosContactsOf(meUser.id).isEmpty())
    }

    @Test
    fun aFourthContactIsRefused() {
        login()
        for (phone in listOf("13700137001", "13700137002", "13700137003")) {
            state.sosContactsOf(meUser.id).add(ServerState.SosContact(-state.nextId(), phone))
        }
        val page = sosPage()
        idleUntil(describe = app::describe) { page.contacts().adapter!!.itemCount == 3 }
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.addEmergencyContactButton2).visibility)
        page.tap(R.id.addEmergencyContactButton)
        idleUntil { ShadowToast.getTextOfLatestToast() == "紧急联系人最多添加3个" }
        assertTrue(app.top is SendSosFragment)
        assertFalse(state.requests.contains("care/sos/contact/add"))
    }

    @Test
    fun anSosWithALocationReachesTheServer() {
        login()
        val page = sosPage()
        TencentLocationManager.pushLocation(31.2304, 121.4737, "上海市黄浦区人民大道200号")
        page.tap(R.id.sendSos)
        idleUntil(describe = app::describe) { ShadowToast.getTextOfLatestToast() == "紧急状态已发送" }
        val alert = state.sosAlerts.single()
        assertEquals(listOf(31.2304, 121.4737), listOf(alert.lat, alert.lng))
        assertEquals(listOf("上海市", "上海市", "人民大道200号", "上海市黄浦区人民大道200号"), listOf(alert.province, alert.city, alert.street, alert.address))
    }

    @Test
    fun anSosWithoutALocationFromTheLocationCheckLinkShowsTheToast() {
        login(vip = false)
        app.home!!.requireView().findViewById<CusBottomBar>(R.id.bottomBar).setSelectItemIndex(2)
        idleUntil(describe = app::describe) { app.top is LocationCheckFragment }
        val desc = (app.top as LocationCheckFragment).requireView().findViewById<TextView>(R.id.desc)
        (desc.text as Spanned).getSpans(0, desc.text.length, SosLinkSpan::class.java).single().onClick(desc)
        idleUntil(describe = app::describe) { app.top is SendSosFragment }
        (app.top as SendSosFragment).tap(R.id.sendSos)
        idleUntil { ShadowToast.getTextOfLatestToast() == "请开启定位服务后再试" }
        assertFalse(state.requests.contains("care/sos"))
    }

    @Test
    fun theMapsSosButtonWantsVip() {
        login(vip = false)
        tapSosOnTheMap()
        idleUntil(describe = app::describe) { app.top is VipDialog }
    }
}
