/*
 * Shows one book's content screen. It reads the book code, title and tab from the launch intent,
 * loads the book record off the main thread, and then shows either a tabbed pager for a downloaded
 * book or a single info fragment for one that is not downloaded. Download, update and delete
 * requests from the hosted fragments and dialogs go through use cases whose results are delivered
 * on the UI scheduler. All of those subscriptions share one CompositeDisposable, which is cleared
 * in onDestroy. A finished delete resets the cached book and reloads it, so the screen redraws
 * from the fresh record or closes if none comes back.
 */
package eu.weldador.mozabook.ui.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import com.google.android.material.tabs.TabLayout

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.preferences.BooleanPreferenceType
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.databinding.ActivityContentBinding
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.domain.publications.PrepareDownloadState
import eu.weldador.mozabook.managers.data.DownloadData
import eu.weldador.mozabook.rxbus.events.DownloadBookEvent
import eu.weldador.mozabook.rxbus.events.LayerProgressEvent
import eu.weldador.mozabook.services.DownloadService
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.ui.content.extras.ExtraListFragment
import eu.weldador.mozabook.ui.content.info.BookInfoFragment
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment
import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Implements the callback interfaces of its child fragments and dialogs, so clicks made there
 * arrive as the override methods below.
 */
class ContentActivity : BaseActivity(), ExtraListFragment.ActionModeListener,
    BookInfoFragment.BookInfoListener, BookDownloadDialogFragment.BookDownloadDialogListener,
    LayerDownloadDialogFragment.LayerDownloadDialogClickListener,
    UpdateBookDialogFragment.UpdateBookDialogListener, HasAndroidInjector {

    /**
     * Returned from androidInjector, which lets Dagger inject the fragments this activity hosts.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var schedulers: BaseSchedulerProvider
    @Inject
    lateinit var getBookUseCase: GetBookUseCase
    @Inject
    lateinit var deleteBookUseCase: DeleteBookUseCase
    @Inject
    lateinit var downloadBookUseCase: DownloadBookUseCase
    /**
     * Attached to the view pager only when the loaded book reports downloaded().
     */
    @Inject
    lateinit var pagerAdapter: ContentPagerAdapter

    @Named("show_delete_warning")
    lateinit var showDeleteWarningPreference: BooleanPreferenceType

    /**
     * Index of the selected tab. It starts from the intent extra, is overridden by saved state, is
     * updated by the tab listener and is written back in onSaveInstanceState.
     */
    private var tabPosition: Int = 0

    private val subscriptions = CompositeDisposable()

    private var bookId: String = ""
    private var title: String = ""

    /**
     * INVALID_DATA marks "not loaded". onLayerDownloadClick compares it by identity and getBook by
     * equality.
     */
    private var book: MbBookWithLicenseAndDownloadData = MbBookWithLicenseAndDownloadData.INVALID_DATA

    private val screenName: String = "Content"

    private lateinit var binding: ActivityContentBinding

    // Stand-in preference that is never set, so the delete warning is not shown
    fun provideShowDeleteWarningPreference(): BooleanPreferenceType {
        return object : BooleanPreferenceType {

            override fun delete() { }

            override fun get(): Boolean { return false }

            override fun isSet(): Boolean { return false }

            override fun set(value: Boolean) { }
        }
    }

    /**
     * initParams runs before the saved-state read, so after a recreation the saved tab wins over
     * the tab from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showDeleteWarningPreference = provideShowDeleteWarningPreference()

        val extras = intent.extras
        if (extras != null) {
            initParams(extras)
            if (savedInstanceState != null) {
                tabPosition = savedInstanceState.getInt(EXTRA_TAB_POSITION)
            }

            setSupportActionBar(binding.toolbar)

            supportActionBar?.setDisplayShowTitleEnabled(false)
            // The action bar's own title is disabled and the title is set on the toolbar instead.
            binding.toolbar?.title = title
            binding.toolbar?.setNavigationOnClickListener { onBackPressed() }
            // Kept hidden until displayContent knows whether the book is downloaded.
            binding.tabLayout?.visibility = View.GONE
            getBook(bookId)

            //send 'open book' event
            analyticsUtil.sendEvent("content_open", Pair.create<String, String>("publication_id", bookId))
        } else {
            // Without extras there is no book code to load, so the activity closes at once.
            finish()
        }
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(EXTRA_TAB_POSITION, tabPosition)
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    /**
     * finish() only schedules the close and does not return, so onCreate continues and still calls
     * getBook with the empty id.
     */
    private fun initParams(extras: Bundle) {
        bookId = extras.getString(EXTRA_MS_CODE, "")
        title = extras.getString(EXTRA_TITLE, "")
        tabPosition = extras.getInt(EXTRA_TAB_POSITION, 0)
        if (bookId.isEmpty()) {
            finish()
        }
    }

    /**
     * Reads the intent again instead of the bookId field, and returns an empty string when there
     * are no extras.
     */
    fun getMsCode(): String {
        var result = ""

        val extras = intent.extras
        if (extras != null) {
            result = extras.getString(EXTRA_MS_CODE, "")
        }

        return result
    }

    /**
     * Returns -1 both when extras are missing and when the key is absent, matching the default of
     * start.
     */
    fun getCurrentPage(): Int {
        var currentPage = -1

        val extras = intent.extras
        if (extras != null) {
            currentPage = extras.getInt(EXTRA_CURRENT_PAGE, -1)
        }

        return currentPage
    }

    /**
     * While action mode is on, the tabs are hidden and swiping is turned off, so the selection
     * stays on the current page until action mode ends.
     */
    override fun actionModeEnabled(enabled: Boolean) {
        if (enabled) {
            binding.tabLayout?.visibility = View.GONE
            binding.viewPager?.setPagingEnabled(false)
        } else {
            binding.tabLayout?.visibility = View.VISIBLE
            binding.viewPager?.setPagingEnabled(true)
        }
    }

    override fun onLayerDownloadClick(layerId: String, downloadExtras: Boolean) {
        // Does nothing until getBook has stored a loaded record, because the language comes from
        // book.
        if (book !== MbBookWithLicenseAndDownloadData.INVALID_DATA) {
            mozaBookLogger.logAction("download_layer",
                    "book id: %s, layer id: %s, offline: %b",
                    book.bookId(),
                    layerId,
                    downloadExtras)

            val intent = Intent(this, DownloadService::class.java)
            intent.putExtra("action", 4)
            intent.putExtra("layer_id", layerId)
            intent.putExtra("book_lang", book.lang())
            intent.putExtra("layer_offline", downloadExtras)
            startService(intent)

            // Posts a zero-progress event right away, so subscribers see the layer as started
            // before the service sends real progress.
            eventBus.post(LayerProgressEvent(0, layerId, 0L, 0L))
        }
    }

    override fun onBookDownloadClick(bookId: String, downloadExtras: Boolean) {
        prepareDownload(DownloadData(bookId, downloadExtras))
    }

    /**
     * Sends only the action extra and no book id.
     */
    fun startDownload() {
        val intent = Intent(this, DownloadService::class.java)
        intent.putExtra("action", DownloadService.ACTION_DOWNLOAD_BOOK)
        startService(intent)
    }

    /**
     * The decision rests on downloaded(): true shows the pager with tabs, and false shows
     * BookInfoFragment for the intent's book code in the content container.
     */
    fun displayContent(book: MbBookWithLicenseAndDownloadData) {
        if (book.downloaded()) {
            binding.content?.visibility = View.GONE
            binding.viewPager?.visibility = View.VISIBLE
            binding.viewPager?.adapter = pagerAdapter
            initTabLayout()
        } else {
            binding.tabLayout?.visibility = View.GONE
            binding.viewPager?.visibility = View.GONE
            binding.content?.visibility = View.VISIBLE
            // commitAllowingStateLoss is used because this runs from an async callback that may
            // arrive after the state was saved, where commit() would throw.
            supportFragmentManager.beginTransaction().replace(R.id.content, BookInfoFragment.newInstance(getMsCode())).commitAllowingStateLoss()
        }
    }

    /**
     * setupWithViewPager builds the tabs from the adapter before the saved index is selected. If
     * tabPosition is out of range, getTabAt returns null and nothing is selected.
     */
    private fun initTabLayout() {
        binding.tabLayout?.setupWithViewPager(binding.viewPager)
        binding.tabLayout?.getTabAt(tabPosition)?.select()
        binding.tabLayout?.visibility = View.VISIBLE
        // The listener is added after the initial select, so that select does not pass through it;
        // tabPosition already holds the selected index.
        binding.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * This overload takes the book code from the intent, while the two-argument overload gets it
     * from the caller.
     */
    override fun onUpdateBookClick(downloadExtras: Boolean) {
        prepareDownload(DownloadData(getMsCode(), downloadExtras, 0L, true))
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Choosing "yes" with the box ticked
     * stores false, so later deleteDocument(true) calls skip the dialog.
     */
    fun displayDeleteWarning() {
        val context = this@ContentActivity

        val checkBoxLayout = View.inflate(context, R.layout.checkbox, null)
        val checkBox = checkBoxLayout.findViewById<View>(R.id.checkbox) as CheckBox
        checkBox.text = Language.getLocalizedString("dialogs.dont.show.next.time")

        val builder = AlertDialog.Builder(this)
        builder.setMessage(Language.getLocalizedString("book.delete.alert"))
        builder.setCancelable(false)
        builder.setNegativeButton(Language.getLocalizedString("globals.no"), null)
        builder.setPositiveButton(Language.getLocalizedString("globals.yes")) { _, _ ->
            if (checkBox.isChecked) {
                showDeleteWarningPreference.set(false)
            }
            // Passes false so the preference is not checked again and the delete goes straight to
            // deleteFromDevice.
            deleteDocument(false)
        }
        builder.setView(checkBoxLayout)
        val alert = builder.create()
        alert.show()
    }

    /**
     * Resets book first, so layer downloads are refused until the reload finishes. The reload then
     * redraws the screen or closes it.
     */
    fun bookDeleted() {
        book = MbBookWithLicenseAndDownloadData.INVALID_DATA
        getBook(bookId)
        Toast.makeText(this, Language.getLocalizedString("content.book.info.deleted"), Toast.LENGTH_SHORT).show()
    }

    override fun onUpdateBookClick(bookId: String, downloadExtras: Boolean) {
        prepareDownload(DownloadData(bookId, downloadExtras, 0L, true))
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Runs the preparation on the io scheduler and handles the result on the ui scheduler. Errors
     * are only logged, so the user sees nothing when the stream fails.
     */
    fun prepareDownload(downloadData: DownloadData) {
        subscriptions.add(downloadBookUseCase.prepareBookDownload(downloadData.bookId,
                        downloadData)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    when (it) {
                        //book allowed to download, and was placed in download queue
                        PrepareDownloadState.BookInQueue -> {startDownload(downloadData.bookId)}
                        //book cannot be downloaded due to the not enough space
                        PrepareDownloadState.NotEnoughSpace -> {
                            DialogUtils.getInfoDialog(this,
                                    Language.getLocalizedString("book.download.not.enough.space")).show()
                        }
                        //something gone wrong during book download preparation
                        PrepareDownloadState.Failed -> {
                            Toast.makeText(this,
                                    Language.getLocalizedString("book.download.interrupted"),
                                    Toast.LENGTH_SHORT).show()
                        }
                    }
                }, {
                    Timber.e(it)
                }))
    }


    /**
     * The queue event is posted before the service starts, so download lists show the book as
     * queued right away.
     */
    private fun startDownload(bookId: String) {
        //add event to download books list
        eventBus.post(DownloadBookEvent.bookPlacedInQueueEvent(bookId))

        //start download service to download book
        startDownload()
    }

    /**
     * doOnSuccess sits before subscribeOn, so book is assigned on the io thread before the result
     * moves to the UI thread. A result equal to INVALID_DATA closes the activity.
     */
    fun getBook(bookId: String) {
        subscriptions.add(getBookUseCase.invoke(bookId)
                .doOnSuccess {
                    book = it
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    if (it == MbBookWithLicenseAndDownloadData.INVALID_DATA) {
                        finish()
                    } else {
                        displayContent(it)
                    }
                }, {
                    Timber.e(it)
                }))
    }

    /**
     * The warning is shown only when the caller asks for the check and the preference returns
     * true. Otherwise the delete runs immediately.
     */
    override fun deleteDocument(checkWarningPreference: Boolean) {
        if (checkWarningPreference && showDeleteWarningPreference.get()) {
            displayDeleteWarning()
        } else {
            deleteFromDevice()
        }
    }

    /**
     * Uses the bookId field from the intent. On success bookDeleted reloads the record, and on
     * error the failure is only logged.
     */
    private fun deleteFromDevice() {
        subscriptions.add(deleteBookUseCase.deleteBookFromDevice(bookId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    bookDeleted()
                }, {
                    Timber.e(it)
                }))
    }

    /**
     * The TAB_ constants are tab indexes that callers can pass as the tabPosition argument of
     * start.
     */
    companion object {
        const val EXTRA_LAYER_VISIBILITY_CHANGED = "layer_visibility_changed"

        private const val EXTRA_MS_CODE = "ms_code"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CURRENT_PAGE = "current_page"
        private const val EXTRA_TAB_POSITION = "tab_position"

        const val TAB_TOC = 0
        const val TAB_EXTRAS = 1
        const val TAB_LAYERS = 2
        const val TAB_BOOKMARKS = 3
        const val TAB_INFO = 4

        /**
         * Writes the four extras that initParams, getMsCode and getCurrentPage read. An empty
         * msCode makes the new activity finish.
         */
        fun start(context: Context, msCode: String, title: String, tabPosition: Int, currentPage: Int = -1) {
            val intent = Intent(context, ContentActivity::class.java)
            intent.putExtra(EXTRA_MS_CODE, msCode)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_TAB_POSITION, tabPosition)
            intent.putExtra(EXTRA_CURRENT_PAGE, currentPage)
            context.startActivity(intent)
        }
    }
}
