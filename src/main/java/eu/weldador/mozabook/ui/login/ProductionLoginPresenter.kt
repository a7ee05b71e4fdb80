/*
 * Turns a JSON OAuth result into a LOGIN_SUCCESS state and hands it to the OAuth login use case;
 * the outcome reaches the loginObserver inherited from LoginPresenter, which receives every other
 * constructor dependency.
 */
package eu.weldador.mozabook.ui.login

import com.google.gson.Gson

import dagger.Lazy

import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.data.mappers.AuthResponseToUserMapper
import eu.weldador.mozabook.domain.GetAppVersionAndServerInfoUseCase
import eu.weldador.mozabook.domain.login.LoginUseCase
import eu.weldador.mozabook.domain.login.OAuthLoginUseCase
import eu.weldador.mozabook.domain.logout.LogoutUseCase
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.entities.AuthResponse
import eu.weldador.mozabook.net.states.LoginState
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import javax.inject.Inject

import timber.log.Timber

/**
 * Only oAuthLoginUseCase and gson are kept as fields here; the other dependencies pass straight to
 * the base class.
 */
class ProductionLoginPresenter @Inject constructor(
    loginUseCase: LoginUseCase,
    logoutUseCase: Lazy<LogoutUseCase>,
    mozaWebApi: MozaWebApi,
    getAppVersionAndServerInfoUseCase: GetAppVersionAndServerInfoUseCase,
    mozaBookLogger: MozaBookLogger,
    apiHelper: ApiHelper,
    schedulers: BaseSchedulerProvider,
    private val oAuthLoginUseCase: OAuthLoginUseCase,
    private val gson: Gson,
) : LoginPresenter<LoginView>(
    loginUseCase, logoutUseCase, mozaWebApi,
    getAppVersionAndServerInfoUseCase, mozaBookLogger, apiHelper, schedulers
) {

    fun oauthLogin(oauthResultJson: String) {

        // Only empty input is rejected up front; any other string goes straight to Gson.
        if (oauthResultJson.isEmpty()) {
            view?.displayError(Language.getLocalizedString("error.general"))
            return
        }
        val gResp = gson.fromJson<AuthResponse>(oauthResultJson, AuthResponse::class.java)
        // The mapper is given an empty string and the current date and time alongside the parsed
        // response.
        val user: User = AuthResponseToUserMapper().run {
            map(gResp, "", DateUtils.getCurrentDateTime())
        }
        // Version, legal notice and recently opened values come directly from the parsed response,
        // not from the mapped User.
        val response = LoginState.LOGIN_SUCCESS(
            user,
            gResp.currentAppVersion,
            gResp.minAppVersion,
            gResp.legalNoticeStatus.toString(),
            gResp.legalNoticeUrl.toString(),
            gResp.recentlyOpened
        )
        Timber.d("result: $oauthResultJson")

        // Work is subscribed on the io scheduler and observed on the ui scheduler, so
        // loginObserver's callbacks run on the ui scheduler.
        oAuthLoginUseCase.login(response)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(loginObserver)
    }


}
