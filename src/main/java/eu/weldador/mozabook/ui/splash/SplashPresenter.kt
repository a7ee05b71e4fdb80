/*
 * Drives the splash screen: it runs app initialisation and routes the resulting status to update,
 * error or login steps on the view. It then performs auto or token login, which ends in finishing,
 * showing a legal notice or opening the login screen. Work runs on the io scheduler and results
 * arrive on the ui scheduler. Subscriptions from init and the login methods are released when the
 * view detaches. The stored previous version name is written by logAppInstallOrUpdate and read by
 * shouldCheck3DExtras, so shouldCheck3DExtras needs that name to be stored first.
 */
package eu.weldador.mozabook.ui.splash

import android.net.Uri
import dagger.Lazy
import eu.weldador.mozabook.data.VersionInfo
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.data.preferences.BooleanPreferenceType
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.domain.InitAppUseCase
import eu.weldador.mozabook.domain.login.AutoLoginUseCase
import eu.weldador.mozabook.domain.login.LoginWithTokenUseCase
import eu.weldador.mozabook.net.states.InitState
import eu.weldador.mozabook.net.states.LoginState
import eu.weldador.mozabook.services.classwork.ServerInfo
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Completable
import java.net.InetSocketAddress
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The classwork server preferences are injected lazily and resolved only inside
 * saveClassworkServerInfo.
 */
class SplashPresenter @Inject constructor(
    private val autoLoginUseCase: AutoLoginUseCase,
    private val initAppUseCase: InitAppUseCase,
    private @Named("app_version_check_time") val appVersionCheckTimePreference: StringPreferenceType,
    private @Named("previous_app_version") val previouslyInstalledVersionPreference: StringPreferenceType,
    private @Named("old_3d_scenes_checked") val oldScenesCheckedPreference: BooleanPreferenceType,
    private val lazyClassworkServerPreferences: Lazy<ClassworkServerPreferences>,
    private val versionInfo: VersionInfo,
    private val loginWithTokenUseCase: LoginWithTokenUseCase,
    private val serverPreferences: ServerPreferences,
    private val schedulerProvider: BaseSchedulerProvider
): BasePresenter<SplashView>() {

    fun init(blockServerChange: Boolean) {
        // blockServerChange is passed through to initApp unchanged.
        val initSubscription = initAppUseCase.initApp(blockServerChange)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ initState ->
                    handleInitState(initState.status)
                }, {
                    // A stream error ends the view with that error instead of reaching
                    // handleInitState.
                    Timber.e(it)
                    getView()?.finishWithError(it)
                })
        unSubscribeOnDetachView(initSubscription)
    }

    /**
     * check if the user is logged in
     * if the user is not logged in the Login screen is started
     */
    fun checkLogin(isConnectedToNetwork: Boolean, androidId: String, deviceLicence: String) {
        // On success the user reaches the finish step only in offline mode or when the legal
        // notice status is ACCEPTED or ON_HOLD. Any other status shows the notice at
        // legalNoticeUrl instead. Both branches first send the recently opened update.
        val loginSubscription = autoLoginUseCase.autoLogin(isConnectedToNetwork, androidId, deviceLicence)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ loginState ->
                    val v = getView() ?: return@subscribe

                    if (loginState.isSuccess) {
                        if (loginState.mode == LoginState.OFFLINE_MODE || loginState.legalNoticeStatus == "ACCEPTED" || loginState.legalNoticeStatus == "ON_HOLD") {
                            v.sendRecentlyOpenedUpdate()
                            v.finishAfterSuccessLogin(getCurrentUser(), loginState.recentlyOpened)
                        }
                        else {
                            v.sendRecentlyOpenedUpdate()
                            v.displayLegalNotice(loginState.legalNoticeUrl)
                        }
                    }
                    else {
                        // A failed login state opens the login screen, while a stream error ends
                        // the view.
                        v.startLoginActivity()
                    }
                }, {
                    Timber.e(it)
                    getView()?.finishWithError(it)
                })
        unSubscribeOnDetachView(loginSubscription)
    }

    // 0: continue with login, 1: optional update, 100: timeout, 101: mandatory update
    private fun handleInitState(status: Int) {
        // The result is dropped if no view is attached. A status outside the four handled ones
        // throws UnsupportedOperationException.
        val view = getView() ?: return

        when(status) {
            InitState.STATUS_OK -> view.checkLogin()
            InitState.STATUS_UPDATE_AVAILABLE -> view.startUpdateActivity(false)
            InitState.ERROR_TOO_OLD_APP_VERSION -> view.startUpdateActivity(true)
            InitState.ERROR_SERVER -> view.displayErrorDialog("error.timeout")
            else -> throw  UnsupportedOperationException("invalid init state status")
        }
    }

    /**
     * logs an install event on a new install, otherwise logs an update event if the version name has been changed
     */
    fun logAppInstallOrUpdate() {
        val v = getView()

        // A new install logs SOFTWARE_INSTALL with no data. Otherwise a changed version name logs
        // SOFTWARE_UPDATE with the new name. Both branches store the current name, so each event
        // is logged once per version, and an unchanged name logs nothing.
        if(isNewInstall()) {
           v?.logEvent("SOFTWARE_INSTALL", null)
            previouslyInstalledVersionPreference.set(versionInfo.getName())
        } else if (previouslyInstalledVersionPreference.get() != versionInfo.getName())  {
            v?.logEvent("SOFTWARE_UPDATE", versionInfo.getName())
            previouslyInstalledVersionPreference.set(versionInfo.getName())
        }
    }

    /**
     * This is a new install only when neither the previous version nor the version check time is
     * stored. If either preference is set, the app counts as an existing install.
     */
    private fun isNewInstall() = !previouslyInstalledVersionPreference.isSet()
            && !appVersionCheckTimePreference.isSet()

    fun logout() {
        autoLoginUseCase.logout()
    }

    fun getCurrentUser(): LoggedInUser {
        // This throws if the use case holds no current user. The login handlers call it only after
        // a successful login state.
        return autoLoginUseCase.currentUser!!
    }

    fun saveClassworkServerInfo(dataString: String) {
        // The data string is percent-decoded before it is parsed as a URI. port and classwork_id
        // must be present and numeric; otherwise the Completable fails, the error is only logged,
        // and nothing is saved.
        Completable.fromCallable {
            val intentUri = Uri.parse(Uri.decode(dataString))
            val ip = intentUri.getQueryParameter("ip")
            val port = intentUri.getQueryParameter("port")!!.toInt()
            val classworkId = intentUri.getQueryParameter("classwork_id")!!.toInt()
            val protocolVersion = intentUri.getQueryParameter("protocol_version")
            val classworkName = intentUri.getQueryParameter("classwork_name")

            val serverInfo = ServerInfo()
            serverInfo.id = classworkId
            serverInfo.classWorkName = classworkName
            serverInfo.socketAddress = InetSocketAddress(ip, port)
            serverInfo.protocolVersion = protocolVersion

            lazyClassworkServerPreferences.get().save(serverInfo)
            Completable.complete()
        }.observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({}, { Timber.e(it) })
    }

    fun shouldCheck3DExtras(requiredVersion: String): Boolean {
        // The previous version name must already be stored, or this throws.
        val latestVersion = previouslyInstalledVersionPreference.get()!!

        // If the previous version is one of the two names usesPrevGen3DViewer matches, the checked
        // flag is reset so that the check can run again.
        if (usesPrevGen3DViewer(latestVersion)) {
            oldScenesCheckedPreference.set(false)
        }

        if (oldScenesCheckedPreference.get()) return false

        // After that, the result is true only for an existing install whose previous version is
        // older than requiredVersion.
        return !isNewInstall() && isPrevInstalledVersionOlderThenGivenVersion(latestVersion, requiredVersion)
    }

    private fun usesPrevGen3DViewer(latestVersion: String) = latestVersion == "1.5.1" || latestVersion == "1.5.2"

    /**
     * Versions are compared as dotted numbers, part by part (major, then minor, then patch), and
     * the result is true only when latestVersion is strictly lower. An empty latestVersion against
     * a non-empty one returns true, and two empty strings return false. For example, 1.4.9 against
     * 1.5.0 returns true at the second part, and 1.5.0 against 1.5.0 returns false.
     */
    private fun isPrevInstalledVersionOlderThenGivenVersion(latestVersion:String, oldestVersion: String): Boolean {
        if (latestVersion.isEmpty() && oldestVersion.isEmpty()) return false
        else if (latestVersion.isEmpty()) return true
        else if (oldestVersion.isEmpty()) return false

        // dropLastWhile removes trailing empty segments, so "1.5." splits into 1 and 5.
        val latestSplit = latestVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val oldestSplit = oldestVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (latestSplit[0].toInt() < oldestSplit[0].toInt()) return true
        else if (latestSplit[0].toInt() > oldestSplit[0].toInt()) return false

        if (latestSplit[1].toInt() < oldestSplit[1].toInt()) return true
        else if (latestSplit[1].toInt() > oldestSplit[1].toInt()) return false

        if (latestSplit[2].toInt() < oldestSplit[2].toInt()) return true

        return false
    }

    /**
     * This uses the same branching as checkLogin, but the login is made with a token and user id.
     * All four arguments must be non-null, or the call throws before any subscription is made.
     */
    fun loginWithToken(token: String?, userId: String?, androidId: String?, deviceLicence: String?) {
        val loginSubscription = loginWithTokenUseCase
                .loginWithToken(token!!, userId!!, androidId!!, deviceLicence!!)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ loginState ->
                    val v = getView() ?: return@subscribe

                    if (loginState.isSuccess) {
                        if (loginState.mode == LoginState.OFFLINE_MODE || loginState.legalNoticeStatus == "ACCEPTED" || loginState.legalNoticeStatus == "ON_HOLD") {
                            v.sendRecentlyOpenedUpdate()
                            v.finishAfterSuccessLogin(getCurrentUser(), loginState.recentlyOpened)
                        }
                        else {
                            v.sendRecentlyOpenedUpdate()
                            v.displayLegalNotice(loginState.legalNoticeUrl)
                        }
                    }
                    else {
                        v.startLoginActivity()
                    }
                }, {
                    Timber.e(it)
                    getView()?.finishWithError(it)
                })
        unSubscribeOnDetachView(loginSubscription)
    }

    fun changeServerPreferences(domainId: String, domain: String?) {
        // The domain changes only when domainId differs from the stored server id, and domain must
        // then be non-null.
        if (domainId != serverPreferences.serverId.get()) {
            serverPreferences.changeDomain(domainId, domain!!)
        }
    }
}
