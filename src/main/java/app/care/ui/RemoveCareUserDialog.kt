/*
 * Confirmation dialog for removing a cared-for user, passed in the arguments under the key
 * userInfo. Without that user it closes itself after one second. Otherwise its cancel and confirm
 * buttons each feed a conflated main-thread actor. The confirm actor calls the delete API: on
 * success it shows a toast and closes the dialog, and on failure it shows the error and stays
 * open. Each button is disabled while its actor runs and re-enabled 500 ms later.
 */
package app.care.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.core.BaseDialogFragment
import app.feature.MessageUtils
import app.feature.me.UserInfo
import app.ids.ViewIds
import app.model.parcel.ApiResult
import app.util.closeOnDestroy
import app.util.apiCall as safeApiCall
import app.util.showError
import cn.obderel.gps.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

class RemoveCareUserDialog : BaseDialogFragment() {

    override fun getTheme(): Int {
        return cn.obderel.gps.R.style.ThemeOverlay_MaterialComponents_Dialog
    }

    override fun getLayoutId(): Int = R.layout.dialog_delete_care_user

    /**
     * Read once from the arguments and cached by lazy, so every later read, including the confirm
     * actor's, sees the same value.
     */
    private val userInfo: UserInfo? by lazy {
        arguments?.getParcelable<UserInfo>("userInfo")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here leaves both buttons without listeners, so the confirm actor below is
        // never created when the user is missing.
        if (userInfo == null) {
            launch {
                delay(1000L)
                findDialogHost()?.popTopFragment()
            }
            return
        }

        view.findViewById<Button>(ViewIds.cancel)?.let { cancel ->
            val cancelAction = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                for (ev in channel) {
                    findDialogHost()?.popTopFragment()
                    delay(500L)
                    cancel.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(cancelAction)
            cancel.setOnClickListener {
                cancel.isClickable = false
                cancelAction.offer(cancel)
            }
        }

        view.findViewById<Button>(ViewIds.confirm)?.let { confirm ->
            val confirmAction = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                for (ev in channel) {
                    // Non-null here because onViewCreated returns before building this actor when
                    // userInfo is null, and the lazy value cannot change afterwards.
                    val user = userInfo!!
                    val result = safeApiCall { deleteCareUserCoroutine(it, user) }
                    when (result) {
                        is ApiResult.ApiSuccess -> {
                            MessageUtils.show(R.string.toast_delete_success)
                            // The toast is shown first, and the dialog closes 100 ms later.
                            delay(100L)
                            findDialogHost()?.popTopFragment()
                        }

                        is ApiResult.ApiFailure -> {
                            // The dialog stays open on failure, so confirm can be pressed again
                            // once it is re-enabled below.
                            showError(result.errorMsg)
                        }
                    }
                    // This runs after both outcomes, so the button always comes back 500 ms after
                    // the call finishes, even if the dialog has already been closed.
                    delay(500L)
                    confirm.isClickable = true
                }
            }
            viewLifecycleOwner.closeOnDestroy(confirmAction)
            confirm.setOnClickListener {
                confirm.isClickable = false
                confirmAction.offer(confirm)
            }
        }
    }

    override fun releaseViews() {
    }
}
