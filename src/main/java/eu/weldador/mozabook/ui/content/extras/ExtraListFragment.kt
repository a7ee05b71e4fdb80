/*
 * Lists a book's extras and lets the user filter, open, download, stop and delete them. A type
 * spinner and a "downloaded only" switch are combined into changeFilter, which resolves the book
 * and turns its extras into ExtraListItems with availability and download state for ExtrasAdapter.
 * Event-bus download results and progress events are routed to the adapter while the view exists,
 * and downloads are started by sending intents to DownloadService. Opening goes through openExtra
 * and playExtra, which try extraPlayerFactory first, then type-specific launches, and fall back to
 * online playback on rooted devices. A long click starts a contextual action mode for
 * multi-selection and deletion, and the filter controls are disabled while it is active.
 */
package eu.weldador.mozabook.ui.content.extras

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.unity3d.player.UnityStarterActivity
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.ExtrasRepository
import eu.weldador.mozabook.data.publications.DocumentHelper
import eu.weldador.mozabook.database.entities.BookInfo
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.MbBookExtras
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.databinding.FragmentExtraListBinding
import eu.weldador.mozabook.domain.extras.DeleteExtrasUseCase
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.rxbus.events.DownloadAction
import eu.weldador.mozabook.rxbus.events.DownloadExtraEvent
import eu.weldador.mozabook.rxbus.events.ExtraProgressEvent
import eu.weldador.mozabook.services.DownloadService
import eu.weldador.mozabook.services.ProgressPercent
import eu.weldador.mozabook.ui.content.ExtraListItem
import eu.weldador.mozabook.ui.content.ExtrasView
import eu.weldador.mozabook.ui.content.UniversalFragment
import eu.weldador.mozabook.ui.content.info.BookInfoFragment
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment
import eu.weldador.mozabook.ui.toolplayer.ToolActivity
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.ExtraUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.RootUtils
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.io.File
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the list's view and as the adapter's click listener; the host activity must implement
 * both ActionModeListener and BookInfoListener, as enforced in onAttach.
 */
class ExtraListFragment : UniversalFragment<ExtraListItem>(), ExtrasView, ExtrasAdapter.ExtraClickListener {

    @Inject
    lateinit var api: MozaWebApi

    @Inject
    lateinit var apiHelper: ApiHelper

    @Inject
    lateinit var extrasRepository: ExtrasRepository

    @Inject
    lateinit var deleteExtrasUseCase : DeleteExtrasUseCase

    @Inject
    lateinit var extraPlayerFactory : ExtraPlayerFactory

    /**
     * True only while the contextual action mode is active; it switches onItemClick from opening
     * to selecting and makes onPageNumberClick do nothing.
     */
    private var actionModeEnabled: Boolean = false
    /**
     * Non-null while the action mode is shown; onLongClick uses this to decide whether to start a
     * mode or change the selection.
     */
    private var actionMode: ActionMode? = null
    private var extrasAdapter: ExtrasAdapter? = null
    private var listener: ActionModeListener? = null
    private var bookDownloadListener: BookInfoFragment.BookInfoListener? = null
    private val bookInfo: BookInfo? = null

    /**
     * Lets the host know when the contextual action mode starts or ends, for example so it can
     * adjust its own UI.
     */
    interface ActionModeListener {
        fun actionModeEnabled(enabled: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the filter subscription from createSpinner and the 3D permission requests; it is
        // separate from the superclass subscriptions and is disposed only in onDestroy.
        disposables = CompositeDisposable()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts use as?, so a host missing either interface gives null here and then fails in
        // the check below rather than at the cast.
        listener = context as? ActionModeListener
        bookDownloadListener = context as? BookInfoFragment.BookInfoListener

        if (listener == null || bookDownloadListener == null) {
            throw ClassCastException("$context must implement ActionModeListener and BookInfoListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated with the fragment's own layoutInflater, and the container is not
        // attached; the root is returned at the end of this method.
        binding = FragmentExtraListBinding.inflate(layoutInflater)
        val view: View? = binding!!.root
        binding?.downloadedOnlySwitch?.text = Language.getLocalizedString("content.extras.downloaded.only")
        // Download results for other books are dropped by comparing bookCode with msCode. A
        // success is keyed by the lexikonId of the event's extra, and a failure by the event's own
        // lexikonId.
        val disposable = eventBus.filteredObservable(DownloadExtraEvent::class.java)
            .observeOn(schedulers.ui())
            .subscribe { event ->
                if (event.bookCode != null && event.bookCode == msCode) {
                    if (view != null) {
                        if (event.isSuccess) {
                            itemDownloaded(event.extra!!.lexikonId)
                        } else {
                            itemDownloadFailed(event.lexikonId)
                        }
                    }
                }
            }

        // The loader stays visible until the first filtered result or an error reaches
        // createSpinner's subscriber.
        displayLoader()
        fetchAndSetExtraTypes()

        subscriptions.add(disposable)
        // Each progress event is turned into a percentage off the UI thread. Extras with no known
        // size give an id-only ProgressPercent, which the subscriber drops because it is not
        // valid.
        subscriptions.add(
            eventBus.filteredObservable(ExtraProgressEvent::class.java) // only download progress events
                .map { extraProgressEvent ->
                    extraManager.getDownloadingExtraSize(extraProgressEvent.lexikonId)?.let {
                        // The percent is (first + bytesRead) / second * 100, cast to Short. For
                        // example, first = 2,000,000, bytesRead = 500,000 and second = 5,000,000
                        // give 2,500,000 / 5,000,000 * 100 = 50.
                        return@map ProgressPercent(
                                extraProgressEvent.lexikonId,
                                ((it.first + extraProgressEvent.bytesRead).toFloat() / it.second!! * 100).toInt().toShort()
                        )
                    }
                    return@map ProgressPercent(extraProgressEvent.lexikonId)
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ progressPercent ->
                    if (view != null && progressPercent.isValid) {
                        updateProgress(progressPercent.id, progressPercent.percent)
                    }
                },
                        { throwable -> Timber.e(throwable) }
                )
        )
        return view
    }

    private fun fetchAndSetExtraTypes() {
        // "all" is inserted at index 0 and the raw list is stored in extraType before the
        // localizing map runs. This keeps spinner positions and raw types aligned, so
        // getExtraType(position) returns the raw type. For example, [video, game] becomes
        // extraType [all, video, game], shown as three localized labels.
        val disposable = localBooksRepository.getExtraTypesSingle()
                .map { it.toMutableList() }
                .doOnSuccess { types ->
                    types.add(0, "all")
                    extraType = types
                }
                .map { list -> list.map { s -> Language.getLocalizedString(deleteExtrasUseCase.getLocalizedStringKey(s)) }.toMutableList()}
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                        { types -> createSpinner(types) },
                        { throwable -> Timber.e(throwable, "get_extra_types") }
                )

        subscriptions.add(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created here rather than in onCreateView, so event-bus callbacks that
        // arrive earlier see a null adapter and are ignored through the safe calls.
        extrasAdapter = ExtrasAdapter()
        extrasAdapter!!.listener = this
        binding?.extrasList?.adapter = extrasAdapter
    }


    override fun onDestroy() {
        super.onDestroy()
        // Only disposables is cleared here; the subscriptions container belongs to the superclass.
        disposables?.dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.extras_menu, menu)

        // Menu titles come from Language at runtime instead of from the menu resource.
        menu.findItem(R.id.download_all).title = Language.getLocalizedString("offline.extras.download.all")
        menu.findItem(R.id.stop_download).title = Language.getLocalizedString("offline.extras.stop.download")
        menu.findItem(R.id.delete_all).title = Language.getLocalizedString("offline.extras.delete.all")

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.download_all -> {
                downloadAllExtras()
                return true
            }
            // The stop request is posted on the event bus, and the adapter is reset at once
            // without waiting for any confirmation.
            R.id.stop_download -> {
                stopExtrasDownload(msCode)
                extrasAdapter?.stopAllDownload()
                return true
            }
            R.id.delete_all -> {
                // Deletes every extra of this book through extraManager, then removes the
                // downloaded rows from the adapter.
                deleteExtras(msCode) // delete all extras in list
                extrasAdapter?.deleteDownloadedExtras() // remove downloaded extras from list
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The "downloaded only" switch is hidden in the layout until the first non-empty result
     * arrives.
     */
    override fun displayItems(extras: List<ExtraListItem>) {
        super.displayItems(extras)
        binding?.downloadedOnlySwitch?.visibility = View.VISIBLE
        extrasAdapter?.setItems(extras)
        hideLoader()
    }

    /**
     * combineLatest emits only after both sources have a value. RxBinding emits the current
     * selection and checked state on subscription, so the first load runs right away with position
     * 0 and the switch's current state. Every later change to either control runs changeFilter
     * again on the io scheduler.
     */
    override fun createSpinner(types: List<String>) {
        val dataAdapter = object : ArrayAdapter<String>(requireActivity(), R.layout.simple_spinner_item, types) {}

        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
        binding?.spinner2?.adapter = dataAdapter
        binding?.spinner2?.setSelection(0)
        // Requires the binding to still exist, because createSpinner runs when the types request
        // completes and again after an error.
        val spinnerTypeObservable = RxAdapterView.itemSelections(binding?.spinner2!!)
        val switchObservable = RxCompoundButton.checkedChanges(binding?.downloadedOnlySwitch!!)

        val disposable = Observable
                .combineLatest(spinnerTypeObservable, switchObservable,
                               BiFunction<Int, Boolean, Pair<String?, Boolean>> { position, checked ->
                                   Pair.create(
                                           getExtraType(position),
                                           checked
                                   )
                               }
                )
                .observeOn(schedulers.io())
                .flatMap { pair -> changeFilter(pair.first, pair.second) }
                .observeOn(schedulers.ui())
                .subscribe(
                        { extras ->
                            if (extras.isEmpty()) {
                                // With no matching extras, hideItems receives the current raw type
                                // and switch state read from the views, not the values from the
                                // emitted pair.
                                displayEmptyListMessage()
                                hideItems(getExtraType(binding!!.spinner2.selectedItemPosition), binding!!.downloadedOnlySwitch.isChecked)
                            } else {
                                displayItems(extras)
                                hideEmptyListMessage()
                            }
                            hideLoader()
                        },
                        { e ->
                            // something has failed, reset the spinner (full list as default)
                            hideLoader()
                            Timber.e(e)
                            // The failed chain has terminated, so the spinner is rebuilt with the
                            // same labels and a new subscription is made, which starts loading
                            // again from position 0.
                            createSpinner(types)
                        }
                )
        disposables?.add(disposable)
    }

    override fun itemDownloaded(lexikonId: String?) {
        extrasAdapter?.itemDownloaded(lexikonId)
    }

    override fun itemDownloadFailed(lexikonId: String?) {
        extrasAdapter?.itemDownloadFailed(lexikonId)
    }

    /**
     * Checks routes in this order: a factory player, then weblink, then microcurriculum, then
     * rooted-device online play, and finally a local launch intent.
     */
    override fun playExtra(book: MbBookWithLicenseAndDownloadData, extra: Extra) {
        // When the factory returns a player, it does all the playback and no logging or analytics
        // from this method runs.
        val player = extraPlayerFactory.getExtraPlayer(extra!!, book!!)
        if(player != null){
            activity?.let { player.playExtra(it, apiHelper.baseUrl, fileManager)}
            return
        }

        // Weblinks and microcurricula are checked before the root test, so they open the same way
        // on any device.
        if (extra.type == "weblink") {
            ExtraUtils.openWebLinkExtra(requireActivity(), extra.remotePath)
        } else if (extra.type == "microcurriculum") {
            val intent = Intent(activity, WebViewActivity::class.java)
            val url = apiHelper.createLocalizedUrl("Microcurriculum/view?azon=" + extra.argument, Language.getInstance()!!.currentLanguage)
            intent.putExtra("home_url", url)
            intent.putExtra("type", "microcurriculum")
            startActivity(intent)
        } else if (RootUtils.isDeviceRooted()) {
            playExtraOnline(book, extra)
        } else {
            val intent = if (extra.type == "tool") {
                // A tool with lexikonId "0" or no id is a built-in tool, started directly by its
                // subtype.
                if (extra.lexikonId == "0" || extra.lexikonId.isNullOrEmpty()) {
                    Activities.Tool.startToolForPdf(requireContext(), extra.subtype, extra.title, false)
                } else {
                    ExtraUtils.getExtraLauncherIntent(activity, fileManager, extra, msCode, book.readersLang(), book.editorId())!!
                }
            } else {
                ExtraUtils.getExtraLauncherIntent(activity, fileManager, extra, msCode, book.readersLang(), book.editorId())!!
            }
            startActivity(intent)
            // For OPEN_GAME and OPEN_TOOL events the logged target is the subtype; every other
            // event logs the lexikonId.
            val event = MozaBookLogger.getExtraEventType(extra.type)
            val target = if (event == "OPEN_GAME" || event == "OPEN_TOOL") extra.subtype else extra.lexikonId
            mozaBookLogger.logEvent(event, target)
            analyticsUtil.openExtra(extra)
        }

    }

    private fun playExtraOnline(book: MbBookWithLicenseAndDownloadData, extra: Extra) {
        val networkConnectivity = NetworkConnectivity()
        // Without a connection only a toast is shown, and no extra type is handled.
        if (!networkConnectivity.isInternetAvailable(requireActivity())) {
            Toast.makeText(activity, Language.getLocalizedString("error.no.network"), Toast.LENGTH_SHORT).show()
            return
        }
        when (extra.type) {
            "video" -> {
                startActivity(ExtraUtils.getVideoIntent(activity, extra, book.editorId(), true))
                analyticsUtil.openExtra(extra)
            }
            "imagegallery", "soundgallery" -> {
                startActivity(ExtraUtils.getGalleryIntent(activity, extra, book.bookId()))
                analyticsUtil.openExtra(extra)
            }
            "presentation" -> {
                // Requires extraFiles to be non-null with at least one entry. The URL is only
                // logged; the presentation is then downloaded through downloadItem rather than
                // streamed.
                val url = extra.extraFiles!![0].url
                Timber.d("presentation url: %s", url)
                downloadItem(extra)
            }
            "3d" -> {
                run {
                    val uri = ExtraUtils.getOnline3DExtraUri(
                            apiHelper.baseUrl,
                            extra.lexikonId!!,
                            extra.subfolder!!,
                            book.lang(),
                            extra.argument,
                            false, book.isPromo(),
                            sessionId
                    )
                    if (uri != null) {
                        // The session id is passed to the URI builder and also added again as a
                        // PHPSESSID query parameter. When the builder returns null, nothing is
                        // launched and nothing is recorded.
                        val newUri = uri.buildUpon().appendQueryParameter("PHPSESSID", sessionId).build()
                        val intent = Intent(activity, UnityStarterActivity::class.java)
                        intent.data = newUri
                        startActivity(intent)
                        analyticsUtil.openExtra(extra)
                    }
                }
            }
            "game", "quiz" -> {
                startActivity(ExtraUtils.getToolExtraIntent(activity, fileManager, extra, book.lang(), null, book.editorId()))
                analyticsUtil.openExtra(extra)
            }
            "tool" -> {
                if ("kepgaleria" == extra.subtype) {
                    startActivity(ExtraUtils.getGalleryIntent(activity, extra, book.bookId()))
                    analyticsUtil.openExtra(extra)
                } else {
                    startActivity(ExtraUtils.getToolExtraIntent(activity, fileManager, extra, book.lang(), null, book.editorId()))
                    analyticsUtil.openExtra(extra)
                }
            }
            "sound" -> {
                startActivity(
                        ExtraUtils.getAudioIntent(
                                activity,
                                extra,
                                book.editorId(),
                                true
                        )
                )
                // Sound events are not sent through openExtra; they use a custom event whose info
                // is remotePath + "__" + lexikonId, for example "a/b.mp3__42".
                analyticsUtil.sendEvent("sound_open", androidx.core.util.Pair.create("info", extra.remotePath + "__" + extra.lexikonId))
            }
            "image" -> {
                startActivity(ExtraUtils.getOnlineImageExtraIntent(activity, extra, book.editorId()))
                analyticsUtil.openExtra(extra)
            }
            "microcurriculum" -> {
                // Unlike the microcurriculum branch in playExtra, this intent carries only
                // home_url and no "type" extra, and no analytics event is sent.
                val intent = Intent(activity, WebViewActivity::class.java)
                val url = apiHelper.createLocalizedUrl("Microcurriculum/view?azon=" + extra.argument, Language.getInstance()!!.currentLanguage)
                intent.putExtra("home_url", url)
                startActivity(intent)
            }
            "weblink" -> {
                ExtraUtils.openWebLinkExtra(requireActivity(), extra.remotePath)
            }
            else ->
                Toast.makeText(activity, Language.getLocalizedString("extra.open.failed"), Toast.LENGTH_SHORT).show()
        }
    }

    override fun updateProgress(lexikonId: String?, percent: Short) {
        extrasAdapter?.updateProgress(lexikonId, percent)
    }

    /**
     * The adapter marks the ids as downloading before the service starts, so the rows show
     * progress state at once. The whole id list goes to the service in one intent under
     * extras_list.
     */
    override fun downloadExtras(extraIds: List<String>) {

        extrasAdapter?.setDownloadingExtras(extraIds!!)

        // start download service
        if (activity != null) {
            val downloadIntent = Intent(activity, DownloadService::class.java)
            downloadIntent.putExtra("ms_code", msCode)
            downloadIntent.putStringArrayListExtra("extras_list", extraIds?.let { ArrayList(it) })
            requireActivity().startService(downloadIntent)
        }
    }

    override fun displayTemporaryMessage(message: String) {
        Snackbar.make(binding!!.activityOfflineExtraList, message!!, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Requires offline to be non-null; the request is passed to the host's BookInfoListener.
     */
    override fun downloadBook(offline: Boolean?) {
        bookDownloadListener?.onUpdateBookClick(offline!!)
    }

    override fun displayUpdateDialog(book: MbBookWithLicenseAndDownloadData) {
        val updateDialogFragment = UpdateBookDialogFragment.newInstance(book!!)
        updateDialogFragment.show(requireActivity().supportFragmentManager, "update")
    }

    /**
     * In action mode, only available and already downloaded items can be toggled, and removing the
     * last selection ends the mode. Outside action mode, unavailable items do nothing. An item
     * with lexikonId "0" that is not a weblink opens the built-in ToolActivity by subtype, and
     * everything else goes through openExtra.
     */
    override fun onItemClick(position: Int, extraAdapterItem: ExtraListItem) {
        if (actionModeEnabled) {
            if (extraAdapterItem!!.isAvailable && extraAdapterItem.extra.isDownloaded) {
                extrasAdapter?.selectItem(position)
                if (extrasAdapter!!.getSelectedExtras().isEmpty()) {
                    actionMode?.finish()
                }
            }
        } else if (extraAdapterItem!!.isAvailable) {
            if (extraAdapterItem.extra.lexikonId != "0" || extraAdapterItem.extra.type == "weblink") {
                // open the extra
                openExtra(extraAdapterItem.extra)
            } else {
                // start a built-in tool
                val intent = Intent(activity, ToolActivity::class.java)
                intent.putExtra("title", extraAdapterItem.extra.title)
                intent.putExtra("toolType", extraAdapterItem.extra.subtype)
                startActivity(intent)
            }
        }
    }


    override fun onLongClick(position: Int, extra: Extra) {
        // Long-pressing a selected row ends the mode, and long-pressing an unselected row adds it
        // to the selection. With no active mode, the mode starts and the row becomes the first
        // selection.
        if (actionMode != null && extrasAdapter!!.isPositionSelected(position)) {
            actionMode?.finish()
            actionMode = null
            listener?.actionModeEnabled(false)
        } else if (actionMode != null && !extrasAdapter!!.isPositionSelected(position)) {
            extrasAdapter?.selectItem(position)
        } else {
            initActionMode()
            extrasAdapter?.selectItem(position)
        }
    }

    override fun downloadItem(extra: Extra) {

        val networkConnectivity = NetworkConnectivity()

        if (networkConnectivity.isInternetAvailable(requireActivity())) { // network is available
            // A 3D extra on a package version of 3 or more is not downloaded. Instead, a dialog
            // offers online play and, when available, a book update.
            if ("3d" == extra?.type && isPackageVersionSupported) {
                val book = book

                // Confirming requests access for the extra from the API and starts the Unity
                // player with the returned m3dUrl only when the response's error is empty.
                val onOkListener = DialogInterface.OnClickListener { _, _ ->
                    if (disposables != null) {
                        val extraId = extra!!.lexikonId.toString()
                        val requestDisposable = api.requestPermissionForExtra(extraId, book!!.editorId(), extra.page)
                                .subscribeOn(schedulers.io())
                                .observeOn(schedulers.ui())
                                .subscribe({ extraFiles ->
                                    if (extraFiles.error.isEmpty()) {
                                        val intent = Intent(activity, UnityStarterActivity::class.java)
                                        intent.data = Uri.parse(extraFiles.m3dUrl)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(intent)
                                    }
                                }, { e -> Timber.e(e) })
                        disposables?.add(requestDisposable)
                    }
                }
                var newMessage: String? = null
                var newListener: DialogInterface.OnClickListener? = null
                // The neutral "update" button is added only when isUpdateAvailable; otherwise its
                // label and listener stay null.
                if (isUpdateAvailable) {
                    newMessage = Language.getLocalizedString("books.update")
                    newListener = DialogInterface.OnClickListener { _, _ -> displayUpdateDialog(book!!) }
                }
                // Literal backslash-n sequences in the localized text are replaced with the
                // platform line separator.
                val message = Language.getLocalizedString("extra.3d.scene.cannot.play.offline").replace("\\n", System.getProperty("line.separator"))
                val positiveMessage = Language.getLocalizedString("extra.play.online")
                val cancelMessage = Language.getLocalizedString("globals.cancel")
                val dialog = DialogUtils.getDialogWithNeutralButton(activity, message,
                                                                    positiveMessage, onOkListener, newMessage, newListener, cancelMessage, null)

                dialog.setTitle(Language.getLocalizedString("extra.3d.scene.update.required"))
                dialog.show()

                // The row is marked failed so its downloading state is cleared, because this path
                // never starts a download.
                extrasAdapter?.itemDownloadFailed(extra!!.lexikonId)
            } else {
                downloadExtra(msCode, extra!!)
                mozaBookLogger.logAction("click_button", "download_button_click")
            }
        } else {
            val infoDialog = DialogUtils.getInfoDialog(activity, Language.getLocalizedString("error.no.network"))
            infoDialog.show()

            // Without a network, the row's downloading state is reset after the info dialog is
            // shown.
            extrasAdapter?.itemDownloadFailed(extra?.lexikonId)
        }
    }

    /**
     * Page links are ignored during selection. Otherwise the viewer opens at that page and the
     * hosting activity finishes.
     */
    override fun onPageNumberClick(page: Int) {
        if (actionModeEnabled) {
            return
        }

        val activity = activity
        if (activity != null) {
            Activities.BookViewer.startOnPage(activity, msCode, page)
            activity.finish()
        }
    }

    /**
     * Passes the current msCode to the two-argument overload, which posts the stop request on the
     * event bus.
     */
    override fun stopDownload(lexikonId: String) {
        stopDownload(msCode, lexikonId)
    }

    /**
     * Sends a single extra by lexikon_id, unlike downloadExtras, which sends a list. The adapter
     * is updated before the service is asked to start.
     */
    private fun downloadExtra(msCode: String, extra: Extra) {
        extrasAdapter?.downloadNext(extra)

        val downloadIntent = Intent(activity, DownloadService::class.java)
        downloadIntent.putExtra("ms_code", msCode)
        downloadIntent.putExtra("lexikon_id", extra.lexikonId)
        activity?.startService(downloadIntent)
    }

    /**
     * The spinner and the switch are disabled so the list cannot be reloaded while a selection is
     * held; onDestroyActionMode enables them again.
     */
    private fun initActionMode() {
        actionModeEnabled = true
        binding?.downloadedOnlySwitch?.isEnabled = false
        binding?.spinner2?.isEnabled = false
        listener?.actionModeEnabled(true)
        actionMode = requireActivity().startActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                val inflater = activity!!.menuInflater
                inflater.inflate(R.menu.extras_context, menu)
                return true
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.delete -> {
                        displayConfirmationDialog()
                        // Returning false keeps the mode open; the dialog's confirm action
                        // finishes it.
                        return false
                    }
                    R.id.select_all -> {
                        extrasAdapter?.selectAll()
                        // If selectAll leaves nothing selected, for example because no row is
                        // downloaded, the mode ends at once.
                        if (extrasAdapter!!.getSelectedExtras().isEmpty()) {
                            actionMode?.finish()
                        }
                        return true
                    }
                }
                return false
            }

            // Runs both for finish() and for a user dismissal, so every flag, control and host
            // notification is reset here.
            override fun onDestroyActionMode(mode: ActionMode) {
                extrasAdapter?.clearSelections()
                actionModeEnabled = false
                binding?.downloadedOnlySwitch?.isEnabled = true
                binding?.spinner2?.isEnabled = true
                actionMode = null
                listener?.actionModeEnabled(false)
            }

            // Returning false means the menu is left as it is.
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }
        })
    }

    private fun displayConfirmationDialog() {
        // The selected extras are read and passed to deleteExtras before deleteItems runs, and the
        // action mode is closed last.
        val dialog = DialogUtils.getCancelableDialog(
                activity, Language.getLocalizedString("extras.delete.extras.confirm"), Language.getLocalizedString("feedback.dialog.delete"),
                DialogInterface.OnClickListener { _, _ ->
                    deleteExtras(extrasAdapter!!.getSelectedExtras())
                    extrasAdapter?.deleteItems()
                    actionMode?.finish()
                    actionMode = null

                },
                Language.getLocalizedString("globals.cancel"), null)

        dialog.show()
    }

    /**
     * Returns a single-item Observable of rows for one raw type and switch state. It needs a
     * logged-in user to produce any rows.
     */
    fun changeFilter(type: String?, downloadedOnly: Boolean): Observable<List<ExtraListItem>> {
        val rooted = RootUtils.isDeviceRooted()
        // Emits the cached book, or the INVALID_DATA sentinel when there is none. The filter and
        // first() then pick the first real book, and they give the sentinel only when neither
        // source has one.
        return Single.fromCallable<MbBookWithLicenseAndDownloadData> {
            if (book == null)
                MbBookWithLicenseAndDownloadData.INVALID_DATA
            else {
                Timber.d("book from cache")
                book
            }
        }
            .concatWith(getBookUseCase(msCode)) // load the book from disk when there is no cached one
            .filter { data -> data !== MbBookWithLicenseAndDownloadData.INVALID_DATA }
            .first(MbBookWithLicenseAndDownloadData.INVALID_DATA)
            .doOnSuccess { data -> book = data }
            .flatMap({ data ->
                val tmpExtras = MbBookExtras()
                tmpExtras.book = data
                tmpExtras.type = type
                // Requires a non-null type. Downloaded extras of that type are keyed by lexikonId
                // for the lookups below.
                val downloadedExtras = extrasRepository.getDownloadedExtras(msCode, type!!).associateBy { it!!.lexikonId }
                val extras = localBooksRepository.getExtras(type)
                val indexesToRemove: MutableList<Extra> = mutableListOf()

                // Links are never listed. Games, quizzes and tools with no remotePath are always
                // listed as downloaded. Those with a remotePath are listed as downloaded when the
                // device is rooted or their id is in downloadedExtras. All other extras are listed
                // when the switch is off or when the extra itself is downloaded.
                extras
                    .filter { it.type != "link" }
                    .forEach { extra ->
                        when (extra.type) {
                            "game", "quiz", "tool" -> {
                                if (extra.remotePath.isNotEmpty() && extra.type != "weblink") {
                                    // On rooted devices these count as downloaded even without a
                                    // local file, which matches playExtra sending rooted devices
                                    // to online play.
                                    if (rooted || downloadedExtras.containsKey(extra.lexikonId)) {
                                        indexesToRemove.add(Extra.Builder(extra).downloaded(true).build()) // mark them downloaded
                                    } else if (!downloadedOnly ||
                                               extra.isDownloaded // add them to list, only if not filtering
                                    ) {
                                        indexesToRemove.add(extra)
                                    }

                                } else {
                                    indexesToRemove.add(Extra.Builder(extra).downloaded(true).build()) // mark them downloaded
                                }
                            }
                            else -> if (!downloadedOnly ||
                                        extra.isDownloaded // add them to list, only if not filtering
                            ) {
                                indexesToRemove.add(extra)
                            }
                        }
                    }
                // The collected list, named indexesToRemove, is the set of extras that will be
                // displayed.
                tmpExtras.extras = indexesToRemove
                Single.just(tmpExtras)
            })
            .map({ mbBookExtras ->
                val currentUser = loginRepository.currentUser
                if (currentUser == null) { // not logged in
                    // Without a user the result is an empty list, which the subscriber in
                    // createSpinner shows as the empty-list message.
                    return@map listOf<ExtraListItem>()
                }
                // get user properties
                val hasAllAccess = currentUser.component11()
                val isLicensed = mbBookExtras.book!!.isLicensed()

                val displayableExtras = mbBookExtras.extras
                    .map { extra ->
                        val isAvailable = hasAllAccess ||
                                          mbBookExtras.book!!.isPromo() ||
                                          isLicensed ||
                                          extraOnDemoPage(extra.page, mbBookExtras.book!!.demoPages())
                        // Extras without a lexikonId are never shown as downloading.
                        val isDownloading =
                            extra.lexikonId?.let { extraManager.isExtraDownloading(it) } ?: false
                        // Tools get an icon path of the form toolImagesPath/<subtype>.png, for
                        // example ".../ruler.png" for subtype "ruler". Other types get an empty
                        // string.
                        val subtype =
                            if (extra.type == "tool") File(fileManager.getToolImagesPath(), "${extra.subtype}.png").path
                            else ""
                        return@map ExtraListItem(
                                extra, isAvailable, subtype, isDownloading, extra.lexikonId != null
                        )
                    }
                return@map displayableExtras
            })
            .toObservable()
    }

    private fun extraOnDemoPage(page: Int, demoPages: String?): Boolean {
        // Extra pages are 1-based like the book's demo page list, not 0-based page indexes.
        val list = DocumentHelper.getDemoPagesIntList(demoPages)
        // Only an exact page match counts; there is no range check.
        return list.contains(page)
    }

    /**
     * Read from loginRepository on each access, so it always reflects the current session.
     */
    val sessionId: String
        get() =  loginRepository.phpSessionId

    fun openExtra(downloadedExtra: Extra) {
        // Loads the book again on every call; an extra that is not downloaded is silently not
        // played.
        val disposable = getBookUseCase(msCode)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                    { data ->
                        if (downloadedExtra.isDownloaded) {
                            playExtra(data, downloadedExtra)
                        }
                    },
                    { e -> Timber.e(e) }
            )
        subscriptions.add(disposable)
    }

    val isPackageVersionSupported: Boolean
        get() {
            // The book's downloaded package version is used when bookInfo is null or below 3; that
            // path requires book to be loaded.
            if (bookInfo != null) {
                if (bookInfo.packageVersion >= 3) {
                    return true
                }
            }
            return book!!.downloadedPackageVersion() >= 3
        }

    fun stopDownload(msCode: String?, lexikonId: String?) {
        eventBus.post(DownloadAction.STOP_EXTRA_DOWNLOAD(msCode, lexikonId))
    }

    /**
     * Requires a loaded book; both an update and a package version of 3 or more are needed.
     */
    val isUpdateAvailable: Boolean
        get() = book!!.hasUpdate() && book!!.packageVersion() >= 3


    /**
     * Builds the id list on the io scheduler and starts one DownloadService request only when the
     * list is non-empty. For example, a link, a downloaded video "7", a new video "8" and a
     * weblink give ["8"].
     */
    fun downloadAllExtras(){
        subscriptions.add(Single.fromCallable<List<String>> {
            // The "all" type gives the ids of downloaded extras across every type for this book.
            val extrasHashSet = extrasRepository
                .getDownloadedExtras(msCode, "all")
                .associateBy { it!!.lexikonId!! }
            val extras = localBooksRepository.getExtras()

            val extrasToDownload: MutableList<String> = ArrayList()
            for (extra in extras) {
                if ("link" == extra.type) {
                    continue
                }

                // 3D extras are queued only when the downloaded package version is at least 3, and
                // they are added without checking whether they were already downloaded.
                if ("3d" == extra.type) {
                    if (book!!.downloadedPackageVersion() >= 3) {
                        extrasToDownload.add(extra.lexikonId!!)
                    }
                    continue
                }

                // Games, tools and quizzes with no remotePath are skipped.
                if (("game" == extra.type || "tool" == extra.type || "quiz" == extra.type)
                        && extra.remotePath.isEmpty()) {
                    continue
                }

                if ("weblink" == extra.type) {
                    continue
                }

                // Extras with a null id, or already in the downloaded set, are skipped.
                if (extra.lexikonId != null && !extrasHashSet.containsKey(extra.lexikonId)) {
                    extrasToDownload.add(extra.lexikonId!!)
                }
            }
            return@fromCallable extrasToDownload
        }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                    { extrasToDownload ->
                        Timber.d("nmb of downloadable extras: %d", extrasToDownload.size)
                        if (extrasToDownload.isNotEmpty()) {
                            downloadExtras(extrasToDownload)
                        }
                    },
                    { e -> Timber.e(e) }
            ))
    }

    /**
     * Asks, through the event bus, to stop every extra download for this publication.
     */
    fun stopExtrasDownload(msCode: String?) {
        eventBus.post(DownloadAction.STOP_PUBLICATION_ALL_EXTRAS_DOWNLOAD(msCode))
    }

    /**
     * The count from extraManager chooses the message. Any count of 1 or less uses the singular
     * text, and a count of 3 formats the plural text with 3. The message is shown only if the view
     * still exists.
     */
    fun deleteExtras(bookId: String?) {
        subscriptions.add(
                extraManager.deleteAllExtras(bookId)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(
                            { i ->
                                Timber.d("nmb of extras deleted: %d", i)
                                var message = Language.getLocalizedString("extras.extra.deleted")
                                if (i > 1) {
                                    message = String.format(Locale.ENGLISH, Language.getLocalizedString("extras.x.extras.deleted"), i)
                                }
                                view?.let { displayTemporaryMessage(message) }
                            },
                            { e -> Timber.e(e) }
                    )
        )
    }

    /**
     * Does nothing for an empty selection. The message is built before deletion from the selection
     * size, and rows are removed by lexikonId and title only when the use case reports success.
     */
    override fun deleteExtras(selectedExtras: MutableList<Extra>) {
        if(selectedExtras.isEmpty()) return

        var message = Language.getLocalizedString("extras.extra.deleted")
        if (selectedExtras.size > 1) {
            message = String.format(Locale.ENGLISH, Language.getLocalizedString("extras.x.extras.deleted"), selectedExtras.size)
        }
        val disposable = deleteExtrasUseCase.getDeleteExtrasSingle(selectedExtras)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                        { deleted ->
                            if (deleted) {
                                displayTemporaryMessage(message)
                                for (extra in selectedExtras) { // delete downloaded extras from the list
                                    if (extrasAdapter != null) {
                                        extrasAdapter?.removeItem(extra.lexikonId!!, extra.title)
                                    }
                                }
                            }
                        },
                        { e -> Timber.e(e) }
                )

        subscriptions.add(disposable)
    }

    companion object {
        /**
         * The code is stored in the arguments bundle, which Android keeps when the fragment is
         * re-created.
         */
        fun newInstance(msCode: String): ExtraListFragment {
            val fragment = ExtraListFragment()
            val args = Bundle()
            args.putString(UniversalFragment.ARG_MS_CODE, msCode)
            fragment.arguments = args
            return fragment
        }
    }
}
