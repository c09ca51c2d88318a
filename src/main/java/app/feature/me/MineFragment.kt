/*
 * Builds the "me" page by giving each clickable view its own click-handler object and rendering
 * account state from MainViewModel LiveData. The view model comes from the host activity's store
 * through ViewModelStoreProvider, so its state is shared with anything else in that activity that
 * uses MainViewModel. Four observers tied to viewLifecycleOwner update the customer-service badge,
 * the login-dependent rows, the profile block and the VIP or free-trial section. Views are looked
 * up by id on every update rather than kept in fields.
 */
package app.feature.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import cn.obderel.gps.BuildConfig
import cn.obderel.gps.R
import lib.settings.SettingsHolder as AppConfig
import app.util.clicks
import app.feature.MainViewModel
import app.ids.ViewIds
import app.navigation.BaseFragment
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MineFragment : BaseFragment() {
    private val layoutId = R.layout.me_frag
    /**
     * Resolved lazily on first access in onViewCreated; because the store is the activity's, this
     * instance is shared with other fragments of the same activity.
     */
    val viewModel by createViewModelLazy(MainViewModel::class, ViewModelStoreProvider(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fixed version text; the long-press toast is attached only inside the if below and
        // repeats the same text.
        requireView().findViewById<TextView>(ViewIds.versionInfo).apply {
            text = "V1.2.3@48fd80b"
            if ("yingyongbao" == "dev") {
                setOnLongClickListener {
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
                    true
                }
            }
        }

        // Each handler object gets the clicked view, true and this fragment, then is invoked at
        // once; the safe call skips wiring when the id is not in the layout.
        requireView().findViewById<TextView>(ViewIds.checkTALocation)?.clicks {
            CheckLocationClick(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<TextView>(ViewIds.customService)?.clicks {
            ServiceClickCoroutine(it, true, this@MineFragment)(this)
        }

        requireView().findViewById<ImageView>(ViewIds.avatar)?.clicks {
            AvatarClickJob(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<LinearLayout>(ViewIds.vipChargeContainer)?.clicks {
            VipChargeClickJob(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<LinearLayout>(ViewIds.vipInfoContainer)?.clicks {
            VipInfoClickJob(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<MaterialButton>(ViewIds.unlockVip)?.clicks {
            UnlockVipClick(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<MaterialButton>(ViewIds.recharge)?.clicks {
            RechargeClick(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<LinearLayout>(ViewIds.userInfoContainer)?.clicks {
            ModifyNicknameClick(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<TextView>(ViewIds.shareTo)?.clicks {
            ShareClick(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<TextView>(ViewIds.commonHelp)?.clicks {
            HelpClick(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<TextView>(ViewIds.course)?.clicks {
            CourseClick(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<TextView>(ViewIds.myTrace)?.clicks {
            MyTraceClick(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<TextView>(ViewIds.setting)?.clicks {
            SettingsClick(it, true, this@MineFragment)(this)
        }
        requireView().findViewById<TextView>(ViewIds.loginQuick)?.clicks {
            LoginClick(it, true, this@MineFragment)(this)
        }

        // A count of zero or below hides the badge; e.g. 5 shows "5" and 12 shows "9+"; the text
        // is set even while hidden.
        viewModel.unreadServiceCount.observe(viewLifecycleOwner) { count ->
            if (count <= 0) {
                requireView().findViewById<TextView>(ViewIds.csRedDot).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(ViewIds.csRedDot).visibility = View.VISIBLE
            }
            // more than nine unread messages are shown as "9+"
            val retText = if (count <= 9) {
                count.toString()
            } else {
                "9+"
            }
            requireView().findViewById<TextView>(ViewIds.csRedDot).text = retText
        }
        // Logged out shows only the quick-login entry; registered shows the profile container, ID
        // text and modify-nickname.
        viewModel.registered.observe(viewLifecycleOwner) { isRegistered ->
            requireView().findViewById<LinearLayout>(ViewIds.userInfoContainer).visibility = if (isRegistered) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(ViewIds.userIdText).visibility = if (isRegistered) View.VISIBLE else View.GONE

            requireView().findViewById<TextView>(ViewIds.loginQuick).visibility = if (isRegistered) View.GONE else View.VISIBLE

            requireView().findViewById<TextView>(ViewIds.modifyNickname).visibility = if (isRegistered) View.VISIBLE else View.GONE

            // Only the logged-out case touches the VIP containers; when registered, their
            // visibility is left to the userDetailResult observer, so the order the two observers
            // fire decides the final state.
            if (!isRegistered) {
                requireView().findViewById<LinearLayout>(ViewIds.vipChargeContainer).visibility = View.GONE
                requireView().findViewById<LinearLayout>(ViewIds.vipInfoContainer).visibility = View.GONE
            }
        }
        // A null info clears the profile: default avatar and empty phone, nickname and ID.
        viewModel.userInfoResult.observe(viewLifecycleOwner) { info ->
            val loadUrl = info?.avatarUrl
            if (loadUrl != null) {
                // A non-null URL is loaded through Glide with a circular crop; null falls back to
                // the bundled default drawable.
                Glide.with(this).load(loadUrl).circleCrop().into(requireView().findViewById<ImageView>(ViewIds.avatar))
            } else {
                requireView().findViewById<ImageView>(ViewIds.avatar).setImageResource(R.drawable.vertcal_centre_avatar_default)
            }

            var ret = info?.phone ?: ""
            if (ret.length > 0) {
                // hide the middle digits of the phone number
                val start = ret.substring(0, 3)
                val masker = "****"
                val end = ret.substring(7, ret.length)
                ret = "${start}${masker}${end}"

                requireView().findViewById<TextView>(ViewIds.phoneNumber).text = ret
            } else {
                requireView().findViewById<TextView>(ViewIds.phoneNumber).text = ""
            }
            // INVISIBLE rather than GONE keeps the phone row's space when there is no number.
            requireView().findViewById<TextView>(ViewIds.phoneNumber).visibility = if (ret.isEmpty()) View.INVISIBLE else View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.userName).text = info?.nickname ?: ""

            // A non-null id renders as e.g. "ID:42"; a null info or id leaves the text empty.
            val uid = info?.id?.toString()
            if (!uid.isNullOrEmpty()) {
                requireView().findViewById<TextView>(ViewIds.userIdText).text = "ID:${uid}"
            } else {
                requireView().findViewById<TextView>(ViewIds.userIdText).text = ""
            }
        }
        // VIP users see the info container, everyone else the charge container; a null detail
        // counts as not VIP.
        viewModel.userDetailResult.observe(viewLifecycleOwner) { info ->
            val isVip = info?.isVip ?: false
            val loggedIn = viewModel.isLoggedIn()
            // A plan priced zero or below counts as the free-trial plan; the first such plan is
            // taken.
            val vipBuyPl = AppConfig.settings?.chargeConfig?.plans?.firstOrNull { it.price <= 0 }
            requireView().findViewById<LinearLayout>(ViewIds.vipInfoContainer).apply {
                this.visibility = if (isVip) View.VISIBLE else View.GONE
            }
            requireView().findViewById<LinearLayout>(ViewIds.vipChargeContainer).apply {
                this.visibility = if (isVip) View.GONE else View.VISIBLE
            }
            // With free trial enabled: no free plan shows unlockVip and hides freeTrail, while a
            // free plan hides unlockVip and shows freeTrail unless the user is both logged in and
            // VIP. With the switch off, only freeTrail is hidden and unlockVip keeps its current
            // visibility.
            if (AppConfig.featureSwitch != null && AppConfig.featureSwitch!!.freeTrialEnabled) {
                if (vipBuyPl == null) {
                    requireView().findViewById<MaterialButton>(ViewIds.freeTrail).visibility = View.GONE
                    requireView().findViewById<MaterialButton>(ViewIds.unlockVip).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<MaterialButton>(ViewIds.freeTrail).visibility = if (loggedIn && isVip) View.GONE else View.VISIBLE
                    requireView().findViewById<MaterialButton>(ViewIds.unlockVip).visibility = View.GONE
                }
            } else {
                requireView().findViewById<MaterialButton>(ViewIds.freeTrail).visibility = View.GONE
            }

            // Non-VIP updates leave the title and expiry views as they were; they sit inside
            // vipInfoContainer, which is hidden in that case.
            if (isVip) {
                // Uses a fixed default title when the server title is null or empty.
                requireView().findViewById<TextView>(ViewIds.vipTitle).text = if (info?.title.isNullOrEmpty()) {
                    "已开通VIP"
                } else info?.title
                val leftDay = info?.leftDays
                if (leftDay != null) {
                    // Expiry is now plus leftDays in milliseconds; e.g. 30 days adds 2,592,000,000
                    // ms, then it is formatted yyyy-MM-dd in the default locale. A null leftDays
                    // hides the line.
                    val millisRemaining = System.currentTimeMillis() + leftDay.times(24).times(60).times(60).times(1000L)
                    val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millisRemaining))
                    requireView().findViewById<TextView>(ViewIds.vipRemindTimes).text = "${formattedDate}到期"
                    requireView().findViewById<TextView>(ViewIds.vipRemindTimes).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(ViewIds.vipRemindTimes).visibility = View.GONE
                }
            }
        }
        requireView().findViewById<MaterialButton>(ViewIds.freeTrail)?.clicks {
            ChargeClickCoroutine(it, true, this@MineFragment)(this)
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Only delegates to super; views are never kept in fields, so there is nothing to clear.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
