/*
 * Shared base for the app's screens. It injects dependencies, sends logged-out users to the login
 * screen, keeps the screen on, and links every screen to a classwork connection. onStart rebuilds
 * the disposable set, opens finished downloads and calls checkClasswork. If server info is stored,
 * checkClasswork starts a 10-second auto-connect loop that asks ClassworkService to join. onResume
 * subscribes to network changes and to classwork events from RxEventBus, and sends each event type
 * to a handler method; onPause and onStop dispose these subscriptions. Most handlers are empty
 * here, so each screen overrides only the ones it supports. Calls that use disposables are valid
 * only between onStart and onStop.
 */
package eu.weldador.mozabook.ui

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.unity3d.player.UnityStarterActivity
import dagger.Lazy
import dagger.android.AndroidInjection
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.UserRepository
import eu.weldador.mozabook.data.classwork.ClassworkExtra
import eu.weldador.mozabook.data.classwork.ClassworkImage
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences
import eu.weldador.mozabook.data.extraparams.Extra3DParams
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.database.MozaBookDao
import eu.weldador.mozabook.domain.login.AutoLoginUseCase
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.NetworkConnectivityPublisher
import eu.weldador.mozabook.net.states.ClassworkConnectionState
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.rxbus.ClassworkData
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.ClassworkEvent
import eu.weldador.mozabook.rxbus.events.ProgressEvent
import eu.weldador.mozabook.services.classwork.ClassworkHelper
import eu.weldador.mozabook.services.classwork.ClassworkService
import eu.weldador.mozabook.services.classwork.DisconnectReason
import eu.weldador.mozabook.services.classwork.Extra3DParamsParser
import eu.weldador.mozabook.services.classwork.IClassworkServiceClient
import eu.weldador.mozabook.services.classwork.ServerInfo
import eu.weldador.mozabook.services.classwork.models.LogItem
import eu.weldador.mozabook.ui.account.AccountActivity
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity
import eu.weldador.mozabook.ui.extraplayers.ExtraPlayer
import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity
import eu.weldador.mozabook.ui.extraplayers.video.VideoPlayerActivity
import eu.weldador.mozabook.ui.feedback.FeedbackActivity
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.ui.pdfviewer.PdfViewerActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.qr.QrReaderActivity
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.ui.toolplayer.ToolActivity
import eu.weldador.mozabook.ui.toolplayer.ToolParams
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.BackgroundChecker
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.NotificationUtils
import eu.weldador.mozabook.utils.OnClearFromRecentService
import eu.weldador.mozabook.utils.analytics.MbAnalytics
import eu.weldador.mozabook.utils.extensions.getReadableOrientation
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory
import eu.weldador.mozabook.utils.immersive.SystemUiHelper
import eu.weldador.mozabook.utils.log.EventLogger
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider
import eu.weldador.mozabook.webserver.EmbeddedServer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Subclasses must supply getScreenName. The IClassworkServiceClient callbacks are either empty
 * defaults here or shared behaviour: opening extras, alerts, screenshots and the disconnect
 * notification.
 */
abstract class BaseActivity : AppCompatActivity(), IClassworkServiceClient {

    /**
     * Lazy defers creating the repository until its first get() call.
     */
    @Inject
    lateinit var licensesRepository: Lazy<LicensesRepository>

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var eventBus: RxEventBus

    /**
     * Every use goes through get(). The auto-connect stream reads connection flags from it on each
     * tick.
     */
    @Inject
    lateinit var classworkHelper: Lazy<ClassworkHelper>

    @Inject
    lateinit var mozaBookDao: MozaBookDao

    @Inject
    lateinit var api: MozaWebApi

    @Inject
    lateinit var connectivityPublisher: NetworkConnectivityPublisher

    /**
     * Session id that onOpen3dExtra passes to the 3D content inside Extra3DParams.
     */
    @Inject
    @Named("mb_session_id")
    lateinit var mbSessionId: String

    @Inject
    lateinit var phpSessionRemoteDataSource: PhpSessionRemoteDataSource

    @Inject
    lateinit var schedulerProvider: MbSchedulerProvider

    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var mozaBookLogger: MozaBookLogger

    @Inject
    lateinit var extrasDao: ExtrasDao

    @Inject
    lateinit var apiHelper: ApiHelper

    @Inject
    lateinit var analyticsUtil: MbAnalytics

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var extraPlayerFactory: ExtraPlayerFactory

    @Inject
    lateinit var autoLoginUseCase: AutoLoginUseCase

    /**
     * Holds connectedPreference and the stored server info. checkClasswork, the auto-connect
     * stream and getClassworkServerInfo all read these.
     */
    @Inject
    lateinit var lazyClassworkServerPreferences: Lazy<ClassworkServerPreferences>

    /**
     * Stays null until enableImmersiveMode creates it.
     */
    private var systemUiHelper : SystemUiHelper? = null

    /**
     * Set in onResume by listenToClassworkEvents and disposed in onPause, so classwork events
     * reach only a resumed screen.
     */
    private var classworkDisposable : Disposable? = null

    /**
     * Network subscription with the same resume-to-pause lifetime as classworkDisposable.
     */
    private var networkDisposable : Disposable? = null

    /**
     * Null or disposed means no auto-connect loop is running. checkClasswork and
     * onServerDisconnected subscribe only in those two cases, so they never start a second loop
     * while one is live.
     */
    private var autoConnectDisposable: Disposable? = null

    /**
     * Cold stream, so each subscription gets its own timer, and the first tick comes 10 s after
     * subscribing. takeWhile completes the stream as soon as a tick sees a live connection. filter
     * skips ticks while a connection attempt is in progress. Example: with ticks at 10, 20 and 30
     * s and a connection made at 25 s, the 30 s tick completes the stream.
     */
    private val autoConnectObservable: Observable<ClassworkConnectionState> = Observable
            .interval(10, TimeUnit.SECONDS)
            .takeWhile { !classworkHelper.get().isConnectedToClasswork  }
            .filter { !classworkHelper.get().isConnectedToClasswork && classworkHelper.get().isNotConnectingToClasswork() }
            .flatMap {
                Timber.d("try to connect classwork")
                // CONNECTING is emitted only when the connected preference is set and internet is
                // available; every other case gives an ERROR state. The subscriber in
                // subscribeToAutoConnectObservable acts only on connecting states and ignores
                // ERROR.
                if (lazyClassworkServerPreferences.get().connectedPreference.get()) {
                    if (!NetworkConnectivity().isInternetAvailable(this)) {
                        Observable.just(ClassworkConnectionState.ERROR("network not available"))
                    }
                    else {
                       Observable.just(ClassworkConnectionState.CONNECTING())
                    }
                }
                else {
                    Observable.just(ClassworkConnectionState.ERROR("server info not available"))
                }
            }

    /**
     * Nullable because onStop clears it and sets it to null, and onStart creates a new one. Code
     * that uses it with !! must run between onStart and onStop.
     */
    protected var disposables: CompositeDisposable? = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every activity except AccountActivity is injected here. Injection happens before
        // super.onCreate, so loginRepository is ready for the login check below.
        if (!(this is AccountActivity)) {
            AndroidInjection.inject(this)
        }
        super.onCreate(savedInstanceState)
        // Screens that must work without a session (splash, device licence, feedback, QR reader)
        // skip the check. Any other screen opened while logged out starts LoginActivity and
        // finishes itself.
        if (!loginRepository.isLoggedIn() && !(this is SplashActivity)
                && !(this is DeviceLicenceActivity) && !(this is FeedbackActivity)
                && !(this is QrReaderActivity)
        ) {
            startActivity(LoginActivity.getStartIntent(this))
            finish()
        }
    }

    /**
     * Only the layout-id overload is overridden. Screens that set a View directly do not get the
     * keep-screen-on flag from here.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        Timber.i("%s:%s; orientation:%s", "start_activity", javaClass.simpleName, getReadableOrientation())
        // A previous onStop set disposables to null, so a restart needs a new set before anything
        // is added.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        // Runs before the subscriptions below. The default sends the screen name to analytics.
        onInitEnd()
        // Each finished download that carries an intent is opened from whichever started screen
        // receives it. ToolActivity and DownloadedExtrasActivity skip this.
        disposables!!.add(eventBus.filteredObservable(ProgressEvent::class.java)
                .filter { it is ProgressEvent.Downloaded }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { event ->
                    val (_, intent) = event as ProgressEvent.Downloaded
                    if (intent != null && this !is ToolActivity && this !is DownloadedExtrasActivity) {
                        startActivity(intent)
                    }
                })

        // The splash screen and logged-out users never start the auto-connect check.
        if (this !is SplashActivity && loginRepository.isLoggedIn()) {
            checkClasswork()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the close-extra-player flag if it is set, on every screen except splash and extra
        // players, and only for logged-in users.
        if (this !is SplashActivity && this !is ExtraPlayerActivity) {
            if (loginRepository.isLoggedIn()) {
                if (classworkHelper.get().shouldCloseClassworkExtraPlayer()) {
                    classworkHelper.get().setShouldCloseClassworkExtraPlayer(false)
                }
            }
        }
        // Subscribed on each resume and disposed on each pause. Each true emission while logged in
        // runs checkClasswork again, which may restart the auto-connect loop after network loss.
        networkDisposable = connectivityPublisher.source
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({ connected->
                        onNetworkStatusChanged(connected)

                        if (connected) {
                            if (loginRepository.isLoggedIn()) {
                                checkClasswork()
                            }
                        }
                    },
                        { error ->
                           Timber.e(error)
                    })

        // Classwork events are handled only between onResume and onPause.
        listenToClassworkEvents()
    }

    override fun onPause() {
        super.onPause()
        if (networkDisposable != null) {
            if (!networkDisposable!!.isDisposed) {
                networkDisposable!!.dispose()
            }
        }
        stopClassworkEventListening()
    }

    override fun onStop() {
        super.onStop()
        Timber.i("%s: %s; orientation: %s", "stop_activity", javaClass.simpleName, getReadableOrientation())
        // onStart always sets disposables, so it is non-null here. clear() disposes the download
        // and checkClasswork subscriptions. Setting it to null makes the next onStart build a
        // fresh set.
        disposables!!.clear()
        disposables = null

        // Stops the auto-connect loop while the screen is not visible. The field is set to null
        // only when the loop was still live.
        if (autoConnectDisposable != null) {
            if (!autoConnectDisposable!!.isDisposed) {
                autoConnectDisposable!!.dispose()
                autoConnectDisposable = null
            }
        }

        // BackgroundChecker decides whether the whole app, not just this screen, is now hidden.
        // Only then is state saved through OnClearFromRecentService.
        if (BackgroundChecker().isAppInBackground()) {
            // The application went to the background: save state to preferences

            val onClearFromRecentService = OnClearFromRecentService()
            onClearFromRecentService.saveFromPreferences(this)

            println("App is now in background state!(STOP)")
            println("-------------Data has been saved-------------")
        } else {
            println("App is now in foreground state!(STOP)")
        }
    }

    // Application context as ContextProvider
    protected val contextProvider: ContextProvider get() {
        // Requires the application class to implement ContextProvider; otherwise the cast throws
        // ClassCastException.
        return this.applicationContext as ContextProvider
    }

    /**
     * Subclasses may override this. In the default, getScreenName must return non-null on every
     * screen except splash, or the !! throws.
     */
    protected open fun onInitEnd() {
        if (this !is SplashActivity) {
            analyticsUtil.sendScreenName(this, getScreenName()!!)
        }
    }

    /**
     * Default no-op for the DISPLAY_SNACK_BAR event; screens that can show a snackbar override it.
     */
    protected open fun displaySnackBar(message: String?) {}

    /**
     * Reads stored server info on the io scheduler. RxJava 2 Single cannot emit null, so a missing
     * value becomes the INVALID_SERVER_INFO marker. With real info, it starts the auto-connect
     * loop only if none is live.
     */
    private fun checkClasswork() {
        disposables!!.add(Single.fromCallable {
            val serverInfo = lazyClassworkServerPreferences.get().getServerInfo()
            if (serverInfo != null) {
                serverInfo
            } else ServerInfo.INVALID_SERVER_INFO
        }.observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    // No stored server means there is nothing to reconnect to, so no loop is
                    // started.
                    if (it == ServerInfo.INVALID_SERVER_INFO) {
                        //do nothing
                    }
                    else {
                        if (autoConnectDisposable != null) {
                            if (autoConnectDisposable!!.isDisposed) {
                                autoConnectDisposable = subscribeToAutoConnectObservable()
                            }
                        }
                        else {
                            autoConnectDisposable = subscribeToAutoConnectObservable()
                        }
                    } },
                        { error -> Timber.e(error) }))
    }

    /**
     * One subscription sends each event type to its handler on the UI thread. An exception in the
     * handler ends this subscription, whether it comes from the unsupported-type branch, a !! on a
     * missing field or a message event without a message. The error consumer then logs it, and no
     * more events arrive until the next onResume.
     */
    private fun listenToClassworkEvents() {
        classworkDisposable =
                eventBus.classworkEventObservable()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ event ->
                            Timber.d("classwork event")
                            when (event.eventType) {
                                            ClassworkEvent.TYPE_SERVER_FOUND -> {
                                                // A found server is reported only when both the
                                                // address and the server info are present; otherwise
                                                // the event is dropped.
                                                if (event?.socketAddress != null && event?.serverInfo != null) {
                                                    onFoundServer(
                                                        event.socketAddress!!,
                                                        event.serverInfo!!
                                                    )
                                                }
                                            }
                                            ClassworkEvent.TYPE_AVATAR_RECEIVED ->
                                                onAvatarPictureReceived(
                                                    event.socketAddress!!,
                                                    event.avatar!!,
                                                    event.serverId
                                                )
                                            ClassworkEvent.TYPE_CONNECTED_TO_CLASSWORK -> {
                                                // A connected event without server info is handled
                                                // as a server removal, not a connection.
                                                if (event.serverInfo != null) onServerConnected(
                                                    event.isConnectedToClasswork,
                                                    event.isAutoConnect,
                                                    event.serverInfo!!
                                                ) else onServerRemoved()
                                            }
                                            // A disconnect event without a reason is ignored, so
                                            // no notification and no reconnect loop follow.
                                            ClassworkEvent.TYPE_DISCONNECTED -> event.reason?.let {
                                                onServerDisconnected(it)
                                            }
                                            ClassworkEvent.OPEN_EXTRA -> if (event.classworkExtra != null) {
                                                openExtra(event.classworkExtra!!)
                                            }
                                            ClassworkEvent.CLOSE_EXTRA -> onCloseExtra(event.classworkExtraId!!)
                                            ClassworkEvent.GOTO_PAGE -> onGoToPage(event.docCode!!, event.pageId!!)
                                            ClassworkEvent.DISPLAY_MESSAGE -> {
                                                // The message is destructured into title and text. A
                                                // DISPLAY_MESSAGE event without a message throws and
                                                // ends the subscription.
                                                val (title, message) = event.message
                                                    ?: throw IllegalArgumentException(
                                                        "invalid message event"
                                                    )
                                                displayAlertDialog(title, message)
                                            }
                                            ClassworkEvent.REQUEST_SCREENSHOT -> onRequestScreenshot()
                                            ClassworkEvent.SHOW_TEST_RESULT -> onShowTestResult(event.classworkExtraId!!)
                                            ClassworkEvent.REQUEST_SOLUTION -> onRequestSolution(event.classworkExtraId!!, event.isEditDisabled)
                                            ClassworkEvent.CLOSE_ALL_EXTRAS -> onCloseAllExtra()
                                            ClassworkEvent.CLOSE_PUBLICATION -> closePublication(event.docCode!!)
                                            ClassworkEvent.TYPE_SERVER_REMOVED -> onServerRemoved()
                                            ClassworkEvent.DISPLAY_SNACK_BAR -> displaySnackBar(event.message!!.message)
                                            ClassworkEvent.REQUEST_IMAGE_MARKUP -> onRequestImageWithMarkup(
                                                event.classworkExtraId!!
                                            )
                                            else -> throw IllegalArgumentException("Event type not supported")
                                        }
                        },
                                    { error -> Timber.e(error)
                        })
    }

    /**
     * Analytics name for this screen, sent from onInitEnd. It must be non-null on every screen
     * except splash.
     */
    protected abstract fun getScreenName(): String?

    protected fun stopClassworkEventListening() {
        if (classworkDisposable != null) {
            if (!classworkDisposable!!.isDisposed) {
                classworkDisposable!!.dispose()
                classworkDisposable = null
            }
        }
    }

    override fun onFoundServer(socketAddress: InetSocketAddress?, serverInfo: ServerInfo?) {}

    override fun onAvatarPictureReceived(socketAddress: InetSocketAddress?, avatarBitmap: Bitmap?, serverId: Int) {}

    /**
     * Overrides should call super to keep the network-status log entry.
     */
    protected open fun onNetworkStatusChanged(connectedToNetwork: Boolean) {
        Timber.d("connected to network: %b", connectedToNetwork)
        mozaBookLogger.log("network_status_changed",
                "connected_to_network", connectedToNetwork.toString())
    }

    override fun onServerConnected(connected: Boolean, autoConnect: Boolean, serverInfo: ServerInfo) {}

    /**
     * Only ServerClosed, PingFailed, PingFailedFromTeacher and Undefined get a message. Any other
     * reason, a null reason or a missing localized string returns early, with no reconnect and no
     * notification. Example: PingFailed gives the ping-failed text, restarts the auto-connect loop
     * if none is live, and posts a notification that opens DocumentSelectorActivity.
     */
    override fun onServerDisconnected(reason: DisconnectReason?) {
        val lostConnect = when (reason) {
            DisconnectReason.ServerClosed -> Language.getLocalizedString("classwork.connection.lost.server.closed")
            DisconnectReason.PingFailed, DisconnectReason.PingFailedFromTeacher, DisconnectReason.Undefined -> Language.getLocalizedString("classwork.connection.lost.ping.failed")
            else -> return
        } ?: return

        // Restarts auto-connect so the device tries to rejoin after losing the connection.
        if (autoConnectDisposable != null) {
            if (autoConnectDisposable!!.isDisposed) {
                autoConnectDisposable = subscribeToAutoConnectObservable()
            }
        }
        else {
            autoConnectDisposable = subscribeToAutoConnectObservable()
        }

        val newIntent = DocumentSelectorActivity.starterFromClassworkNotification(this)

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code 0.
        // FLAG_IMMUTABLE satisfies the mutability flag that newer Android versions require.
        val contentIntent: PendingIntent = PendingIntent.getActivity(applicationContext, 0,
        newIntent, PendingIntent.FLAG_IMMUTABLE
                or PendingIntent.FLAG_CANCEL_CURRENT)

        val channelId = NotificationUtils.createNotificationChannel(this, 1)
        val notification = NotificationCompat.Builder(this, channelId)
        notification.setContentTitle(Language.getLocalizedString("classwork.connection.lost.title"))
        notification.setContentText(lostConnect)
        notification.setTicker(lostConnect)
        notification.setSmallIcon(R.drawable.noti)
        notification.setContentIntent(contentIntent)

        val systemManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id makes each new disconnect notification replace the previous one instead of
        // stacking.
        systemManager.notify(ClassworkNotificationId, notification.build())
    }

    /**
     * Routes a received extra to its handler by type. A type not listed falls through the when and
     * is ignored.
     */
    private fun openExtra(classworkExtra: ClassworkExtra) {
        when (classworkExtra.type) {
            ClassworkExtra.TYPE_IMAGE ->  Activities.Image.startImageViewerFromClasswork(this, classworkExtra)
            // The four branches below reduce to one rule: the argument path is path, or "" when
            // path is null or empty, and the params are additionalParams, or an empty HashMap when
            // they are null or empty. Example: path "" with params {a=1} calls onOpenToolExtra
            // with "" and {a=1}. title and subType must be non-null, or !! throws.
            ClassworkExtra.TYPE_TOOL,
            ClassworkExtra.TYPE_GAME ->{
                val path = classworkExtra.path
                if (path.isNullOrEmpty()) {
                    val additionalParams = classworkExtra.additionalParams
                    if (additionalParams.isNullOrEmpty()) {
                        onOpenToolExtra(classworkExtra.classworkId,
                                classworkExtra.title!!,
                                classworkExtra.subType!!,
                                "",
                                HashMap())
                    }
                    else {
                        onOpenToolExtra(classworkExtra.classworkId,
                                classworkExtra.title!!,
                                classworkExtra.subType!!,
                                "",
                                additionalParams)
                    }
                }
                else {
                    val additionalParams = classworkExtra.additionalParams

                    if (!additionalParams.isNullOrEmpty()) {
                        onOpenToolExtra(classworkExtra.classworkId,
                                classworkExtra.title!!,
                                classworkExtra.subType!!,
                                path,
                                additionalParams)
                    } else {
                        onOpenToolExtra(classworkExtra.classworkId,
                                classworkExtra.title!!,
                                classworkExtra.subType!!,
                                path,
                                HashMap())
                    }
                }
            }
            // Video and sound share onOpenMediaExtra; only the final isAudio flag differs.
            ClassworkExtra.TYPE_VIDEO -> onOpenMediaExtra(classworkExtra.classworkId,
                    classworkExtra.lexikonId, classworkExtra.title!!, classworkExtra.path, false)
            ClassworkExtra.TYPE_3D -> onOpen3dExtra(classworkExtra.classworkId,
                    classworkExtra.lexikonId!!, classworkExtra.extra3DParams)
            ClassworkExtra.TYPE_SOUND -> onOpenMediaExtra(classworkExtra.classworkId,
                    classworkExtra.lexikonId, classworkExtra.title!!, classworkExtra.path, true)
            // Web links and micro curricula both open in the web view using argumentUrl, which
            // must be non-null.
            ClassworkExtra.TYPE_WEBLINK,
            ClassworkExtra.TYPE_MICRO_CURRICULUM -> onOpenWebView(classworkExtra.classworkId,
                    classworkExtra.argumentUrl!!)
            ClassworkExtra.TYPE_PDF -> onOpenPdf(classworkExtra.classworkId,
                    classworkExtra.title!!, classworkExtra.path!!)
        }
    }
    override fun onCloseExtra(id: String?) {}

    /**
     * Opens the image player, then records analytics and a log entry with the title.
     */
    override fun onOpenImageExtra(id: String?, title: String?, filePath: String?) {
        ExtraPlayer.playImage(this, id, title, filePath)
        analyticsUtil.sendEvent("classwork_image_open", Pair.create<String, String>("title", title))
        mozaBookLogger.log("receive_image", "title", title)
    }

    /**
     * The "kepgaleria" tool type opens an image gallery from the temp directory and ignores
     * argumentPath and additionalParams. Any other type builds ToolParams with the current
     * language. There, toolType and the current language must be non-null, or !! throws.
     */
    override fun onOpenToolExtra(id: String, title: String, toolType: String?, argumentPath: String, additionalParams: Map<String, String>?) {
        val currentLanguage = Language.getInstance()?.currentLanguage
        if (toolType == "kepgaleria") {
            val picturesPath = fileManager.getTempDirectory().path
            ExtraPlayer.playImageGallery(this, id, picturesPath)
        } else {
            val toolParams = ToolParams(id, toolType!!, title, argumentPath, currentLanguage!!, additionalParams, false)
            ExtraPlayer.playOfflineTool(this, toolParams)
        }
        analyticsUtil.sendEvent("classwork_tool_open", Pair.create<String, String>("title", title))
        // Capacity 3 matches the three keys put below.
        val info = ArrayMap<String, String>(3)
        info["id"] = id
        info["title"] = title
        info["tool_type"] = toolType
        mozaBookLogger.log("open_tool_from_classwork", "title", title)
        mozaBookLogger.logInfo("tool", info)
    }

    /**
     * Audio builds its MediaPlayerActivity intent directly; video gets its intent from
     * VideoPlayerActivity.classworkIntent. In both cases the info map gets an action key naming
     * the media kind.
     */
    override fun onOpenMediaExtra(id: String?, lexikonId: String?, title: String?, path: String?, isAudio: Boolean) {
        var intent: Intent? = null
        val info = ArrayMap<String, String>()
        if (isAudio) {
            intent = Intent(this, MediaPlayerActivity::class.java)
            intent.putExtra(MediaPlayerActivity.EXTRA_CLASSWORK_ID, id)
            intent.putExtra(MediaPlayerActivity.EXTRA_MEDIA_FROM_CLASSWORK, true)
            intent.putExtra("extra_id", lexikonId)
            intent.putExtra("title", title)
            // The audio player gets a path only when one is given.
            if (path != null) intent.putExtra(MediaPlayerActivity.EXTRA_PATH, path)
            analyticsUtil.sendEvent("classwork_audio_open", Pair.create<String, String>("title", title))
            info["action"] = "open_audio_from_classwork"
        } else {
            // As the service starts it in the background.
            intent = VideoPlayerActivity.classworkIntent(this, id, title, lexikonId, path)
            analyticsUtil.sendEvent("classwork_video_open", Pair.create<String, String>("title", title))
            info["action"] = "open_video_from_classwork"
        }
        startActivity(intent)
        // Title must be non-null. This check runs after the activity has already been started. A
        // sent file has no lexikon id and logs "null", as the service does.
        info["title"] = title!!
        info["lexikon_id"] = lexikonId.toString()
        mozaBookLogger.logInfo("classwork", info)
    }

    /**
     * Looks up the downloaded extra on the calling thread, which is the UI thread when called from
     * the classwork event stream. The extra must exist, or extra!! throws. Without params, the
     * extra is played through ExtraPlayerFactory. With params, UnityStarterActivity is launched.
     */
    override fun onOpen3dExtra(classworkId: String?, lexikonId: String, params: Extra3DParams?) {
        mozaBookLogger.log("open_3d_from_classwork",
                "lexikon_id", lexikonId)
        analyticsUtil.sendEvent("classwork_3D_open", Pair.create<String, String>("lexikon_id", lexikonId))
        val extra = extrasDao.getDownloadedExtra(lexikonId)

        val intent = Intent(this, UnityStarterActivity::class.java)
        if (params == null) {
            extraPlayerFactory.getExtraPlayer(extra!!, Language.getInstance()!!.currentLanguage)
                    ?.playExtra(this, apiHelper.baseUrl, fileManager)
        } else {
            val contentPath = "file://" + fileManager.getExtraFolderPath(lexikonId) + "/" + extra!!.subfolder + "/"
            // Only additionalParams is taken from the received params. The content path, session
            // id and embedded server port are filled in locally.
            val mParams = Extra3DParams(contentPath, mbSessionId, params.additionalParams,
                    EmbeddedServer.PORT)
            val json = Extra3DParamsParser().toJson(mParams)
            Timber.d("json: %s", json)

            // The JSON is Base64 encoded so it can travel in the URI fragment after '#' without
            // breaking the URI.
            val data = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            intent.data = Uri.parse("m3d://mozaik3D////#$data")
            intent.putExtra("classwork_id", classworkId)
            startActivity(intent)
        }
    }

    override fun closePublication(docCode: String?) {}

    /**
     * Subclasses override this to close their extra players; the base only resets the helper's
     * close flag.
     */
    override fun onCloseAllExtra() {
        classworkHelper.get().setShouldCloseClassworkExtraPlayer(false)
    }

    /**
     * The alert is shown as its own activity, on top of whichever screen received the event.
     */
    override fun displayAlertDialog(title: String?, message: String?) {
        startActivity(AlertDialogActivity.getStarterIntent(this, title, message))
    }

    /**
     * The classwork id goes under ExtraPlayerActivity's key, and the URL goes under "home_url".
     */
    override fun onOpenWebView(id: String?, url: String?) {
        analyticsUtil.sendEvent("classwork_webview_open", Pair.create<String, String>("url", url))
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(ExtraPlayerActivity.EXTRA_CLASSWORK_ID, id)
        intent.putExtra("home_url", url)
        startActivity(intent)
    }

    override fun onOpenPdf(id: String?, title: String?, path: String?) {
        PdfViewerActivity.start(this@BaseActivity, path, title, id)
    }

    /**
     * Opens the document selector at the given document and page, then finishes this screen so it
     * is replaced rather than stacked.
     */
    override fun onGoToPage(docCode: String?, pageUuid: String?) {
        val startIntent = Intent(this, DocumentSelectorActivity::class.java)
        startIntent.putExtra("goto_doc", docCode)
        startIntent.putExtra("goto_page", pageUuid)
        startActivity(startIntent)
        finish()

        mozaBookLogger.logAction("go_to_page_from_classwork", "doc_code::%s##page::%s",
                docCode, pageUuid)
    }

    /**
     * Without stored server info it returns silently, because every log entry needs the server id
     * and name. A missing user is logged as a failure. The capture runs on the UI scheduler
     * because it reads the view hierarchy. The callable returns false on each failure path, so the
     * success log runs only after the image has been posted.
     */
    override fun onRequestScreenshot() {
        val serverInfo = getClassworkServerInfo() ?: return
        val currentUser = loginRepository.currentUser
        if (currentUser == null){
            mozaBookLogger.logClassworkEvent(
                    LogItem(serverInfo.id,
                            serverInfo.classWorkName.toString(),
                            "send screenshot failed; current user is null"))

            return
        }

        analyticsUtil.sendEvent("classwork_screenshot_request")
        mozaBookLogger.log("request_screenshot", "screen", javaClass.simpleName)
        disposables!!.add(Single.fromCallable {
            val view = window.decorView.rootView.findViewById<View>(android.R.id.content)
            // Gives the content view an opaque background before capture, so the JPEG, which has
            // no alpha channel, shows the app background colour.
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.background))
            view.isDrawingCacheEnabled = true
            val screenshotBitmap = view.drawingCache
            if (screenshotBitmap == null){
                mozaBookLogger.logClassworkEvent(
                        LogItem(serverInfo.id,
                                serverInfo.classWorkName.toString(),
                                "send screenshot failed; screenshot bitmap is null"))

                return@fromCallable false
            }

            var bytes: ByteArray
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                screenshotBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
                view.isDrawingCacheEnabled = false
                try {
                    byteArrayOutputStream.flush()
                    bytes = byteArrayOutputStream.toByteArray()
                    byteArrayOutputStream.close()
                } catch (ex: IOException) {
                    Timber.e(ex)
                    mozaBookLogger.logClassworkEvent(
                            LogItem(serverInfo.id,
                                    serverInfo.classWorkName.toString(),
                                    ex.message!!))

                    return@fromCallable false
                }
            }

            // The screenshot is labelled with the user's full name. "Sent" here means posted on
            // the event bus, where another component picks it up.
            val name = currentUser.fullName
            val data = ClassworkImage(name, bytes, null)
            eventBus.post(ClassworkData.SEND_SCREENSHOT(data))
            true
        }.subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .subscribe({ sent ->
                    if (!sent) return@subscribe
                    Timber.d("screenshot sent")
                    mozaBookLogger.logClassworkEvent(
                            LogItem(serverInfo.id,
                                    serverInfo.classWorkName.toString(),
                                    "screenshot sent"))

                                    }
                ) {
                    error -> Timber.e(error)
                        mozaBookLogger.logClassworkEvent(
                            LogItem(serverInfo.id,
                                    serverInfo.classWorkName.toString(),
                                    error.message!!))
                })
    }

    /**
     * Default no-ops for image markup, solution, test result and server removal. Screens that
     * support these classwork requests override them.
     */
    override fun onRequestImageWithMarkup(id: String?) {}

    override fun onRequestSolution(id: String?, disableEdit: Boolean) {}

    override fun onShowTestResult(id: String?) {}

    override fun onServerRemoved() {}

    /**
     * Hides the system bars. Whenever they become visible again, the callback hides them after
     * 2000 ms. Calling it again replaces the helper.
     */
    protected fun enableImmersiveMode() {
        systemUiHelper = SystemUiHelper (this, 3, 0) { visible ->
                if (visible) {
                    systemUiHelper!!.delayHide(2000)
                }
            }
        systemUiHelper!!.hide()
    }

    /**
     * Returns the same cold stream, so each outside subscriber runs its own 10-second timer,
     * separate from this screen's loop.
     */
    fun getAutoConnectObservable(): Observable<ClassworkConnectionState> {
        return autoConnectObservable
    }

    /**
     * Only connecting states start ClassworkService with the auto-join command; ERROR states are
     * dropped. The service is started on the application context, so the start does not depend on
     * this activity. The stream completes once a tick sees a live connection.
     */
    private fun subscribeToAutoConnectObservable(): Disposable {
        return autoConnectObservable
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe ({ state ->
                if (state.isConnecting) {
                    val startClassworkService = Intent(this, ClassworkService::class.java)
                    startClassworkService.putExtra("command", ClassworkService.AUTO_JOIN_CLASSWORK)
                    applicationContext.startService(startClassworkService)
                }
            },
                { error->
                    Timber.e(error)
                },
                {
                    Timber.d("onCompleted() called")
                })
    }

    /**
     * The view must be attached to a window, since its window token identifies which input to
     * hide.
     */
    protected fun closeKeyboard(v: View) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    protected fun showKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
    }

    /**
     * Returns null when no server has been stored.
     */
    protected fun getClassworkServerInfo(): ServerInfo? {
        return lazyClassworkServerPreferences.get().getServerInfo()
    }

    /**
     * Creates a new NetworkConnectivity and checks current internet availability on each call.
     */
    fun isConnectedToNetwork(): Boolean {
        return NetworkConnectivity().isInternetAvailable(this)
    }

    companion object {
        /**
         * Shared id for the disconnect notification, so each new disconnect replaces the last one
         * instead of adding another.
         */
        const val ClassworkNotificationId = 987
    }
}
