/*
 * Lets the user change their avatar and nickname and opens a logout dialog on an account screen.
 * Tapping the avatar starts image picking. The result comes back through onActivityResult, which
 * passes the path to uploadAvatar. That method uploads the image, saves the returned url through
 * MeApi and asks the shared MainViewModel to fetch user info again, which refills the screen
 * through the userInfoResult observer. The save button and toolbar action both go to
 * onSaveClicked; the save and logout button clicks are throttled through conflated actors tied to
 * the view lifecycle.
 */
package app.feature.me

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import cn.obderel.gps.R
import app.util.closeOnDestroy
import app.util.toast
import app.feature.MainViewModel
import app.image.MultipleImageHelper
import app.navigation.BaseFragment
import app.model.parcel.ApiResult
import network.remote.RemoteHolder
import app.util.setupSystemInsets as applyWindowInsets
import app.util.apiCall
import app.util.showError
import app.util.toast as showToast

class AccountSettingFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.account_setting_fragment

    private val logTag = "ACCOUNT"
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Views are looked up on every read, never cached: toolbar, avatar and nicknameEditText go
     * through requireView and throw once the view is gone, while save and logoutForver just return
     * null then.
     */
    private val toolbar: MaterialToolbar get() = requireView().findViewById(R.id.toolbar)
    private val save: Button? get() = view?.findViewById(R.id.save)
    private val logoutForver: Button? get() = view?.findViewById(R.id.logoutForver)
    private val avatar: ImageView get() = requireView().findViewById(R.id.avatar)
    private val nicknameEditText: EditText get() = requireView().findViewById(R.id.nicknameEditText)

    /**
     * The picked image is handled inside launchWithContext; on success the string from
     * MultipleImageHelper is treated as a local file path and uploaded, and on error only a toast
     * is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        launchWithContext {
            MultipleImageHelper.apply {
                handleResult(context = context!!,
                    reqCode = requestCode,
                    resultCode = resultCode,
                    data = data,
                    error = {
                        it.printStackTrace()
                        toast(R.string.account_image_upload_failed)
                    },
                    success = {
                        uploadAvatar(it)
                    }
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsets(true)
        // Picking is started with this fragment as the receiver, so its result arrives in
        // onActivityResult above.
        avatar.setOnClickListener { MultipleImageHelper.pick(this) }
        toolbar.setNavigationOnClickListener {
            navigator()?.popTopFragment()
        }
        // Only saveAction is consumed; returning false for other items leaves them to default
        // handling.
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.saveAction -> {
                    onSaveClicked()
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }
        save?.apply {
            // clicks go through a conflated actor; the button stays disabled while one is handled
            val clickActor = GlobalScope.actor<Button>(Dispatchers.Main, Channel.CONFLATED) {
                for (event in channel) {
                    onSaveClicked()
                    delay(500)
                    isClickable = true
                }
            }
            // Once closeOnDestroy closes the actor's channel, the for loop ends and the actor
            // coroutine finishes.
            viewLifecycleOwner.closeOnDestroy(clickActor)
            setOnClickListener {
                isClickable = false
                // offer never suspends; on this conflated channel it overwrites any pending
                // element.
                clickActor.offer(this)
            }
        }
        logoutForver?.apply {
            // Same throttling as save, running showLogoutDialog instead.
            val clickActor = GlobalScope.actor<Button>(Dispatchers.Main, Channel.CONFLATED) {
                for (event in channel) {
                    showLogoutDialog()
                    delay(500)
                    isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(clickActor)
            setOnClickListener {
                isClickable = false
                clickActor.offer(this)
            }
        }

        // Runs for each userInfoResult value while the view is alive. A UserInfo fills avatar and
        // nickname; any other value only shows the fetch-failed toast. A successful avatar upload
        // ends in viewModel.getUserInfo, so its result also lands here.
        viewModel.userInfoResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UserInfo -> {
                    it.run {
                        this@AccountSettingFragment.avatar?.apply {
                            Glide.with(this)
                                .load(avatarUrl)
                                .placeholder(R.drawable.ic_account_circle_gray_24dp)
                                .into(this)
                        }
                        this@AccountSettingFragment.nicknameEditText?.apply {
                            setText(nickname)
                        }
                    }
                }
                else -> {
                    toast(R.string.me_fetch_user_detail_failed)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun uploadAvatar(avatarPath: String) {
        launchWithContext launch@{ context ->
            if (avatar == null) return@launch
            // The local file is shown right away, circle-cropped, before the upload finishes.
            Glide.with(context).load(avatarPath).circleCrop().into(avatar)
            val token = viewModel.sid
            // Ensures exactly one slash before the path: a base of host/api becomes host/api/,
            // giving host/api/profile/upload_photo?; a null base becomes "/".
            val baseUrl = if (!RemoteHolder.baseUrl.orEmpty().endsWith("/")) {
                "${RemoteHolder.baseUrl.orEmpty()}/"
            } else {
                RemoteHolder.baseUrl.orEmpty()
            }
            val imgUploadUrl = "${baseUrl}profile/upload_photo?"
            Log.d(logTag, "upload image url -> $imgUploadUrl")
            val uploadResult = apiCall { UploadImageCoroutine(context, token, avatarPath, imgUploadUrl).run(it) }
            // Only ApiSuccess with non-null data goes on; a failed call and an empty result both
            // end with the no-upload toast.
            with((uploadResult as? ApiResult.ApiSuccess)?.data) {
                if (this == null) {
                    toast(R.string.account_no_upload_image)
                    return@launch
                }
                with(url) {
                    // A missing url ends the method without any message.
                    if (this == null) {
                        return@launch
                    }
                    // save the uploaded image url as the user's avatar
                    val result = apiCall {
                        MeApi.get().updateAvatar(it, this@with)
                    }
                    // A failure is shown and logged; the success branch below toasts and refetches
                    // user info, so the two branches never both run.
                    when (result) {
                        is ApiResult.ApiFailure -> {
                            result.error.showError()
                            Log.e("saveAvatar", result.error.toString())
                        }
                        else -> {}
                    }
                    with(result) {
                        if (this is ApiResult.ApiSuccess) {
                            toast(context.getString(R.string.account_upload_image_success))
                            viewModel.getUserInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only null text leads to the validation toast; an empty string is still passed to
     * SaveNicknameCoroutine.
     */
    private fun onSaveClicked() {
        nicknameEditText.text?.toString()?.let {
            launchWithContext { _ -> SaveNicknameCoroutine(this@AccountSettingFragment, it).run() }
        } ?: showToast(getString(R.string.validation_data_error))
    }

    private fun showLogoutDialog() {
        // The negative button uses the shared DismissListener.DISMISS_PRIMARY, while the neutral
        // and positive listeners are each given this fragment.
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        val dialog = dialogBuilder
            .setTitle(R.string.grid_logoutTitle)
            .setIcon(R.drawable.ic_exit_to_app_white_24dp)
            .setMessage(getString(R.string.grid_logoutMessage))
            .setNegativeButton(R.string.grid_cancel, DismissListener.DISMISS_PRIMARY)
            .setNeutralButton(R.string.grid_logoutNeutral, NeutralClickListener(this))
            .setPositiveButton(R.string.grid_logout, ConfirmClickListener(this))
            .create()
        dialog.show()
    }
}
