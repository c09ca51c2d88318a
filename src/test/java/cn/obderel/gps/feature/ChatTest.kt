package cn.obderel.gps.feature

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.gallery.CustomerServiceFragment
import app.chat.gallery.GalleryFragment
import app.chat.gallery.PhotoPreviewFragment
import app.chat.message.MessageListFragment
import app.chat.message.model.ImageMessageItem
import app.feature.me.MineFragment
import app.feature.me.SettingFragment
import app.testing.AppDriver
import app.testing.assertClosed
import app.testing.clickActors
import app.testing.idleUntil
import app.testing.tap
import app.testing.type
import cn.obderel.gps.R
import cn.obderel.gps.feature.me.customerservice.ChatActivity
import cn.obderel.gps.widget.CusBottomBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pb.Conversation.ChatCT_Image
import pb.Conversation.ChatCT_Text
import pb.Conversation.ChatMessageContent
import pb.Conversation.ChatMessageType
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val app = AppDriver()
    private val state = app.backend.state
    private lateinit var chat: ChatActivity
    private val userId get() = state.userByPhone(PHONE)!!.id

    private fun mePage(): MineFragment {
        val home = app.home!!
        home.requireView().findViewById<CusBottomBar>(R.id.bottomBar).setSelectItemIndex(4)
        idleUntil { home.childFragmentManager.findFragmentById(R.id.container) is MineFragment }
        return home.childFragmentManager.findFragmentById(R.id.container) as MineFragment
    }

    /** The chat activity the app started, once its messages page shows. */
    private fun chatOpens() {
        idleUntil(describe = app::describe) { shadowOf(app.activity).peekNextStartedActivity() != null }
        chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup().get()
        idleUntil { find<MessageListFragment>() != null }
    }

    /** Logs in and opens customer service from the Me tab. */
    private fun openChat() {
        app.startAndAgree().loginBySms(PHONE)
        mePage().tap(R.id.customService)
        chatOpens()
    }

    private fun <T : Fragment> find(type: Class<T>, fm: FragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { type.takeIf { t -> t.isInstance(it) }?.cast(it) ?: find(type, it.childFragmentManager) }

    private inline fun <reified T : Fragment> find(): T? = find(T::class.java, chat.supportFragmentManager)

    private fun rows(): List<View> =
        find<MessageListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.children?.toList().orEmpty()

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) view.children.flatMap { texts(it) }.toList()
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun row(text: String): View? = rows().firstOrNull { text in texts(it) }

    private fun waitRow(text: String): View {
        idleUntil(describe = { rows().flatMap(::texts) }) { row(text) != null }
        return row(text)!!
    }

    private fun send(text: String) {
        val page = find<CustomerServiceFragment>()!!
        page.type(R.id.editMessage, text)
        page.tap(R.id.sendMessage)
        waitRow(text)
    }

    /** Long-presses the bubble of [text] and picks [item] of its menu. */
    private fun menu(text: String, item: String) {
        waitRow(text).findViewById<View>(R.id.content).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val list = content as? ListView ?: (content as ViewGroup).children.filterIsInstance<ListView>().first()
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(null, position, list.adapter.getItemId(position))
    }

    private fun text(text: String) = ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText(text)).build()

    @Test
    fun sentTextReachesTheServiceWhichAnswersItsReceipt() {
        openChat()
        send("我的定位不更新")
        val stored = state.serviceChats.getValue(userId).messages
        assertEquals("我的定位不更新", stored.first().text())
        assertEquals(userId, stored.first().sender)
        waitRow("已收到：我的定位不更新")
    }

    @Test
    fun messagePushedByTheServiceAppears() {
        openChat()
        synchronized(state) { state.serviceSays(userId, ChatMessageType.CMT_Text, text("您好，请问有什么可以帮您？")) }
        waitRow("您好，请问有什么可以帮您？")
    }

    @Test
    fun recallMyMessage() {
        openChat()
        send("发错了")
        menu("发错了", "撤回")
        waitRow("你撤回了一条消息")
        assertTrue(state.serviceChats.getValue(userId).messages.first { it.text() == "发错了" }.recalled)
    }

    @Test
    fun recallRefusedAfterTwoMinutes() {
        openChat()
        send("早就发了")
        synchronized(state) { state.serviceChats.getValue(userId).messages.first().time -= 121 }
        menu("早就发了", "撤回")
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送时间超过2分钟的消息不能撤回" }
        assertTrue(row("早就发了") != null && !state.serviceChats.getValue(userId).messages.first().recalled)
    }

    @Test
    fun tapImageMessageForPreview() {
        openChat()
        val image = ChatCT_Image.newBuilder().setUrl("https://static.example/cs/guide.png").setWidth(300).setHeight(200)
        synchronized(state) {
            state.serviceSays(userId, ChatMessageType.CMT_Image, ChatMessageContent.newBuilder().setImage(image).build())
        }
        idleUntil { rows().any { it.findViewById<View>(R.id.image)?.isShown == true } }
        rows().first { it.findViewById<View>(R.id.image)?.isShown == true }.findViewById<View>(R.id.content).performClick()
        idleUntil { chat.navigator.getCurrentFragment(true) is PhotoPreviewFragment }
        // the toolbar's arrow returns to the chat
        (chat.navigator.getCurrentFragment(true)!!.requireView().findViewById<ViewGroup>(R.id.toolBar)).children.first { it is ImageButton }.performClick()
        idleUntil { chat.navigator.getCurrentFragment(true) is GalleryFragment }
    }

    @Test
    fun swipingThroughManyImagesKeepsOnlyThePagerPagesAndLeavingEndsTheirActors() {
        openChat()
        synchronized(state) {
            (1..5).forEach {
                val image = ChatCT_Image.newBuilder().setUrl("https://static.example/cs/guide$it.png").setWidth(300).setHeight(200)
                state.serviceSays(userId, ChatMessageType.CMT_Image, ChatMessageContent.newBuilder().setImage(image).build())
            }
            state.serviceSays(userId, ChatMessageType.CMT_Text, text("以上是操作步骤"))
        }
        waitRow("以上是操作步骤")
        idleUntil { rows().any { it.findViewById<View>(R.id.image)?.isShown == true } }
        rows().first { it.findViewById<View>(R.id.image)?.isShown == true }.findViewById<View>(R.id.content).performClick()
        idleUntil { chat.navigator.getCurrentFragment(true) is PhotoPreviewFragment }
        val preview = chat.navigator.getCurrentFragment(true)!!
        val pager = preview.requireView().findViewById<ViewPager>(R.id.pager)
        (0..4).forEach { pager.currentItem = it; shadowOf(Looper.getMainLooper()).idle() }
        // the pager keeps the page shown and the one beside it; the pages it destroyed are gone
        assertEquals(listOf("https://static.example/cs/guide4.png", "https://static.example/cs/guide5.png"), pager.children.map { it.tag }.sortedBy { it.toString() }.toList())
        val actors = pager.children.flatMap { it.clickActors() }.toList()
        (preview.requireView().findViewById<ViewGroup>(R.id.toolBar)).children.first { it is ImageButton }.performClick()
        idleUntil { chat.navigator.getCurrentFragment(true) is GalleryFragment }
        assertClosed(actors)
    }

    @Test
    fun aMessageRowWithOtherContentIsAnotherRowToTheListsDiff() {
        fun image(url: String) = ImageMessageItem().apply { messageId = 1; thumbnailUrl(url).width(300).height(200) }
        assertEquals(image("https://static.example/a.png"), image("https://static.example/a.png"))
        assertNotEquals(image("https://static.example/a.png").hashCode(), image("https://static.example/b.png").hashCode())
    }

    @Test
    fun olderPagesLoadOnPull() {
        app.startAndAgree().loginBySms(PHONE)
        synchronized(state) { (1..25).forEach { state.serviceSays(userId, ChatMessageType.CMT_Text, text("消息$it")) } }
        mePage().tap(R.id.setting) // Settings' customer service opens the same chat
        idleUntil { app.top is SettingFragment }
        (app.top as SettingFragment).tap(R.id.customService)
        chatOpens()
        waitRow("消息25")
        val list = find<MessageListFragment>()!!.requireView()
        list.findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefresh()
        idleUntil { list.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount >= 25 }
        list.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        waitRow("消息1")
    }

    @Test
    fun unreadServiceMessagesShowOnTheMePage() {
        app.startAndAgree().loginBySms(PHONE)
        // nine unread show as "9"; only more than nine as "9+"
        synchronized(state) { repeat(9) { state.serviceSays(userId, ChatMessageType.CMT_Text, text("您的问题已处理")) } }
        val page = mePage()
        val dot = page.requireView().findViewById<TextView>(R.id.csRedDot)
        val refreshed = { shown: Boolean -> idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); dot.isShown == shown } }
        refreshed(true)
        assertEquals("9", dot.text.toString())
        page.tap(R.id.customService)
        chatOpens()
        waitRow("您的问题已处理")
        chat.finish()
        refreshed(false)
    }

    companion object {
        const val PHONE = "13700137000"
    }
}
