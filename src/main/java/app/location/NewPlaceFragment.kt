/*
 * Lets the user add a new saved place or edit an existing one, and shows a confirmation dialog
 * before a place is deleted. The fragment receives its user, mode and optional place through its
 * arguments bundle and keeps a working copy in `place`. Picking a point on the map updates that
 * copy, and the seek bar sets a radius in steps of ten. The save button checks the copy and hands
 * it to SaveLocationAction. Each button forwards clicks through a conflated actor on the main
 * thread, so a click is handled only after the previous one has finished.
 */
package app.location

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView

import app.feature.MessageUtils
import app.feature.me.UserInfo
import app.ids.ViewIds
import app.navigation.BaseFragment
import cn.obderel.gps.R

import androidx.fragment.app.viewModels

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

import app.util.closeOnDestroy
import app.navigation.replaceAwait
import app.util.toast
import app.util.setupSystemInsets

class NewPlaceFragment : BaseFragment() {

    companion object Factory {
        /**
         * A fresh fragment has no arguments, so a new Bundle is created; a null `pos` is stored
         * under "place" and read back as null.
         */
        fun newInstance(userInfo: UserInfo, edit: Boolean, pos: PosPlace?): NewPlaceFragment {
            val newPlaceFragment = NewPlaceFragment()
            var bundle = newPlaceFragment.arguments
            if (bundle == null) bundle = Bundle()
            bundle.putParcelable("userinfo", userInfo)
            bundle.putBoolean("edit", edit)
            bundle.putParcelable("place", pos)
            newPlaceFragment.arguments = bundle
            return newPlaceFragment
        }
    }

    /**
     * Read lazily from the arguments, so these values are only available once the fragment has its
     * arguments set.
     */
    internal val userInfo: UserInfo? by lazy {
        arguments?.getParcelable("userinfo")
    }
    private val editMode: Boolean by lazy {
        arguments?.getBoolean("edit") ?: false
    }
    private val placeArgument: PosPlace? by lazy {
        arguments?.getParcelable("place")
    }
    private val locationViewModel: LocationViewModel by viewModels()
    /**
     * Working copy that is changed by map picks and by save; it stays null in add mode until a
     * location is picked.
     */
    private var place: PosPlace? = null

    /**
     * Returns the place passed in the arguments, not the working copy in `place`.
     */
    internal fun getPlace(): PosPlace? {
        return this.placeArgument
    }

    internal fun isEditMode(): Boolean {
        return this.editMode
    }

    /**
     * Does nothing when the fragment has no context; the positive button passes this fragment to
     * DeleteConfirmListener.
     */
    internal fun onConfirmDelete() {
        val context = getContext()
        if (context != null) {

            val materialAlertDialogBuilder = MaterialAlertDialogBuilder(context)
            materialAlertDialogBuilder.setTitle(R.string.phandler_msg_confirm)
            materialAlertDialogBuilder.setMessage("确实要删除这个地点吗?")
            materialAlertDialogBuilder.setPositiveButton(R.string.label_ok,DeleteConfirmListener(this))
            materialAlertDialogBuilder.setNegativeButton(R.string.label_cancel, CancelOnClickListener.INSTANCE)
            materialAlertDialogBuilder.create().show()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        requireView().setupSystemInsets(true)
        if (!isEditMode()) {
            requireView().findViewById<MaterialToolbar>(ViewIds.toolbar).title =
                "添加地点"
        } else {
            requireView().findViewById<MaterialToolbar>(ViewIds.toolbar).title =
                "编辑地点"
        }
        // Without a user the screen cannot work: it shows a toast, waits 100 ms and pops itself,
        // and no listeners are attached.
        if (this.userInfo == null) {
            launchWithContext {
                toast("DATA ERROR")

                delay(100L)
                navigator()?.popFragment(this@NewPlaceFragment)

            }
        } else {
            // The name and address fields are filled from the argument in either mode, but `place`
            // is only seeded in edit mode, so in add mode it stays null until a map pick.
            var existing = getPlace()
            if (existing != null) {
                requireView().findViewById<EditText>(ViewIds.placeNameInputEditText).setText(existing.name)

                requireView().findViewById<TextView>(ViewIds.placeTextView).text = existing.address
            }
            if (isEditMode()) {
                place = getPlace()
            }
            // Each clickable view feeds a conflated actor; the view is disabled on click
            // and enabled again 500 ms after the click has been handled.
            val placeView: TextView? = requireView().findViewById<TextView>(ViewIds.placeTextView)
            if (placeView != null) {
                // replaceAwait suspends until the map screen returns; a null result leaves `place`
                // and the views unchanged.
                val placeClicks: SendChannel<View> = GlobalScope.actor(Dispatchers.Main, Channel.CONFLATED) {
                        for (view in channel) {
                            val result: PosPlace? =
                                this@NewPlaceFragment.navigator()?.replaceAwait(SelectPosOnMapFragment())
                            if (result != null) {
                                val latitude: Double = result.latitude
                                val longitude: Double = result.longitude
                                val address: String? = result.address
                                val current: PosPlace? = this@NewPlaceFragment.place
                                // In add mode a new PosPlace is built with an empty name and
                                // longitude placed before latitude; in edit mode only position,
                                // radius and address are replaced, so id and name are kept.
                                this@NewPlaceFragment.place =
                                    if (current == null) PosPlace(
                                        0,
                                        longitude,
                                        latitude,
                                        0,
                                        result.radius,
                                        "",
                                        address
                                    ) else current.copy(
                                        longitude = longitude,
                                        latitude = latitude,
                                        radius = result.radius,
                                        address = address
                                    )
                                // The seek bar holds the radius divided by ten with integer
                                // division, so a radius of 255 gives progress 25, which is shown
                                // as 250.
                                requireView().findViewById<SeekBar>(ViewIds.seekBar).progress = result.radius / 10
                                val newAddress: String? = result.address
                                if (newAddress != null) {
                                    val addressView: TextView =
                                        this@NewPlaceFragment.requireView()
                                            .findViewById<TextView>(ViewIds.placeTextView)
                                    addressView.text = newAddress
                                }
                            }
                            // The view is enabled again after 500 ms whether or not a location was
                            // picked.
                            delay(500L)
                            placeView.isClickable = true
                        }

                }
                viewLifecycleOwner.closeOnDestroy(placeClicks)
                placeView.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            placeView.isClickable = false
                            placeClicks.offer(placeView)
                        }
                    },
                )
            }

            requireView().findViewById<MaterialToolbar>(ViewIds.toolbar).setNavigationOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(clicked: View?) {
                        navigator()?.popTopFragment()
                    }

                }
            )
            val saveButton: View? = requireView().findViewById<Button>(ViewIds.save)
            if (saveButton != null) {
                val saveClicks: SendChannel<View> = GlobalScope.actor(Dispatchers.Main, Channel.CONFLATED) {
                    for (view in channel) {
                        // The raw, untrimmed text is copied in as the name before any check; the
                        // trimmed name is read separately below.
                        place = place?.copy(
                            name = requireView().findViewById<EditText>(ViewIds.placeNameInputEditText).getText()
                                ?.toString() ?: ""
                        )
                        if (place == null) MessageUtils.show(R.string.error_set_place)
                        place?.let {
                            val address: String? = it.address
                            val seekBar: SeekBar? =
                                this@NewPlaceFragment.requireView()
                                    .findViewById<SeekBar>(ViewIds.seekBar)
                            val progressValue: Int =
                                seekBar?.getProgress() ?: 0
                            // A progress of 0 would give a radius of 0, so the save is refused
                            // with a hint.
                            if (progressValue <= 0) {
                                toast(getString(R.string.seekbar_restore_tip))
                            } else {
                                val text: Editable? =
                                    this@NewPlaceFragment.requireView()
                                        .findViewById<EditText>(ViewIds.placeNameInputEditText).getText()
                                val placeName: String? = text?.toString()?.trim()
                                if (placeName == null || placeName.length == 0) {
                                    toast(getString(R.string.error_enter_place_name))
                                } else if (!this@NewPlaceFragment.isEditMode() || this@NewPlaceFragment.getPlace() != null) {
                                    val latitude = it.latitude
                                    val longitude = it.longitude

                                    // A missing address blocks saving only in add mode; an edited
                                    // place may keep an empty address.
                                    if ((address == null || address.length == 0) && !this@NewPlaceFragment.isEditMode()) {
                                        MessageUtils.show(R.string.error_set_place)
                                    } else {
                                        // The raw seek bar progress is passed, not the radius in
                                        // metres (progress 30 stands for 300).
                                        this@NewPlaceFragment.launchWithContext(
                                            SaveLocationAction(
                                                this@NewPlaceFragment,
                                                it,
                                                latitude,
                                                longitude,
                                                placeName,
                                                address,
                                                progressValue,
                                            ),
                                        )
                                    }
                                } else {
                                    toast("DATA ERROR")
                                }
                            }
                        }
                        // Runs after every click, including ones that failed validation, so the
                        // button is always enabled again.
                        delay(500L)
                        saveButton.isClickable = true

                    }
                }
                viewLifecycleOwner.closeOnDestroy(saveClicks)
                saveButton.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            saveButton.isClickable = false
                            saveClicks.offer(saveButton)
                        }
                    },
                )
            }

            val deleteButton: Button? = requireView().findViewById<Button>(ViewIds.delete)
            if (deleteButton != null) {
                // The delete actor runs DebouncedClickCoroutine instead of an inline block, but is
                // wired to the button and to the view lifecycle in the same way as the others.
                val deleteClicks: SendChannel<View> = GlobalScope.actor(
                    Dispatchers.Main,
                    Channel.CONFLATED,
                    block = DebouncedClickCoroutine(deleteButton, true, this)
                )
                viewLifecycleOwner.closeOnDestroy(deleteClicks)
                deleteButton.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            deleteButton.isClickable = false
                            deleteClicks.offer(deleteButton)
                        }
                    },
                )
            }

            // With no working place, such as in add mode, the bar starts at 30, shown as 300; a
            // radius of 500 starts at 50.
            requireView().findViewById<SeekBar>(ViewIds.seekBar).progress = place?.radius?.div(10) ?: 30
            requireView().findViewById<TextView>(ViewIds.seekBarText).text =
                getString(R.string.place_distance_format, requireView().findViewById<SeekBar>(ViewIds.seekBar).progress * 10)
            requireView().findViewById<SeekBar>(ViewIds.seekBar)
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    // Fires for user drags and for the programmatic progress set after a map pick,
                    // so the label always shows progress times ten.
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        requireView().findViewById<TextView>(ViewIds.seekBarText).text =
                            getString(R.string.place_distance_format, progress * 10)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
        }

    }

    /**
     * Only defers to the base class; no view state is cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getLayoutId(): Int {
        return R.layout.new_place_layout
    }


}
