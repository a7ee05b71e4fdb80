/*
 * Shows a full-screen, swipeable pager of gallery images, one ImageDetailFragment per page, with a
 * header that shows the current item's title. The image list comes from an intent extra; when that
 * extra is absent, a one-item list is built from the bundle's url (online) or path (offline). The
 * adapter reads the shared contents list, and adapterFragments tracks the fragments it currently
 * holds so that a page change can stop the shared MediaPlayer, resume the new page and pause the
 * old one. onOpenImageExtra replaces the whole list with a single image and attaches a fresh
 * adapter.
 */
package eu.weldador.mozabook.ui.extraplayers.gallery

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.GalleryItem
import eu.weldador.mozabook.databinding.ImageDetailPagerBinding
import eu.weldador.mozabook.ui.ExtraPlayerActivity
import javax.inject.Inject

class GalleryPagerActivity : ExtraPlayerActivity(), View.OnClickListener, HasAndroidInjector {
    private lateinit var binding: ImageDetailPagerBinding
    /**
     * Maps each pager position to its live fragment. instantiateItem adds an entry and destroyItem removes
     * it, so only pages the adapter currently holds are present.
     */
    private lateinit var adapterFragments: HashMap<Int, ImageDetailFragment>

    private var fromClasswork = false
    private var isOnline = false

    private var mAdapter: ImagePagerAdapter? = null

    private val screenName: String = "Image"

    private val headerHandler = Handler()

    var gestureDetector: GestureDetector? = null
    var mediaPlayer: MediaPlayer? = null
    private var url: String? = null
    var contents: ArrayList<GalleryItem>? = null
    private lateinit var onPageChangeListener: ViewPager.OnPageChangeListener

    private var title: String? = ""
    private var path: String? = ""


    @Inject
    lateinit var frameworkFragmentInjector: DispatchingAndroidInjector<Any>

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ImageDetailPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The list extra takes priority; the bundle is still read, but its title and path or url
        // are only used to build a one-item list when no list was passed.
        contents = intent.getSerializableExtra(EXTRA_IMAGELIST) as ArrayList<GalleryItem>?
        val bund = intent.extras
        if (bund != null) {
            initParams(bund)
        }

        if (contents == null) {
            contents = ArrayList<GalleryItem>()
            if (isOnline) {
                contents?.add(GalleryItem(url, title, "image", fromClasswork))
            } else {
                if (path != null) {
                    contents?.add(GalleryItem(path, title, "image", fromClasswork))
                }
            }
        }

        // An empty list leaves the header title unchanged, and the pager then shows zero pages.
        if (!contents!!.isEmpty()) binding.extraPlayerHeader.title.text = contents!![0].title

        findViewById<ImageView>(R.id.close_btn)!!.setOnClickListener { v: View -> finish() }

        mediaPlayer = MediaPlayer()

        // The map must exist before the adapter is attached, because attaching can lead to
        // instantiateItem, which writes into it.
        adapterFragments = HashMap()

        mAdapter = ImagePagerAdapter(supportFragmentManager)

        binding.pager.adapter = mAdapter

        binding.pager.pageMargin = resources.getDimension(R.dimen.horizontal_page_margin).toInt()
        // With a limit of 1, pages more than one step from the current page are destroyed, so
        // adapterFragments holds at most three entries.
        binding.pager.offscreenPageLimit = 1

        onPageChangeListener = object : ViewPager.OnPageChangeListener {
            // Starts at 0 to match the pager's first page and remembers the previously selected
            // page so it can be paused.
            var currentPosition = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Stopping and resetting the shared player keeps the previous page's audio from
            // continuing. For example, a swipe from 2 to 3 resumes fragment 3, pauses fragment 2,
            // then stores 3.
            override fun onPageSelected(position: Int) {
                binding.extraPlayerHeader.title.text = contents!![position].title
                mediaPlayer!!.stop()
                mediaPlayer!!.reset()
                if (adapterFragments[position] != null) adapterFragments[position]!!.onResumeFragment()
                if (adapterFragments[currentPosition] != null) adapterFragments[currentPosition]!!.onPauseFragment()
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }

        binding.pager.addOnPageChangeListener(onPageChangeListener)

        this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // A value of -1 means no start index. The listener is already attached, so starting on
        // another page can fire onPageSelected, which sets the title from that item.
        val pos = intent.getIntExtra(EXTRA_IMAGE, -1)

        if (pos != -1) {
            binding.pager.currentItem = pos
        }

        if (fromClasswork) {
            binding.extraPlayerHeader.btnDraw.visibility = View.VISIBLE
        }

        binding.extraPlayerHeader.btnDraw.setOnClickListener { v: View -> this.onDrawButtonClick() }

        binding.headerDraw.drawmodeExitBtn.setOnClickListener { v: View -> this.onCloseDrawModeButtonClick() }

    }

    override fun onResume() {
        super.onResume()

        // Show the header again after a short delay if the top panel is open
        val h = headerHandler
        // Runs after 5000 ms; onPause removes it, so it does not fire once the activity is paused.
        h.postDelayed({
            runOnUiThread {
                if (binding.animTop.isOpen) displayHeader()
            }
        }, 5000)
    }

    override fun onPause() {
        super.onPause()

        headerHandler.removeCallbacksAndMessages(null)

        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.pager.removeOnPageChangeListener(onPageChangeListener)

        // Release is final; onPause has already stopped and reset the player before this point.
        mediaPlayer!!.release()
    }

    override fun getScreenName(): String {
        return screenName
    }

    /**
     * The detector sees each touch first; when it consumes the event, the default handling is
     * skipped.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestureDetector != null) {
            if (gestureDetector!!.onTouchEvent(event)) return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Replaces the gallery with one item marked as coming from classwork.
     */
    override fun onOpenImageExtra(id: String?, title: String?, filePath: String?) {
        mozaBookLogger.log("receive_image", "title", title)
        runOnUiThread {
            classworkExtraId = id!!

            binding.extraPlayerHeader.title.text = title

            contents!!.clear()
            contents!!.add(GalleryItem(filePath, title, "image", true))
            // Clearing the map before building the new adapter keeps old fragments from being
            // paused or resumed under the new list's positions.
            adapterFragments.clear()

            mAdapter = ImagePagerAdapter(supportFragmentManager)

            binding.pager.adapter = mAdapter

        }
    }

    /**
     * url is read only when online, so in offline mode it stays null.
     */
    private fun initParams(bund: Bundle) {
        classworkExtraId = bund.getString(EXTRA_CLASSWORK_ID, "")
        title = bund.getString(EXTRA_TITLE, "")
        path = bund.getString(EXTRA_PATH, "")
        fromClasswork = bund.getBoolean(EXTRA_FROM_CLASSWORK, false)
        this.isOnline = bund.getBoolean("is_online", false)
        if (isOnline)
            url = bund.getString("url", "")
    }

    /**
     * Every count and item is read from contents at call time, so the list must be non-null while
     * this adapter is attached.
     */
    private inner class ImagePagerAdapter internal constructor(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return contents!!.size
        }

        /**
         * The fragment is recorded here, and again in instantiateItem, which also covers fragments
         * the manager restores without calling getItem.
         */
        override fun getItem(position: Int): Fragment {
            val fr = ImageDetailFragment.newInstance(contents!![position], isOnline)
            adapterFragments[position] = fr
            return fr
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fr = super.instantiateItem(container, position)
            if (fr is ImageDetailFragment) adapterFragments[position] = fr
            return fr
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)

            // Removing the entry keeps the map limited to pages the adapter still holds.
            adapterFragments.remove(position)
        }
    }

    fun displayHeader() {
        binding.animTop.showT()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return frameworkFragmentInjector
    }

    override fun onClick(v: View) {
        // Toggles between low-profile and visible system UI, based on whether the low-profile bit
        // is currently set.
        if (binding.pager.systemUiVisibility and View.SYSTEM_UI_FLAG_LOW_PROFILE != 0) {
            binding.pager.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            binding.pager.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        }
    }

    /**
     * Draw mode swaps the normal header for the drawing header, and onCloseDrawModeButtonClick
     * swaps them back.
     */
    fun onDrawButtonClick() {
        binding.headerDraw.headerDrawBlock.visibility = View.VISIBLE
        binding.extraPlayerHeader.extraPlayerHeader.visibility = View.GONE
    }

    fun onCloseDrawModeButtonClick() {
        binding.headerDraw.headerDrawBlock.visibility = View.GONE
        binding.extraPlayerHeader.extraPlayerHeader.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Intent extra keys; EXTRA_IMAGELIST holds a serializable list of GalleryItem and
         * EXTRA_IMAGE the starting page index.
         */
        const val EXTRA_IMAGELIST = "extra_image_list"
        const val EXTRA_IMAGE = "extra_image"
        const val EXTRA_TITLE = "title"
        const val EXTRA_PATH = "path"
        const val EXTRA_CLASSWORK_ID = "classwork_id"
        const val EXTRA_FROM_CLASSWORK = "from_classwork"
    }
}
