/*
 * Builds a debug settings panel that shows build, device, network and recent-request details, and
 * lets the user switch the API server, view logs or queue an event-log upload. The constructor
 * injects dependencies, inflates and binds the layout, then runs each setup step that fills the
 * views. Picking a spinner entry or pressing the custom-endpoint button goes through
 * setEndpointAndRelaunch, which logs out, saves the new server id and base URL, and restarts the
 * app at the splash screen. Request times are loaded from the database off the UI thread, and that
 * subscription is collected in disposables.
 */
package eu.weldador.mozabook.ui.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.jakewharton.rxbinding2.widget.RxAdapterView

import eu.weldador.mozabook.ApiEndpoints
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.database.LastRequestsDao
import eu.weldador.mozabook.database.entities.Request
import eu.weldador.mozabook.domain.logout.LogoutUseCase
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.extension.truncateAt
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import eu.weldador.mozabook.workers.RxEventLogUploadWorker

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * The application context must implement ContextProvider, or injection fails with a
 * ClassCastException when the view is built.
 */
class MozaBookSettingsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @BindView(R.id.tv_custom_endpoint) lateinit var customEndpointTitle: TextView
    @BindView(R.id.et_custom_endpoint) lateinit var customEndpointInput: EditText
    @BindView(R.id.button_custom_endpoint) lateinit var customEndpointButton: Button
    @BindView(R.id.network_endpoint) lateinit var networkSpinner: Spinner

    @BindView(R.id.version_name) lateinit var versionName: TextView
    @BindView(R.id.version_code) lateinit var versionCode: TextView
    @BindView(R.id.git_sha) lateinit var gitSha: TextView
    @BindView(R.id.git_build_date) lateinit var gitBuildDate: TextView

    @BindView(R.id.booklets_request_time) lateinit var bookletsRequestTime: TextView
    @BindView(R.id.books_request_time) lateinit var booksRequestTime: TextView
    @BindView(R.id.licenses_request_time) lateinit var licensesRequestTime: TextView

    @BindView(R.id.log_upload_datetime) lateinit var logDateTime: TextView
    @BindView(R.id.event_log_upload_datetime) lateinit var eventLogDateTime: TextView

    @BindView(R.id.device_make) lateinit var deviceMake: TextView
    @BindView(R.id.device_model) lateinit var deviceModel: TextView
    @BindView(R.id.device_resolution) lateinit var deviceResolution: TextView
    @BindView(R.id.device_density) lateinit var deviceDensity: TextView
    @BindView(R.id.device_release) lateinit var deviceRelease: TextView
    @BindView(R.id.device_api) lateinit var deviceApi: TextView

    @Inject lateinit var logoutUseCase: LogoutUseCase
    @Inject lateinit var lastRequestsDao: LastRequestsDao
    @Inject lateinit var serverPreferences: ServerPreferences
    @Inject lateinit var schedulers: BaseSchedulerProvider

    @field:[Inject Named("upload_log_time_preference")] lateinit var uploadLogTimePreference: StringPreferenceType
    @field:[Inject Named("upload_event_log_time_preference")] lateinit var uploadEventLogTimePreference: StringPreferenceType

    val disposables = CompositeDisposable()

    /**
     * Injection runs first because the setup steps read injected fields, and ButterKnife.bind must
     * run after inflation so the lateinit views exist before any setup step touches them.
     */
    init {
        (context.applicationContext as ContextProvider).androidInjector().inject(this)

        LayoutInflater.from(context).inflate(R.layout.mozabook_settings_view, this)
        ButterKnife.bind(this)
        setupBuildInformation()
        setupNetworkInformation()
        setupDeviceInformation()
        setupRequestsInformation()

        logDateTime.text = uploadLogTimePreference.get()
        eventLogDateTime.text = uploadEventLogTimePreference.get()
    }

    /**
     * Fills the build section from fixed literals rather than from the installed package.
     */
    private fun setupBuildInformation() {
        // Keep at most the first two dash-separated parts of the version name
        versionName.text = "1.4.10".split("-").let {
            // A version with no dash, as here, gives a one-element list and is shown unchanged;
            // "a-b-c" would become "a-b".
            if (it.size == 1) it[0] else it.subList(0, 2).joinToString(separator = "-")
        }

        versionCode.text = 4431.toString()
        gitSha.text = "ae148efea"
        gitBuildDate.text = "2021-02-11 13:52:01"
    }

    /**
     * Stored server ids may carry a "-CUSTOM" suffix, so only the part before the first dash is
     * used; "HU-CUSTOM" becomes "HU".
     */
    private fun setupNetworkInformation() {
        val serverId = serverPreferences.serverId.get().split("-")[0]
        // An unknown stored id falls back to HU; this value only feeds the filter below that
        // ignores the current server's name.
        val endpoint = ApiEndpoints.values().firstOrNull { it.serverId == serverId } ?: ApiEndpoints.HU
        val spinnerAdapter = ArrayAdapter(context, R.layout.simple_spinner_item_white, ApiEndpoints.getNames())

        networkSpinner.adapter = spinnerAdapter

        // The URL field is editable and prefilled only when the stored id is exactly "CUSTOM";
        // otherwise it is cleared and locked.
        if (serverId == "CUSTOM") {
            customEndpointInput.isEnabled = true
            customEndpointInput.setText(serverPreferences.baseUrl.get())
            customEndpointButton.isEnabled = true
        } else {
            customEndpointInput.isEnabled = false
            customEndpointInput.setText("")
            customEndpointButton.isEnabled = false
        }

        // Ids are compared only up to the first underscore, and the first entry is selected when
        // nothing matches.
        networkSpinner.setSelection(ApiEndpoints.values().find { it.serverId.split("_")[0] == serverId.split("_")[0] }?.ordinal ?: 0)

        customEndpointButton.setOnClickListener {
            val text = customEndpointInput.text.toString()
            val url = if (text.startsWith("http")) {
                text
            } else {
                "https://" + text
            }
            setEndpointAndRelaunch("CUSTOM", url)
        }

        // RxAdapterView.itemSelections emits the current selection on subscribe, so the filter on
        // the current server's name keeps that first emission, and any re-selection of the same
        // server, from triggering a relaunch.
        RxAdapterView.itemSelections(networkSpinner)
                .map { spinnerAdapter.getItem(it) as String }.filter { it != endpoint.serverName }
                .subscribe({
                    Timber.d(it)

                    // first throws if no endpoint has this name; the spinner items come from
                    // ApiEndpoints.getNames, so each item is expected to match one.
                    val selected = ApiEndpoints.values().first { endpoint -> endpoint.serverName == it }

                    // Choosing CUSTOM only unlocks the URL field; the switch happens when the
                    // custom button is pressed.
                    if (selected != ApiEndpoints.CUSTOM) {
                        setEndpointAndRelaunch(selected)

                        customEndpointInput.isEnabled = false
                        customEndpointButton.isEnabled = false
                    } else {
                        customEndpointInput.isEnabled = true
                        customEndpointButton.isEnabled = true
                    }
                }) { Timber.e(it) }
    }

    /**
     * Appends "-CUSTOM" to the id, so HU is stored as "HU-CUSTOM" with that endpoint's URL.
     */
    private fun setEndpointAndRelaunch(server: ApiEndpoints) {
        setEndpointAndRelaunch(server.serverId + "-CUSTOM", server.url)
    }

    /**
     * Logout runs before the new server is saved, and setWithCommit writes each preference
     * synchronously so both values are stored before the splash screen starts.
     */
    private fun setEndpointAndRelaunch(serverId: String, url: String) {
        logoutUseCase.logout(context = context)
        serverPreferences.serverId.setWithCommit(serverId)
        serverPreferences.baseUrl.setWithCommit(url)

        // NEW_TASK lets the start work from a non-Activity context, and CLEAR_TASK drops the
        // existing back stack so nothing from the old server session stays open.
        context.startActivity(Intent(context, SplashActivity::class.java)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) })
        (context as? Activity)?.finish()
    }

    /**
     * Manufacturer and model are cut to 20 characters by truncateAt, and the density is shown as
     * raw dpi followed by its bucket name.
     */
    private fun setupDeviceInformation() {
        val displayMetrics = context.resources.displayMetrics
        val densityBucket = getDensityBucket(displayMetrics)

        deviceMake.text = Build.MANUFACTURER.truncateAt(20)
        deviceModel.text = Build.MODEL.truncateAt(20)
        deviceResolution.text = "${displayMetrics.heightPixels}x${displayMetrics.widthPixels}"
        deviceDensity.text = "${displayMetrics.densityDpi}dpi($densityBucket)"
        deviceRelease.text = Build.VERSION.RELEASE
        deviceApi.text = Build.VERSION.SDK_INT.toString()
    }

    /**
     * The DAO query runs on the io scheduler and the rows are delivered on the ui scheduler, so
     * the TextViews are only written on the main thread.
     */
    private fun setupRequestsInformation() {
        disposables.add(Single.fromCallable { lastRequestsDao.getAll() }
                .observeOn(schedulers.ui()).subscribeOn(schedulers.io())
                .subscribe({
                    // Each row overwrites its view, so with several rows of one request kind the
                    // last one shown wins; kinds other than the three listed are ignored, and
                    // views with no row keep their layout text.
                    it.forEach { e ->
                        val date = DateUtils.displayableDateFromInstant(e.timestamp)
                        when (e.request) {
                            Request.BOOK_LIST -> booksRequestTime.text = date
                            Request.BOOKLET_LIST -> bookletsRequestTime.text = date
                            Request.LICENSES -> licensesRequestTime.text = date
                            else -> {}
                        }
                    }
                }) { Timber.e(it) })
    }

    @OnClick(R.id.show_errorlogs_button)
    fun onShowErrorLogsClick() {
        Activities.Logs.startErrorLogActivity(context)
    }

    @OnClick(R.id.show_classworklogs_button)
    fun onShowClassworkLogsClick() {
        Activities.Logs.startClassworkLogActivity(context)
    }

    @OnClick(R.id.upload_event_logs)
    fun uploadEventLogs() {
        // KEEP with a fixed unique name means taps while an upload is still pending or running
        // enqueue nothing new.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("debug_event_log_upload", ExistingWorkPolicy.KEEP,
                        OneTimeWorkRequest.Builder(RxEventLogUploadWorker::class.java).build())
    }

    companion object {
        /**
         * Only exact matches of the listed standard densities get a bucket name; any other value,
         * such as 420, is returned as its number, giving "420dpi(420)".
         */
        private fun getDensityBucket(displayMetrics: DisplayMetrics): String = when(displayMetrics.densityDpi) {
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
