/*
 * Shows a swipeable, zoomable preview of photos taken from the fragment's arguments: full image
 * URLs, a thumbnail list matched to them by index, and a start index. When the view is created,
 * every thumbnail is preloaded, the pager gets an adapter that builds one photo view per page, and
 * each page change preloads the next page's images. Each page loads its full image with its
 * thumbnail as a placeholder request. Tapping a page or the toolbar's navigation icon calls
 * handleBack, and page taps pass through a main-thread actor.
 */
package app.chat.gallery

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPagerFixed
import cn.obderel.gps.R
import app.util.closeOnDestroy
import app.navigation.BaseFragment
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import com.bumptech.glide.load.resource.bitmap.FitCenter

class PhotoPreviewFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fgt_photo_preview

    /**
     * Throws on first access if the arguments lack "urls", because of the non-null assertion.
     */
    private val urls: ArrayList<String> by lazy { requireArguments().getStringArrayList("urls")!! }
    /**
     * Matched to urls by index, but it may be shorter, since every read uses getOrNull.
     */
    private val thumbnails: ArrayList<String> by lazy { requireArguments().getStringArrayList("thumbnails")!! }
    /**
     * Lazy, so it is built on first use in onViewCreated, and a tap on any page goes back.
     */
    private val pagerAdapter: PhotoPagerAdapter by lazy {
        PhotoPagerAdapter(
            urls,
            thumbnails
        ) { handleBack() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialToolbar>(R.id.toolBar)
            .setNavigationOnClickListener { handleBack() }

        // Uses the application context, so these preloads are not tied to this fragment's
        // lifecycle.
        thumbnails.forEach { Glide.with(Utils.getApp().applicationContext).load(it).priority(Priority.IMMEDIATE).preload() }

        requireView().findViewById<ViewPagerFixed>(R.id.pager).adapter = pagerAdapter

        requireView().findViewById<ViewPagerFixed>(R.id.pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Preloads the thumbnail and the full image of the following page.
            override fun onPageSelected(position: Int) {
                // On the last page there is no next URL and nothing is preloaded; for example,
                // with 3 photos at position 2, index 3 is null.
                val next = pagerAdapter.data.getOrNull(position + 1) ?: return
                // A missing or empty thumbnail entry is skipped, but the full image is still
                // preloaded.
                thumbnails.getOrNull(position + 1)
                    .takeUnless { it.isNullOrEmpty() }
                    ?.apply {
                        Glide.with(Utils.getApp().applicationContext)
                            .load(this)
                            .priority(Priority.IMMEDIATE)
                            .preload()
                    }
                // The full image gets HIGH priority, below the thumbnail's IMMEDIATE, so the
                // placeholder tends to arrive first.
                Glide.with(Utils.getApp().applicationContext)
                    .asDrawable()
                    .load(next)
                    .priority(Priority.HIGH)
                    .preload()
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // If "index" is absent, getInt returns 0, so the pager opens on the first photo.
        requireView().findViewById<ViewPagerFixed>(R.id.pager).currentItem =
            requireArguments().getInt("index")
    }

    /**
     * Its page count comes from data, and each page's view is also its key object.
     */
    class PhotoPagerAdapter(
        val data: ArrayList<String>,
        val thumbnails: ArrayList<String>,
        val onTap: (suspend (View) -> Unit)?
    ) : PagerAdapter() {

        override fun getCount(): Int = data.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            PhotoView(container.context).apply {
                // Zoom is limited to between half and double size.
                minimumScale = 0.5f
                maximumScale = 2f
                setZoomable(true)
                // The tag holds the page's URL; it is null when the position is beyond data, and
                // then no image is loaded.
                tag = data.getOrNull(position)
                // Taps are handled one at a time; the view stays unclickable until the handler and a short pause finish.
                val clickChannel = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                    // The channel is conflated, so a view offered while a tap is handled replaces
                    // any unread one instead of queuing.
                    for (clicked in channel) {
                        // When onTap is null, only the pause runs before the view is re-enabled.
                        onTap?.invoke(clicked as PhotoView)
                        delay(500)
                        this@apply.isClickable = true
                    }
                }
                // Registers the actor with the container's lifecycle owner through closeOnDestroy;
                // if no owner is found, nothing is registered.
                container.findViewTreeLifecycleOwner()?.closeOnDestroy(clickChannel)
                setOnClickListener {
                    // Clickability is turned off before offering, so further taps are ignored
                    // until the actor re-enables it.
                    isClickable = false
                    // offer does not suspend, so the click listener never blocks the main thread.
                    clickChannel.offer(this)
                }
                tag?.let { model ->
                    val thumbnailUrl = thumbnails.getOrNull(position)
                    // The thumbnail request is passed to the main load as a placeholder, which is
                    // shown until the full image arrives.
                    val thumbRequest = Glide.with(Utils.getApp().applicationContext).load(thumbnailUrl)
                    // FitCenter scales the full image to fit inside the view.
                    Glide.with(Utils.getApp().applicationContext)
                        .asDrawable()
                        .load(model)
                        .thumbnail(thumbRequest)
                        .transform(FitCenter())
                        .into(this)
                }
                // The view fills the container and is returned as the page's key object.
                container.addView(
                    this,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }

        /**
         * The key is the page view itself, so the two are compared for equality.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = container.removeView(`object` as View)
    }

    companion object
}
