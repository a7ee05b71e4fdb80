package eu.weldador.mozabook.domain

import eu.weldador.mozabook.data.VersionInfo
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.downloader.QrCodeLinkListDownloader
import eu.weldador.mozabook.net.entities.MozawebConfig
import eu.weldador.mozabook.net.states.ConfigState
import eu.weldador.mozabook.net.states.InitState
import eu.weldador.mozabook.utils.DateUtils
import io.reactivex.Single
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class DefaultInitAppUseCase @Inject constructor(private val mozaWebApi: MozaWebApi,
                                                private val serverPreferences: ServerPreferences,
                                                private val loginRepository: LoginRepository,
                                                @Named("latest_app_version_code") private val latestAppVersionCode: IntPreferenceType,
                                                @Named("app_version_check_time") private val appVersionCheckTimePreference: StringPreferenceType,
                                                private val versionInfo: VersionInfo,
                                                private val qrCodeLinkListDownloader: QrCodeLinkListDownloader,
                                                @Named("qr_link_list_md5") private val qrLinkListMd5: StringPreferenceType
) : InitAppUseCase {

    override fun initApp(blockServerChange: Boolean): Single<InitState> {
        val configState = getConfigState()
        // The predicate gets the failure count starting at 1. Failures 1 to 3 resubscribe, so the
        // config is requested at most four times before ERROR is returned.
        return configState.retry { nmbOfTries: Int, _: Throwable ->
            if (nmbOfTries == 3) {
                // Reset the server preferences on the third failed attempt
                serverPreferences.clear()
            }

            nmbOfTries <= 3
        }.onErrorReturn { ConfigState.ERROR() }
                .doOnSuccess { configState: ConfigState ->
                    // Only get and set config values in case of Success()
                    if (configState.isSuccess) {
                        // Exceptions thrown in this block come after onErrorReturn, so they reach
                        // the subscriber as errors rather than as ConfigState.ERROR.
                        val config = configState.config!!

                        latestAppVersionCode.set(config.latestAppVersionNumber)

                        val baseServer = config.baseServer
                        if (!serverPreferences.countryCode.isSet()) {
                            // If user has specifically set country code, no auto set
                            serverPreferences.countryCode.set(baseServer.countryCode)
                        }

                        // blockServerChange only suppresses the switch; the version code and the
                        // country code are still updated.
                        if (!blockServerChange && shouldChangeServer()) {
                            serverPreferences.changeServer(baseServer, config.isWebShopEnabled, config.disabledDomainsAsString)
                        }

                        // The QR code list the config names is downloaded into its folder unless
                        // the stored one has the same md5; a failed download is tried again at the
                        // next start.
                        val qrCodeListUrl = config.qrCodeListUrl
                        if (!qrCodeListUrl.isNullOrEmpty() && config.qrMd5 != qrLinkListMd5.get()
                                && qrCodeLinkListDownloader.download(qrCodeListUrl, qrCodeLinkListDownloader.fileManager.qrCodeFolder)) {
                            qrLinkListMd5.set(config.qrMd5 ?: "")
                        }
                    }
                }
                .flatMap { configState: ConfigState ->
                    if (configState.isSuccess) {
                        val config = configState.config!!

                        // Check the app version number to decide if the app can continue.
                        Single.just(checkAppVersion(config.requiredMinAppVersion, config.latestAppVersionNumber))
                    } else {
                        // 100 marks a config failure, kept apart from the 101 returned by the
                        // version check.
                        Single.just(InitState.FAILED(InitState.ERROR_SERVER))
                    }
                }
    }

    private fun getConfigState(): Single<ConfigState> {
        return mozaWebApi.getMozawebConfig().flatMap { mozawebConfig: MozawebConfig ->
            Timber.d("int get config state result")
            // Throwing turns an invalid config into an error, so the retry in initApp also covers
            // it.
            if (MozawebConfig.INVALID_CONFIG == mozawebConfig) {
                throw Exception("Invalid Config")
            } else {
                Single.just(ConfigState.SUCCESS(mozawebConfig))
            }
        }
    }

    private fun shouldChangeServer(): Boolean {
        val selectedServerUrl = serverPreferences.baseUrl.get()!!

        // if the regional server is selected, no need to change
        if (selectedServerUrl.startsWith("https://books.regional.example")) {
            return false
        }
        val loggedIn = loginRepository.isLoggedIn()
        // a custom server selected by the user is not changed
        val customServer = serverPreferences.serverId.get()!!.contains("CUSTOM")
        // Only logged-out users on a non-custom server are switched automatically.
        return !loggedIn && !customServer
    }

    // Checks the required version on every start and the latest one at most once per day; below the required version fails, below the latest one recommends an update
    private fun checkAppVersion(requiredAppVersion: Int, latestAppVersion: Int): InitState {
        // This is read before the overwrite below. A stored value is required, and null throws.
        val oldDate = appVersionCheckTimePreference.get()!!
        val nowDate = ZonedDateTime.now(ZoneId.of("UTC"))
        appVersionCheckTimePreference.set(DateUtils.getReadableDateTime(nowDate))
        // The value is read back so both dates are compared in the stored format. A second run on
        // the same date returns SUCCESS unless the required version is not met.
        val newDate = appVersionCheckTimePreference.get()!!
        if (DateUtils.isSameDate(oldDate, newDate) && !isCurrentVersionOlder(versionInfo.code, requiredAppVersion)) {
            return InitState.SUCCESS()
        }
        val mustUpdateApp = isCurrentVersionOlder(versionInfo.code, requiredAppVersion)
        val recommendUpdateApp = isCurrentVersionOlder(versionInfo.code, latestAppVersion)
        return if (mustUpdateApp) {
            InitState.FAILED(InitState.ERROR_TOO_OLD_APP_VERSION)
        } else if (recommendUpdateApp) {
            InitState.SUCCESS(InitState.STATUS_UPDATE_AVAILABLE)
        } else {
            InitState.SUCCESS()
        }
    }

    /**
     * Compare currentVersion with  otherVersion that it is older
     */
    fun isCurrentVersionOlder(currentVersion: Int, otherVersion: Int): Boolean {
        // This is a plain code comparison: 41 against 42 is older, and equal codes are not.
        return currentVersion < otherVersion
    }
}
