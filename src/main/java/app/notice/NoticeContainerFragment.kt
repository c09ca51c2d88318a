package app.notice

import android.os.Bundle
import android.view.View
import app.navigation.BaseFragment
import app.util.setupSystemInsets
import cn.obderel.gps.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout

/** The notices page: my notices and the system announcements, as two tabs. */
class NoticeContainerFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_notice_container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setupSystemInsets(true)
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { navigator?.popFragment(this) }

        val tabs = view.findViewById<TabLayout>(R.id.noticeTabs)
        tabs.addTab(tabs.newTab().setText(R.string.notice_tab_personal))
        tabs.addTab(tabs.newTab().setText(R.string.notice_tab_system))
        when (childFragmentManager.findFragmentById(R.id.noticePages)) {
            null -> showPage(0)
            is SystemNoticeFragment -> tabs.getTabAt(1)?.select()
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun showPage(position: Int) {
        val page = if (position == 0) NoticeListFragment() else SystemNoticeFragment()
        childFragmentManager.beginTransaction().replace(R.id.noticePages, page).commit()
    }
}
