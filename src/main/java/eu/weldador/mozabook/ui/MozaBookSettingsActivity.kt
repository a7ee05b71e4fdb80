/*
 * Shows a diagnostics and settings screen that reports build, device, network and last-request
 * details, and offers actions for the server endpoint, logs and updates. onCreate fills the view
 * in a fixed order: setupBuildInformation, setupNetworkInformation, setupDeviceInformation,
 * setupRequestsInformation, then wiring of the click handlers. Changing or resetting the endpoint
 * logs out, rewrites the ServerPreferences values, clears cookies and restarts SplashActivity in a
 * fresh task. Log uploads go to WorkManager as uniquely named one-time work, and the last-request
 * timestamps are read from LastRequestsDao on the io scheduler and applied on the ui scheduler.
 */
package eu.weldador.mozabook.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.jakewharton.rxbinding2.widget.RxAdapterView

import eu.weldador.mozabook.ApiEndpoints
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.database.LastRequestsDao
import eu.weldador.mozabook.database.entities.Request
import eu.weldador.mozabook.databinding.MozabookSettingsViewBinding
import eu.weldador.mozabook.domain.logout.LogoutUseCase
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.NetworkUtils
import eu.weldador.mozabook.utils.RootUtils
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.extensions.truncateAt
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import eu.weldador.mozabook.webserver.EmbeddedServer
import eu.weldador.mozabook.workers.RxEventLogUploadWorker
import eu.weldador.mozabook.workers.RxUploadLogWorker

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import kotlin.math.pow
import kotlin.math.sqrt

import timber.log.Timber

class MozaBookSettingsActivity:  AppCompatActivity() {
    lateinit var view: View
    lateinit var binding: MozabookSettingsViewBinding

    @Inject lateinit var logoutUseCase: LogoutUseCase
    @Inject
    @Named("app_uuid_preference")
    lateinit var appUuidPreference: StringPreferenceType
    @Inject lateinit var serverPreferences: ServerPreferences

    @Inject
    @Named("upload_log_time_preference")
    lateinit var uploadLogTimePreference: StringPreferenceType
    @Inject
    @Named("upload_event_log_time_preference")
    lateinit var uploadEventLogTimePreference: StringPreferenceType
    @Inject lateinit var fileManager: FileManager

    @Inject
    lateinit var schedulers: BaseSchedulerProvider

    @Inject
    lateinit var lastRequestsDao: LastRequestsDao
    @Inject
    lateinit var mozaWebApi: MozaWebApi

    /**
     * Holds the last-requests database subscription started in setupRequestsInformation.
     */
    private val disposables = CompositeDisposable()
    companion object {
        // Maps the exact densityDpi constant to its resource qualifier name, e.g. 320 gives
        // "xhdpi", and any value with no case, e.g. 280, is returned as its plain number "280".
        fun getDensityBucket(displayMetrics: DisplayMetrics): String {
            return when (displayMetrics.densityDpi) {
                DisplayMetrics.DENSITY_LOW -> "ldpi"
                DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
                DisplayMetrics.DENSITY_TV -> "tvdpi"
                DisplayMetrics.DENSITY_HIGH -> "hdpi"
                DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
                DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
                DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
                else -> displayMetrics.densityDpi.toString()
            }
        }
    }
    /**
     * Injection runs before super.onCreate and before any setup call, because every setup method
     * reads the injected lateinit fields and would throw if they were still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as ContextProvider).androidInjector().inject(this)

        // This local inflater is the one passed to the view binding.
        val layoutInflater = LayoutInflater.from(this)

        super.onCreate(savedInstanceState)

        // The binding must be assigned before the setup methods run, since each of them writes
        // into its views.
        binding = MozabookSettingsViewBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)

        setupBuildInformation()
        setupNetworkInformation()
        setupDeviceInformation()

        setupRequestsInformation()

        binding.buttonResetEndpoint.setOnClickListener {
            resetEndpointAndRelaunch()
        }

        binding.logUploadDatetime.text = uploadLogTimePreference.get()
        binding.eventLogUploadDatetime.text = uploadEventLogTimePreference.get()

        binding.showClassworkLog.setOnClickListener {
            onShowClassworkLogsClick()
        }

        binding.showErrorLog.setOnClickListener {
            onShowErrorLogsClick()
        }

        binding.showLogFolder.setOnClickListener {
            onShowLogsClick()
        }

        binding.uploadEventLogs.setOnClickListener { uploadEventLogs() }
        binding.uploadLogs.setOnClickListener { uploadLogs() }

        binding.sessionModifyInput.setText(logoutUseCase.loginRepository.phpSessionId.toString())
        binding.updateAvailableBtn.setOnClickListener { displayUpdateAvailableScreen() }
        binding.forceUpdateBtn.setOnClickListener { displayUpdateAvailableAndForceUpdateScreen() }
        binding.crashlyticsTestButton.setOnClickListener {
            Timber.i("MozaBookSettingsActivity Crash gomb megnyomva")
        }
        binding.toolbar.setNavigationOnClickListener { finish() }


        binding.webviewUpdateBtn.setOnClickListener { updateWebView() }
        // Log folder size truncated to two decimals
        binding.logFolderSizes.text = ((fileManager.getLogFolderSizeInMB(fileManager.logFolder)*100).toInt()/100f).toString()

        // The is401 flag of the web API is shown as its string form.
        binding.is401.text = mozaWebApi.is401.toString()
    }

    private fun setupBuildInformation() {
        // Keeps the version up to its second "-" separated part, e.g. "1.2-rc-5" gives "1.2-rc",
        // while a version with no "-" is shown whole.
        val p = "2025.1.48".split("-")
        val pmajor = if (p.size == 1) {
            p[0]
        } else {
            p.subList(0, 2).joinToString("-")
        }
        binding.versionName.text = pmajor
        binding.versionCode.text = "4584"
        binding.gitSha.text = "28401748"
        binding.gitBuildDate.text = "2025-05-29 09:00:57"
    }

    private fun setupNetworkInformation() {
        // Only the part before the first "-" is used, so an id stored as "X-CUSTOM" by
        // setEndpointAndRelaunch(server) is compared as "X".
        val storedServerId = serverPreferences.serverId.get()!!.split("-")[0]
        // An id that matches no entry falls back to the HU endpoint, and that entry's name is what
        // the selection stream below ignores.
        val selectedEndpoint = ApiEndpoints.entries.find { it.serverId == storedServerId } ?: ApiEndpoints.HU
        val serverNameItemAdapter = ArrayAdapter(this, R.layout.simple_spinner_item_white, ApiEndpoints.getNames())
        binding.networkEndpoint.adapter = serverNameItemAdapter

        // Only a stored id of exactly "CUSTOM" enables the free-text endpoint field and its
        // button, and prefills the field with the saved base URL.
        if (storedServerId == "CUSTOM") {
            binding.etCustomEndpoint.isEnabled = true
            binding.etCustomEndpoint.setText(serverPreferences.baseUrl.get())
            binding.buttonCustomEndpoint.isEnabled = true
        } else {
            binding.etCustomEndpoint.isEnabled = false
            binding.etCustomEndpoint.setText("")
            binding.buttonCustomEndpoint.isEnabled = false
        }

        // Matches entries on their first five characters, and because the loop runs to the end,
        // the last matching entry's index wins; with no match the spinner stays at index 0.
        var counter = 0
        var position = 0
        ApiEndpoints.entries.forEach {
            if (it.serverId.substring(0..4) == storedServerId.substring(0..4)) {
                position = counter
            }
            counter++
        }
        binding.networkEndpoint.setSelection(position)

        binding.buttonCustomEndpoint.setOnClickListener {
            var customEndpoint = binding.etCustomEndpoint.text.toString()
            if (!customEndpoint.startsWith("http")) {
                customEndpoint = "https://$customEndpoint"
            }
            setEndpointAndRelaunch("CUSTOM", customEndpoint, customEndpoint)
        }

        // Picking an entry whose name differs from the stored endpoint triggers a relaunch, while
        // emissions for the stored endpoint's name, such as the one caused by setSelection above,
        // are filtered out. Choosing CUSTOM only enables the field and button, and the switch then
        // waits for the button.
        RxAdapterView.itemSelections(binding.networkEndpoint)
            .map { serverNameItemAdapter.getItem(it) as String }
            .filter { it != selectedEndpoint.serverName }
            .subscribe(
                {

                    Timber.d(it)

                    ApiEndpoints.entries.forEach { endpoint ->
                        if (endpoint.serverName == it) {
                            if (endpoint != ApiEndpoints.CUSTOM) {
                                setEndpointAndRelaunch(endpoint)

                                binding.etCustomEndpoint.isEnabled = false
                                binding.buttonCustomEndpoint.isEnabled = false
                            } else {
                                binding.etCustomEndpoint.isEnabled = true
                                binding.buttonCustomEndpoint.isEnabled = true
                            }

                            return@subscribe
                        }
                    }
                    // A name with no matching entry throws inside onNext, so RxJava passes it to
                    // the error lambda, which logs it, and the subscription ends.
                    throw NoSuchElementException("Collection contains no element matching the predicate.")
                },
                { Timber.e(it) }
            )
    }

    /**
     * Logs out, then clears the stored server id and base URL to empty strings before restarting
     * at SplashActivity. The main URL is left as it was.
     */
    private fun resetEndpointAndRelaunch() {
        val oldServerId = serverPreferences.serverId.get().toString()
        logoutUseCase.logout(false, this)

        serverPreferences.serverId.setWithCommit("")
        serverPreferences.baseUrl.setWithCommit("")
        Utils.clearCookies()

        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun setEndpointAndRelaunch(server: ApiEndpoints) {
        setEndpointAndRelaunch("${server.serverId}-CUSTOM", server.url, server.mainUrl)
    }

    /**
     * Shared by the spinner and the custom-endpoint button. The order is logout, then new
     * preferences written with commit, then cookies cleared, so the restarted app reads the new
     * endpoint with no old session.
     */
    private fun setEndpointAndRelaunch(serverId: String, url: String, mainUrl: String) {
        val oldServerId = serverPreferences.serverId.get().toString()
        // When the stored id already equals the new one, nothing happens, so saving another URL
        // while "CUSTOM" is already stored leaves the preferences unchanged.
        if (oldServerId == serverId) return

        logoutUseCase.logout(false, this)

        serverPreferences.serverId.setWithCommit(serverId)
        serverPreferences.baseUrl.setWithCommit(url)
        serverPreferences.mainUrl.setWithCommit(mainUrl)
        Utils.clearCookies()

        // NEW_TASK together with CLEAR_TASK drops the current back stack, so the app starts again
        // from SplashActivity, and finish() closes this screen as well.
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun setupDeviceInformation() {
        val displayMetrics = resources.displayMetrics
        val densityBucket = getDensityBucket(displayMetrics)

        // Physical dpi values come from the default display's metrics, and the window or real size
        // below is divided by them to get inches.
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Pixels divided by the Float dpi gives inches, e.g. 1200 px at 240 dpi is 5.0 and 1920 px
        // at 240 dpi is 8.0, so x and y are 25 and 64 and screenInches1 is sqrt(89) ≈ 9.434,
        // rounded to one decimal as 9.4.
        val widthInches = (dm.widthPixels / dm.xdpi).toDouble()
        val heightInches = (dm.heightPixels / dm.ydpi).toDouble()
        val x = widthInches.pow(2.0)
        val y = heightInches.pow(2.0)
        val screenInches1 = Math.round((sqrt(x + y)) * 10) / 10.0

        // Despite their names, these hold squared inches truncated to Int, taken from the current
        // window bounds on API 30 and above and from the display's real size below that.
        val screenInchesW: Int
        val screenInchesH: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val rect = windowManager.currentWindowMetrics.bounds
            screenInchesW = ((rect.width()/dm.xdpi).toDouble().pow(2.0)).toInt()
            screenInchesH = ((rect.height()/dm.ydpi).toDouble().pow(2.0)).toInt()
        } else {
            val size = Point()
            windowManager.defaultDisplay.getRealSize(size)
            screenInchesW = ((size.x/dm.xdpi).toDouble().pow(2.0)).toInt()
            screenInchesH = ((size.y/dm.ydpi).toDouble().pow(2.0)).toInt()
        }
        // Same diagonal as screenInches1 but built from the truncated squares, e.g. 25 + 64 also
        // gives 9.4, while fractional squares such as 25.9 drop to 25 and can lower the result.
        val screenInches2 = Math.round((sqrt((screenInchesW+screenInchesH).toDouble())) * 10) / 10.0
        Timber.tag("SCREENSIZE").i("W1: $x, W2 $screenInchesW")
        Timber.tag("SCREENSIZE").i("H1: $y, H2 $screenInchesH")
        Timber.tag("SCREENSIZE").i("Screen inches: $screenInches1 $screenInches2")


        binding.deviceMake.text = Build.MANUFACTURER
        binding.deviceModel.text = Build.MODEL
        binding.deviceMake.text = Build.MANUFACTURER.truncateAt(20)
        binding.deviceModel.text = Build.MODEL.truncateAt(20)
        // Shown as height x width, taken from the resource display metrics rather than from the
        // window size used above.
        binding.deviceResolution.text = "${displayMetrics.heightPixels}x${displayMetrics.widthPixels}"
        binding.deviceDensity.text = "${displayMetrics.densityDpi}dpi($densityBucket)"
        binding.deviceDpi.text = "${dm.xdpi}x${dm.ydpi}"
        binding.deviceRelease.text = Build.VERSION.RELEASE
        binding.deviceApi.text = Build.VERSION.SDK_INT.toString()
        // The Android ID is read from secure settings and shown as is.
        binding.androidId.text = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        binding.isRooted.text = if (RootUtils.isDeviceRooted()) "true" else "false"
        binding.DebugScreenMozabookId.text = appUuidPreference.get()
        binding.screenInches.text = "$screenInches1 - $screenInches2"
        binding.isBigScreen.text = if (SplashActivity.isBigScreen()) "true" else "false"
        binding.webviewVersion.text = getWebviewInfo()
        binding.chromeVersion.text = getChromeInfo()
        binding.ipaddress.text = NetworkUtils.getIPAddress(true) + ":" + EmbeddedServer.PORT
    }

    /**
     * The database read runs on the io scheduler, and each timestamp is formatted and written to
     * its row's text view on the ui scheduler. Errors are only logged, so the fields keep their
     * layout defaults.
     */
    private fun setupRequestsInformation() {
        disposables.add(
            Single.fromCallable { lastRequestsDao.getAll() }
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe(
                    {
                            lastRequests ->
                        lastRequests.forEach {
                            val formattedDateString = DateUtils.displayableDateFromInstant(it.timestamp)
                            when(it.request) {
                                Request.BOOK_LIST -> {
                                    binding.bookletsRequestTime.text = formattedDateString
                                }
                                Request.BOOKLET_LIST -> {
                                    binding.booksRequestTime.text = formattedDateString
                                }
                                Request.LICENSES -> {
                                    binding.licensesRequestTime.text = formattedDateString
                                }
                            }
                        }
                    },
                    { Timber.e(it) }
                )
        )

    }

    /**
     * Returns the installed WebView package's versionName, or "not found" when the package is not
     * installed.
     */
    fun getWebviewInfo(): String {
        return try {
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo("com.google.android.webview", 0)
            packageInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            "not found"
        }
    }
    /**
     * Same lookup as getWebviewInfo for the Chrome package.
     */
    fun getChromeInfo(): String {
        return try {
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo("com.android.chrome", 0)
            packageInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            "not found"
        }
    }

    /**
     * Opens the WebView listing through the market scheme first, and only if no app handles it
     * does it fall back to the store's web page in a browser.
     */
    fun updateWebView() {
        val webViewPackage = "com.google.android.webview"
        val playStorePrefix = "market://details?id="
        val browserPrefix = "https://play.google.com/store/apps/details?id="
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStorePrefix + webViewPackage))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Any exception other than ActivityNotFoundException, or a failure of this fallback,
            // is not caught here.
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(browserPrefix + webViewPackage))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    fun onShowClassworkLogsClick() {
        Activities.Logs.startClassworkLogActivity(this)
    }

    fun onShowErrorLogsClick() {
        Activities.Logs.startErrorLogActivity(this)
    }

    fun onShowLogsClick() {
        Activities.Logs.startLogsActivity(this)
    }

    /**
     * With the KEEP policy, a tap while "debug_event_log_upload" is still pending or running is
     * dropped, so repeated taps never queue a second upload. It uses a different unique name from
     * uploadLogs, so the two uploads do not block each other.
     */
    fun uploadEventLogs() {
        val workManager = WorkManager.getInstance(this)
        val uploadLogHistoryRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<RxEventLogUploadWorker>()
                .build()

        workManager.enqueueUniqueWork(
            "debug_event_log_upload",
            ExistingWorkPolicy.KEEP,
            uploadLogHistoryRequest
        )
    }
    /**
     * Same pattern as uploadEventLogs, under the unique name "debug_log_upload" with
     * RxUploadLogWorker.
     */
    fun uploadLogs() {
        val workManager = WorkManager.getInstance(this)
        val uploadLogHistoryRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<RxUploadLogWorker>()
                .build()

        workManager.enqueueUniqueWork(
            "debug_log_upload",
            ExistingWorkPolicy.KEEP,
            uploadLogHistoryRequest
        )
    }

    /**
     * Both update buttons pass true to Activities.Update, one to the plain update screen and one
     * to the forced update screen.
     */
    fun displayUpdateAvailableScreen() {
        Activities.Update.startUpdate(this, true)
    }
    fun displayUpdateAvailableAndForceUpdateScreen() {
        Activities.Update.startForceUpdate(this, true)
    }
}
