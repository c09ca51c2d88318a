package cn.obderel.gps.feature

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.care.ui.CareFragment
import app.care.ui.CareViewModel
import app.care.ui.CareSettingFragment
import app.care.ui.RemoveCareUserDialog
import app.feature.me.ModifyNameDialogFragment
import app.feature.payment.VipDialog
import app.location.check.ContactListFragment
import app.location.check.LocationCheckDialog
import app.location.check.LocationCheckFragment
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stub.server.BackendServer
import stub.server.ServerState

@RunWith(RobolectricTestRunner::class)
class CareTest {
    private val app = AppDriver()
    private val state = app.backend.state

    /** A user of the app on their own phone, made VIP by the server when [vip]. */
    private fun user(phone: String, nickname: String, vip: Boolean = false): ServerState.User =
        state.newUser().also {
            it.phone = phone; it.nickname = nickname; it.deviceId = "phone-$phone"; it.authCode = state.token(8)
            state.setVip(phone, vip, 30)
        }

    /** [a] and [b] may see each other: [a] asked, [b] agreed on their phone. */
    private fun caring(a: ServerState.User, b: ServerState.User) = state.answer(state.requestCare(a, b), 1)

    /** Logs this phone in as [me] and opens the care tab. */
    private fun careTab(me: ServerState.User): CareFragment {
        app.startAndAgree().loginBySms(me.phone!!)
        val home = app.home!!
        home.requireView().findViewById<CusBottomBar>(R.id.bottomBar).setSelectItemIndex(3)
        idleUntil(describe = app::describe) { home.childFragmentManager.findFragmentById(R.id.container) is CareFragment }
        return home.childFragmentManager.findFragmentById(R.id.container) as CareFragment
    }

    /** "Add somebody" on the care tab: the page that checks a location by phone. */
    private fun checkPage(me: ServerState.User): LocationCheckFragment {
        careTab(me).tap(R.id.addSomebody)
        idleUntil(describe = app::describe) { app.top is LocationCheckFragment }
        return app.top as LocationCheckFragment
    }

    /** The list's row whose name reads [name], once shown. */
    private fun CareFragment.row(name: String): View? =
        requireView().findViewById<RecyclerView>(R.id.epoxyRecyclerView).children
            .firstOrNull { it.findViewById<TextView>(R.id.name)?.text == name }

    private fun CareFragment.waitRow(name: String): View {
        idleUntil(describe = app::describe) { row(name) != null }
        return row(name)!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Long-presses [name]'s row: its menu. */
    private fun CareFragment.menuOf(name: String): CareSettingFragment {
        waitRow(name).performLongClick()
        idleUntil(describe = app::describe) { app.top is CareSettingFragment }
        return app.top as CareSettingFragment
    }

    /** Long-presses [name]'s row and picks [choice] in its menu. */
    private fun CareFragment.more(name: String, choice: Int) = menuOf(name).tap(choice)

    private fun pause(ms: Long = 1000) = (System.currentTimeMillis() + ms).let { end -> idleUntil { System.currentTimeMillis() > end } }

    @Test
    fun requestByPhoneThenAgreedShowsThePersonInTheList() {
        val a = user("13800000001", "老王", vip = true)
        val b = user("13900000002", "小明")
        val check = checkPage(a)
        check.type(R.id.phoneEditText, b.phone!!)
        idleUntil { state.requests.contains("care/check_phone") }
        pause()
        assertTrue(check.requireView().findViewById<View>(R.id.checkLocation).isShown)
        check.tap(R.id.checkLocation)
        idleUntil(describe = app::describe) { app.top is LocationCheckDialog }
        (app.top as LocationCheckDialog).tap(R.id.agree)
        idleUntil(describe = app::describe) { app.home?.isResumed == true && app.top !is LocationCheckFragment }
        assertEquals("请求已发送，等待对方同意", ShadowToast.getTextOfLatestToast())
        val request = state.careRequests.single()
        assertEquals(a.id to b.id, request.from to request.to)
        val care = app.home!!.childFragmentManager.findFragmentById(R.id.container) as CareFragment
        assertEquals("你的请求已发送给TA", care.waitRow("小明").text(R.id.locationDesc))

        state.record(b.id, 39.98, 116.31, "北京市海淀区中关村", ServerState.now())
        state.answer(request, 1) // B agrees on their phone
        idleUntil(describe = app::describe) { care.row("小明")?.text(R.id.locationDesc) == "北京市海淀区中关村" }
        assertTrue(care.row("小明")!!.findViewById<View>(R.id.checkLocation).isShown)
    }

    @Test
    fun invitedPersonAgreesInTheCareList() {
        val a = user("13800000001", "老王", vip = true)
        val b = user("13900000002", "小明")
        state.requestCare(a, b)
        val care = careTab(b)
        val row = care.waitRow("老王")
        assertEquals("同意申请成为互相关心的人后，可查看对方位置", row.text(R.id.locationDesc))
        row.findViewById<View>(R.id.agree).performClick()
        idleUntil(describe = app::describe) { care.row("老王")?.text(R.id.locationDesc) == "待解锁" }
        assertTrue(state.care(a.id, b.id) != null && state.care(b.id, a.id) != null)
    }

    @Test
    fun renameSomeoneInTheList() {
        val a = user("13800000001", "老王", vip = true)
        val b = user("13900000002", "小明")
        caring(a, b)
        val care = careTab(a)
        care.more("小明", R.id.modifyNickname)
        idleUntil(describe = app::describe) { app.top is ModifyNameDialogFragment }
        val dialog = app.top as ModifyNameDialogFragment
        dialog.type(R.id.nicknameEditText, "弟弟")
        dialog.tap(R.id.save)
        care.waitRow("弟弟")
        assertEquals("弟弟", state.care(a.id, b.id)!!.remark)
    }

    @Test
    fun withoutVipTheRowIsLockedAndRenameAndTraceAskForVip() {
        val a = user("13800000001", "老王")
        val b = user("13900000002", "小明")
        caring(a, b)
        val care = careTab(a)
        assertEquals("待解锁", care.waitRow("小明").text(R.id.locationDesc))
        care.more("小明", R.id.modifyNickname)
        idleUntil(describe = app::describe) { app.top is VipDialog }
        assertNull(state.care(a.id, b.id)!!.remark)
        app.activity.navigator.popTopFragment()
        care.row("小明")!!.findViewById<View>(R.id.checkLocation).performClick()
        idleUntil(describe = app::describe) { app.top is VipDialog }
    }

    @Test
    fun removeSomeoneFromTheList() {
        val a = user("13800000001", "老王", vip = true)
        val b = user("13900000002", "小明")
        caring(a, b)
        val care = careTab(a)
        care.more("小明", R.id.deleteMember)
        idleUntil(describe = app::describe) { app.top is RemoveCareUserDialog }
        (app.top as RemoveCareUserDialog).tap(R.id.confirm)
        idleUntil(describe = app::describe) { ShadowToast.getTextOfLatestToast() == "删除成功" }
        idleUntil(describe = app::describe) { care.row("小明") == null }
        assertTrue(state.cares.isEmpty())
    }

    @Test
    fun unknownNumberOffersAWeChatInviteAndAMalformedOneIsRefused() {
        val check = checkPage(user("13800000001", "老王", vip = true))
        check.type(R.id.phoneEditText, "13700000009")
        idleUntil { check.textOf(R.id.errorTips) == "暂时无法获取对方的位置，请邀请对方同意" }
        assertFalse(check.requireView().findViewById<View>(R.id.checkLocation).isShown)
        check.tap(R.id.requestAnotherAgree)
        idleUntil { ShadowLog.getLogs().any { it.tag == "MicroMsg.SDK.WXApiImplV10" && it.msg.startsWith("sendReq") } }

        check.type(R.id.phoneEditText, "2380013800")
        check.tap(R.id.checkLocation)
        idleUntil { check.textOf(R.id.errorTips) == "请输入正确的手机号码" }
        assertFalse(state.requests.contains("care/request"))
    }

    @Test
    fun viewsThatAreGoneEndTheirClickActorsAndTheTabKeepsOneListObserver() {
        val a = user("13800000001", "老王", vip = true)
        val b = user("13900000002", "小明")
        caring(a, b)
        val care = careTab(a)
        val list = ViewModelProvider(app.activity).get(CareViewModel::class.java).careListLiveData
        val observers = list.observerCount()
        // a row bound again (小明's new place; my own row's new time) ends the actors of its last bind
        val rows = listOf("小明", "我自己").flatMap { care.waitRow(it).findViewById<View>(R.id.checkLocation).clickActors() }
        state.record(b.id, 39.98, 116.31, "北京市海淀区中关村", ServerState.now())
        idleUntil(describe = app::describe) { care.row("小明")?.text(R.id.locationDesc) == "北京市海淀区中关村" }
        assertClosed(rows)
        // a row's settings, then the removal dialog they lead to
        val settings = care.menuOf("小明")
        val settingsActors = settings.clickActors(R.id.addPlaceAlert, R.id.modifyNickname, R.id.deleteMember, R.id.cancel)
        settings.tap(R.id.deleteMember)
        idleUntil(describe = app::describe) { app.top is RemoveCareUserDialog }
        assertClosed(settingsActors)
        val remove = app.top as RemoveCareUserDialog
        val removeActors = remove.clickActors(R.id.cancel, R.id.confirm)
        remove.tap(R.id.cancel)
        idleUntil(describe = app::describe) { app.top !is RemoveCareUserDialog }
        assertClosed(removeActors)
        // the tab's add button ends when the check page replaces Home, and the check page's when Back leaves it
        val tabActors = care.clickActors(R.id.addSomebody)
        care.tap(R.id.addSomebody)
        idleUntil(describe = app::describe) { app.top is LocationCheckFragment }
        assertClosed(tabActors)
        val checkActors = (app.top as LocationCheckFragment).clickActors(R.id.fromContact, R.id.shareTo, R.id.checkLocation, R.id.requestAnotherAgree)
        app.activity.onBackPressed()
        idleUntil(describe = app::describe) { app.top !is LocationCheckFragment && app.home?.isResumed == true }
        assertClosed(checkActors)
        assertEquals(observers, list.observerCount())
    }

    @Test
    fun aCareListTheAppCannotReadShowsTheFailureAndTheTabStays() {
        val a = user("13800000001", "老王", vip = true)
        @Suppress("UNCHECKED_CAST")
        val routes = BackendServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(app.backend) as MutableMap<String, BackendServer.Route>
        val list = routes.getValue("care/list")
        routes["care/list"] = BackendServer.Route { BackendServer.Reply.ok("no list") }
        try {
            val care = careTab(a)
            idleUntil { ShadowToast.getTextOfLatestToast() == "Connection failure" }
            assertTrue(care.isResumed)
        } finally {
            routes["care/list"] = list
        }
    }

    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
            MatrixCursor(arrayOf("display_name", "sort_key", "contact_id", "data1")).apply { addRow(arrayOf("妈妈", "mama", 1, "13900000002")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Test
    fun pickingAContactFillsThePhone() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val check = checkPage(user("13800000001", "老王", vip = true))
        check.tap(R.id.fromContact)
        idleUntil { shadowOf(app.activity).lastRequestedPermission != null }
        val asked = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        shadowOf(app.activity).grantPermissions(Manifest.permission.READ_CONTACTS)
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idleUntil(describe = app::describe) { app.top is ContactListFragment }
        val contacts = (app.top as ContactListFragment).requireView().findViewById<RecyclerView>(R.id.phoneEpoxyRecycler)
        idleUntil { contacts.childCount == 1 }
        assertEquals("妈妈", contacts.getChildAt(0).text(R.id.contactName))
        contacts.getChildAt(0).findViewById<View>(R.id.addLocation).performClick()
        idleUntil(describe = app::describe) { check.textOf(R.id.phoneEditText) == "13900000002" }
    }
}
