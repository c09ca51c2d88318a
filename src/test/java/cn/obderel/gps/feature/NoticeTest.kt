package cn.obderel.gps.feature

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.feature.MainViewModel
import app.feature.trace.TraceFragment
import app.feature.trace.getStartLat
import app.feature.trace.getStartLng
import app.feature.trace.getUserInfo
import app.friends.MapFragment
import app.notice.NoticeContainerFragment
import app.notice.NoticeListFragment
import app.notice.SystemNoticeFragment
import app.testing.AppDriver
import app.testing.idleUntil
import app.testing.tap
import androidx.lifecycle.ViewModelProvider
import cn.obderel.gps.R
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.ServerState
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    private val me = "13800138000"
    private val other = "13900139000"

    /** Another user, on another phone, asks to see my location (the care/request route). */
    private fun AppDriver.otherRequestsCare(): ServerState.User {
        val (user, sid) = synchronized(backend.state) {
            backend.state.newUser().also { it.phone = other }.let { it to backend.state.openSession(it) }
        }
        val call = URL("https://localhost:${backend.port()}/care/request").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.outputStream.use { it.write("sid=$sid&phone=$me".toByteArray()) }
        assertTrue(call.inputStream.reader().readText().contains("\"code\":0"))
        return user
    }

    private fun AppDriver.map(): MapFragment {
        idleUntil { home!!.childFragmentManager.findFragmentById(R.id.container) is MapFragment }
        return home!!.childFragmentManager.findFragmentById(R.id.container) as MapFragment
    }

    private fun AppDriver.dot(): TextView = map().requireView().findViewById(R.id.noticeDot)

    /** The notices page from the map's notification button, on its [tab]. */
    private fun AppDriver.notices(tab: Int = 0): View {
        map().tap(R.id.notification)
        idleUntil(describe = ::describe) { top is NoticeContainerFragment }
        val page = top as NoticeContainerFragment
        page.requireView().findViewById<TabLayout>(R.id.noticeTabs).getTabAt(tab)!!.select()
        val kind = if (tab == 0) NoticeListFragment::class.java else SystemNoticeFragment::class.java
        idleUntil { kind.isInstance(page.childFragmentManager.findFragmentById(R.id.noticePages)) }
        return page.childFragmentManager.findFragmentById(R.id.noticePages)!!.requireView()
    }

    /** The list's row that shows [title]. */
    private fun View.row(title: String): View {
        val list = findViewById<ViewGroup>(R.id.recyclerView)
        fun find() = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.title).text == title }
        idleUntil { find() != null }
        return find()!!
    }

    private fun View.button(id: Int): Button = findViewById(id)

    @Test
    fun aCareRequestByAnotherUserAppearsAsAnInviteOnPull() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val list = app.notices()
        idleUntil { list.findViewById<View>(R.id.emptyTextView).visibility == View.VISIBLE }
        app.otherRequestsCare()
        list.findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefresh()
        val row = list.row("位置查看请求")
        assertEquals("用户10002($other) 请求查看你的位置", row.findViewById<TextView>(R.id.message).text.toString())
        assertEquals("同意", row.button(R.id.agree).text)
        assertEquals(View.VISIBLE to View.GONE, row.button(R.id.ignore).visibility to row.button(R.id.read).visibility)
    }

    @Test
    fun agreeingFromTheNoticeMakesTheCareRelationMarksItHandledAndClearsTheDot() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val requester = app.otherRequestsCare()
        idleUntil(30_000) { app.dot().visibility == View.VISIBLE && app.dot().text == "1" }
        val list = app.notices()
        list.row("位置查看请求").button(R.id.agree).performClick()
        val myId = app.backend.state.userByPhone(me).id
        idleUntil { app.backend.state.care(requester.id, myId) != null }
        idleUntil { list.row("位置查看请求").button(R.id.agree).text == "已同意" }
        val row = list.row("位置查看请求")
        assertEquals(false to View.GONE, row.button(R.id.agree).isEnabled to row.button(R.id.ignore).visibility)
        app.activity.navigator.popTopFragment()
        idleUntil { app.dot().visibility == View.GONE }
    }

    @Test
    fun ignoringAnInviteMakesNoCareRelation() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        app.otherRequestsCare()
        val list = app.notices()
        list.row("位置查看请求").button(R.id.ignore).performClick()
        idleUntil { list.row("位置查看请求").button(R.id.agree).text == "已忽略" }
        assertEquals(2, app.backend.state.careRequests.single().status)
        assertTrue(app.backend.state.cares.isEmpty())
    }

    @Test
    fun readingANoticeLowersTheUnreadCount() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val state = app.backend.state
        synchronized(state) {
            val myId = state.userByPhone(me).id
            state.notify(myId, "sos", "紧急求助", "用户A 发出了求助")
            state.notify(myId, "sos", "紧急求助2", "用户B 发出了求助")
        }
        val viewModel = ViewModelProvider(app.activity).get(MainViewModel::class.java)
        idleUntil(30_000) { viewModel.unreadSum.value == 2 && app.dot().text == "2" }
        val list = app.notices()
        val row = list.row("紧急求助")
        assertEquals("已读" to View.VISIBLE, row.button(R.id.read).text to row.findViewById<View>(R.id.unreadDot).visibility)
        row.button(R.id.read).performClick()
        idleUntil { viewModel.unreadSum.value == 1 }
        idleUntil { list.row("紧急求助").button(R.id.read).text == "已处理" }
        assertEquals(listOf(true, false), state.notices.map { it.read })
    }

    @Test
    fun tappingAPlaceNoticeOpensTheTraceAtItsPositionButAnSosNoticeStays() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        val state = app.backend.state
        synchronized(state) {
            val sender = state.newUser().also { it.phone = other }
            val myId = state.userByPhone(me).id
            state.notify(myId, "sos", "紧急求助", "用户B 发出了求助").apply { lat = 30.0; lng = 120.0; about = sender.id }
            state.notify(myId, "place", "地点提醒", "用户A 到达了公司").apply { lat = 39.9; lng = 116.4; about = sender.id }
        }
        val list = app.notices()
        list.row("紧急求助").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.top is NoticeContainerFragment)
        list.row("地点提醒").performClick()
        idleUntil(describe = app::describe) { app.top is TraceFragment }
        val trace = app.top as TraceFragment
        assertEquals(other, getUserInfo(trace)!!.phone)
        assertEquals(39.9f to 116.4f, getStartLat(trace)!!.toFloat() to getStartLng(trace)!!.toFloat())
        idleUntil { trace.map.mapMarkers.any { it.title == "地点提醒" } }
        val marker = trace.map.mapMarkers.single { it.title == "地点提醒" }
        assertEquals("用户A 到达了公司", marker.snippet)
        assertEquals(39.9f to 116.4f, marker.position.latitude.toFloat() to marker.position.longitude.toFloat())
    }

    @Test
    fun aWatchNoticeIsHiddenWhileThePolicyIsOff() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        synchronized(app.backend.state) {
            val myId = app.backend.state.userByPhone(me).id
            app.backend.state.notify(myId, "watch", "有人查看了你的位置", "")
            app.backend.state.notify(myId, "sos", "紧急求助", "")
        }
        val list = app.notices()
        list.row("紧急求助")
        assertEquals(1, list.findViewById<ViewGroup>(R.id.recyclerView).childCount)
    }

    @Test
    fun announcementsListWhatTheServerHolds() {
        val app = AppDriver().startAndAgree().loginBySms(me)
        synchronized(app.backend.state) {
            app.backend.state.announcements.add(ServerState.Announcement(99, "系统维护通知", "今晚22点维护", ServerState.now()))
        }
        val list = app.notices(tab = 1)
        assertEquals("添加家人后即可随时查看对方的位置和轨迹。", list.row("欢迎使用GPS定位").findViewById<TextView>(R.id.message).text.toString())
        assertEquals("今晚22点维护", list.row("系统维护通知").findViewById<TextView>(R.id.message).text.toString())
        assertNull(list.findViewById<View>(R.id.emptyTextView).takeIf { it.visibility == View.VISIBLE })
    }
}
