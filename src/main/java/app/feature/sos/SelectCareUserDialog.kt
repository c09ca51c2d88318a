/*
 * Dialog that lists care users and hands the chosen one back to its dialog host. When the view is
 * created, it sets up the adapter so a tapped row pops this dialog with that item's targetUserInfo
 * as the result. The add-somebody button is routed through a conflated actor that opens the
 * location check. The care-user list is then fetched once to fill the adapter and to switch
 * between the empty view and the list container; on failure the error is shown along with the
 * empty view.
 */
package app.feature.sos

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.obderel.gps.R
import app.core.BaseDialogFragment
import app.core.runOnUI
import app.feature.popAndOpenLocationCheck
import app.ids.ViewIds
import app.model.parcel.ApiResult.ApiFailure
import app.model.parcel.ApiResult.ApiSuccess
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import app.util.closeOnDestroy
import app.util.apiCall
import app.util.showError
import app.ui.setVisible
import app.care.ui.CareUserInfo
import kotlinx.coroutines.Dispatchers.Main as uiContext

class SelectCareUserDialog : BaseDialogFragment() {

  private val layoutId = R.layout.dialog_select_care_user

  override fun getLayoutId() = layoutId

  private lateinit var adapter: ContactListAdapter

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    adapter = ContactListAdapter(emptyList())
    // The item is the receiver here, so targetUserInfo is read from the tapped CareUserInfo.
    adapter.itemClickListener = fun CareUserInfo.() {
      findDialogHost()?.popTopFragmentWithResult(targetUserInfo)
    }
    view.findViewById<RecyclerView>(ViewIds.careUserRecyclerView).apply {
      adapter = this@SelectCareUserDialog.adapter
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
    val addSomebody = view.findViewById<MaterialButton>(ViewIds.addSomebody)
    if(addSomebody != null){
      // Clicks are handled one at a time; the button stays disabled until the current click is done
      val channel = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED){
        for(item in this.channel){
          item as MaterialButton

          val host = findDialogHost()
          withContext(Dispatchers.Main){
            popAndOpenLocationCheck(host, this@SelectCareUserDialog)
          }
          // The button only becomes clickable again 500 ms after the location check was opened.
          delay(500)
          addSomebody.isClickable = true
        }
      }
      // Closing the channel when the view is destroyed ends the for loop and so the actor.
      viewLifecycleOwner.closeOnDestroy(channel)
      addSomebody.setOnClickListener {
        addSomebody.isClickable = false
        // offer does not suspend, so the click handler returns at once.
        channel.offer(addSomebody)
      }
    }
    launch(uiContext) {
      runOnUI {
        val result = apiCall(CareUserListJob())
        if (result is ApiSuccess) {
          // A null list counts as empty, null entries are dropped, and only entries whose isCare()
          // is true are kept.
          val careUsers = result.data.list.orEmpty().filterNotNull().filter {
            it.isCare()
          }
          adapter.items = careUsers
          adapter.notifyDataSetChanged()
          // Exactly one of the empty view and the list container stays visible; for example, zero
          // care users shows only the empty view.
          this@SelectCareUserDialog.view?.findViewById<LinearLayout>(ViewIds.emptyView)?.setVisible(careUsers.isEmpty())
          this@SelectCareUserDialog.view?.findViewById<LinearLayout>(ViewIds.careUserContainer)?.setVisible(careUsers.isNotEmpty())
        }
        if (result is ApiFailure) {
          result.error.showError()
          adapter.items = emptyList()
          adapter.notifyDataSetChanged()
          this@SelectCareUserDialog.view?.findViewById<LinearLayout>(ViewIds.emptyView)?.setVisible(true)
          this@SelectCareUserDialog.view?.findViewById<LinearLayout>(ViewIds.careUserContainer)?.setVisible(false)
        }
      }
    }
  }

  override fun releaseViews() {
  }
}
