/*
 * Drives the social-connect screen's login, registration, current-user and region-list requests.
 * Each request starts an RxJava chain on the io scheduler, delivers results on the ui scheduler,
 * and hands the subscription to unSubscribeOnDetachView. Callbacks fetch the view again with
 * getView() and skip their work when it is null. Server errors arrive as strings and are turned
 * into localized texts through Language. Registration chains an e-mail check, the registration
 * call and a social login, and folds every outcome into one SocialConnectState.
 */
package eu.weldador.mozabook.ui.social_connect;

import eu.weldador.mozabook.beans.User;
import eu.weldador.mozabook.data.login.model.LoggedInUser;
import eu.weldador.mozabook.data.login.model.LoginParams;
import eu.weldador.mozabook.data.region.RegionRepository;
import eu.weldador.mozabook.data.registration.RegistrationRepository;
import eu.weldador.mozabook.domain.login.LoginUseCase;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.net.Result;
import eu.weldador.mozabook.net.entities.EmailCheckResponse;
import eu.weldador.mozabook.net.entities.SocialLoginParams;
import eu.weldador.mozabook.net.params.RegistrationParams;
import eu.weldador.mozabook.net.states.Region;
import eu.weldador.mozabook.net.states.Regions;
import eu.weldador.mozabook.net.states.SocialConnectState;
import eu.weldador.mozabook.ui.BasePresenter;
import eu.weldador.mozabook.utils.Language;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SocialConnectPresenter extends BasePresenter<SocialConnectView> {
    private final LoginUseCase loginUseCase;

    private final LogoutUseCase logoutUseCase;

    private final RegistrationRepository registrationRepository;

    private final RegionRepository regionRepository;

    private final MozaBookLogger mozaBookLogger;

    private final MbSchedulerProvider schedulerProvider;

    @Inject
    SocialConnectPresenter(
            LoginUseCase loginUseCase,
            LogoutUseCase logoutUseCase,
            RegistrationRepository registrationRepository,
            RegionRepository regionRepository,
            MozaBookLogger mozaBookLogger,
            MbSchedulerProvider schedulerProvider) {
        this.loginUseCase = loginUseCase;
        this.logoutUseCase = logoutUseCase;
        this.registrationRepository = registrationRepository;
        this.regionRepository = regionRepository;
        this.mozaBookLogger = mozaBookLogger;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Validates the input, then shows the loader in place of the connect button and logs in. On
     * failure the button comes back. On success the loader stays up and the button stays hidden
     * while the screen moves to the legal notice or finishes.
     */
    void connectUser(String name, String password, String region, String country, String countryCode) {
        // If validation fails, nothing is subscribed, so the loader never appears and the button
        // is left as it was.
        if (validateInput(name, password)) {
            SocialConnectView socialConnectView = getView();
            if (socialConnectView != null) {
                socialConnectView.displayConnectLoader();
                socialConnectView.hideConnectButton();
            }
            LoginParams loginParams =
                    new LoginParams(
                            name, password, region, country, countryCode);
            unSubscribeOnDetachView(
                    loginUseCase
                            .login(loginParams)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(
                                    loginState -> {
                                        // Fetches the view again, because the one read before the
                                        // request may have detached by the time the result
                                        // arrives.
                                        SocialConnectView view = getView();
                                        if (view == null) {
                                            return;
                                        }
                                        if (loginState.isSuccess()) {
                                            // Mode 0 skips the legal-notice check. For any other
                                            // mode, a status that is neither ACCEPTED nor ON_HOLD
                                            // shows the notice from its URL instead of finishing
                                            // the connect.
                                            if (loginState.getMode() != 0 &&
                                                    !loginState.getLegalNoticeStatus().equals("ACCEPTED") &&
                                                    !loginState.getLegalNoticeStatus().equals("ON_HOLD")) {
                                                view.displayLegalNotice(loginState.getLegalNoticeUrl());
                                            }
                                            else {
                                                view.finishConnect(loginState.getUser());
                                            }
                                        } else {
                                            view.hideConnectLoader();
                                            view.displayConnectButton();
                                            // Only three error strings get their own message.
                                            // login_failed, no_user_found and any unlisted string
                                            // all share the wrong-name-or-password text.
                                            switch (loginState.getError()) {
                                                case "email_unknown":
                                                    view.displayError(Language.getLocalizedString("login.error.general"));
                                                    break;
                                                case "email_unconfirmed":
                                                    view.displayError(Language.getLocalizedString("login.error.email.unconfirmed"));
                                                    break;
                                                case "timeout":
                                                    view.displayError(Language.getLocalizedString("error.timeout"));
                                                    break;
                                                case "login_failed":
                                                case "no_user_found":
                                                default:
                                                    view.displayError(Language.getLocalizedString("login.error.wrong.name.password"));
                                            }
                                        }
                                    },
                                    e -> {
                                        // An error signal from the stream restores the button but
                                        // shows no message; the throwable is only logged.
                                        SocialConnectView view = getView();
                                        if (view != null) {
                                            view.hideConnectLoader();
                                            view.displayConnectButton();
                                        }
                                        Timber.e(e);
                                    }));
        }
    }

    /**
     * Returns false at the first empty field, shows that field's message and logs a login_fail
     * event with the reason. The username is checked first, so when both fields are empty only the
     * username error appears.
     */
    private boolean validateInput(String name, String password) {
        SocialConnectView view = getView();
        if (name.isEmpty() || name.matches("")) {
            if (view != null) {
                view.displayError(Language.getLocalizedString("login.error.mozalogin.email.empty"));
            }
            mozaBookLogger.log("login_fail", "reason", "empty_username");
            return false;
        }
        if (password.isEmpty() || name.matches("")) {
            if (view != null) {
                view.displayError(Language.getLocalizedString("login.error.password.empty"));
            }
            mozaBookLogger.log("login_fail", "reason", "empty_password");
            return false;
        }
        return true;
    }

    /**
     * Runs three steps in order: checkEmail, then register with the same country code, then a
     * social login with socialLoginParams. A failed step becomes an error SocialConnectState
     * rather than an error signal, so onError is reached only when one of the Singles itself
     * errors.
     */
    void register(RegistrationParams params,
                  SocialLoginParams socialLoginParams,
                  String country_code) {
        SocialConnectView view = getView();
        if (view != null) {
            view.displayRegistrationLoader();
            view.hideRegistrationButton();
        }
        unSubscribeOnDetachView(registrationRepository
                .checkEmail(params.getEmail(), country_code)
                .flatMap(
                        result -> {
                            // A Result.Error from the e-mail check becomes a generic ERROR state
                            // that carries the exception's message.
                            if (result instanceof Result.Success) {
                                EmailCheckResponse emailCheckResponse = ((Result.Success<EmailCheckResponse>) result).getData();
                                // When getSuccess is false, the chain stops before register, and
                                // the EMAIL_CHECK_ERROR state carries the server's error text for
                                // the e-mail field.
                                if (emailCheckResponse.getSuccess()) {
                                    return registrationRepository.register(params, country_code)
                                            .flatMap(
                                                    registerResponse -> {
                                                        // The social login runs only after a successful
                                                        // registration, and its state becomes the final
                                                        // result of the whole chain.
                                                        if (registerResponse.isSuccess())
                                                            return this.socialLogin(socialLoginParams);
                                                        return Single.just(SocialConnectState.ERROR(registerResponse.getError()));
                                                    });
                                }
                                else {
                                    return Single.just(SocialConnectState.EMAIL_CHECK_ERROR(emailCheckResponse.getError()));
                                }
                            }
                            else {
                                return Single.just(SocialConnectState.ERROR(errorMessage(((Result.Error) result).getException())));
                            }
                        })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(registerState -> {
                    SocialConnectView view1 = getView();
                    if (view1 == null) {
                        return;
                    }
                    // The loader and button are restored before the branch, so the button is made
                    // visible again even when finishConnect follows.
                    view1.hideRegistrationLoader();
                    view1.displayRegistrationButton();
                    if (registerState.isSuccess()) {
                        view1.finishConnect(registerState.getUser());
                    }
                    else {
                        // A state with no message is shown as an e-mail error; any other failure
                        // goes through displayError's code mapping.
                        if (registerState.getMessage() == null) {
                            view1.displayEmailError(registerState.getEmailCheckErrorMessage());
                        }
                        else {
                            displayError(registerState.getMessage());
                        }
                    }
                }, e -> {
                    SocialConnectView view1 = getView();
                    if (view1 == null) {
                        return;
                    }
                    view1.hideRegistrationLoader();
                    view1.displayRegistrationButton();
                    Timber.e(e);
                }));
    }

    /**
     * Falls back to toString when the exception has no message, so the ERROR state built from it
     * always receives a non-null string.
     */
    private static String errorMessage(Throwable e) {
        String message = e.getMessage();
        return message != null ? message : e.toString();
    }

    /**
     * Turns the login state into SUCCESS carrying the user or ERROR carrying the error string.
     * Because the inner Single is Single.just, this flatMap acts as a plain map.
     */
    private Single<SocialConnectState> socialLogin(SocialLoginParams params) {
        return loginUseCase.socialLogin(params)
                .flatMap(
                        loginState -> {
                            if (loginState.isSuccess()) {
                                return Single.just(SocialConnectState.SUCCESS(loginState.getUser()));
                            }
                            else {
                                return Single.just(SocialConnectState.ERROR(loginState.getError()));
                            }
                        });
    }

    /**
     * Finishes the screen at once when a user is already known. User.INVALID_USER means there is
     * none, and then nothing happens; errors are only logged.
     */
    void getCurrentUser() {
        unSubscribeOnDetachView(loginUseCase
                .getCurrentUser()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        user -> {
                            if (!user.equals(User.INVALID_USER)) {
                                SocialConnectView view = getView();
                                if (view != null) {
                                    view.finishConnect(user);
                                }
                            }
                        },
                        Timber::e
                )
        );
    }

    /**
     * Calls the use case directly on the caller's thread, without the schedulers the other
     * requests use.
     */
    void logout(boolean force) {
        logoutUseCase.logout(force);
    }

    /**
     * A two-stage mapping: the error string picks an integer code, then the code picks a localized
     * key. For example, email_used gives 2 and shows registration.error.used.email. An unlisted
     * string gives -1 and falls through to registration.failed, as do country_not_valid (4) and
     * password_not_valid (5).
     */
    private void displayError(String error) {
        Timber.d("error: %s", error);
        SocialConnectView view = getView();
        if (view == null) {
            return;
        }
        int code;
        switch (error) {
            case "no_network_connection":
                code = 0;
                break;
            case "email_unknown":
                code = 8;
                break;
            case "parent_email_not_valid":
                code = 7;
                break;
            case "parent_name_not_valid":
                code = 6;
                break;
            case "name_not_valid":
                code = 3;
                break;
            case "password_not_valid":
                code = 5;
                break;
            case "email_not_valid":
                code = 1;
                break;
            case "email_used":
                code = 2;
                break;
            case "country_not_valid":
                code = 4;
                break;
            case "no_user_found":
                code = 11;
                break;
            case "login_failed":
                code = 12;
                break;
            case "email_unconfirmed":
                code = 9;
                break;
            case "timeout":
                code = 10;
                break;
            default:
                code = -1;
                break;
        }

        switch (code) {
            case 0:
                view.displayError(Language.getLocalizedString("error.no.network"));
                break;
            case 1:
                view.displayError(Language.getLocalizedString("registration.error.no.email"));
                break;
            case 2:
                view.displayError(Language.getLocalizedString("registration.error.used.email"));
                break;
            case 3:
                view.displayError(Language.getLocalizedString("registration.error.invalid.name"));
                break;
            case 4:
            case 5:
                view.displayError(Language.getLocalizedString("registration.failed"));
                break;
            case 6:
                view.displayError(Language.getLocalizedString("registration.error.invalid.parent.name"));
                break;
            case 7:
                view.displayError(Language.getLocalizedString("registration.error.invalid.parent.email"));
                break;
            case 8:
                view.displayError(Language.getLocalizedString("login.error.general"));
                break;
            case 9:
                view.displayError(Language.getLocalizedString("login.error.email.unconfirmed"));
                break;
            case 10:
                view.displayError(Language.getLocalizedString("error.timeout"));
                break;
            case 11:
            case 12:
                view.displayError(Language.getLocalizedString("login.error.wrong.name.password"));
                break;
            default:
                view.displayError(Language.getLocalizedString("registration.failed"));
                break;
        }
    }

    /**
     * Reads the logged-in user synchronously, through the logout use case's login repository
     * rather than through loginUseCase.
     */
    public LoggedInUser getLoggedInUser() {
        return logoutUseCase.getLoginRepository().getCurrentUser();
    }

    /**
     * Fetches the regions for a country and passes them to the country selector only when the
     * result is a Regions state. Other state types and any errors are ignored without a message.
     */
    public void getRegions(String country) {
        unSubscribeOnDetachView(
                regionRepository
                        .getRegionList(country)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                regionState -> {
                                    SocialConnectView view = getView();
                                    if (view != null &&
                                            regionState instanceof Regions) {
                                        List<Region> regions = ((Regions) regionState).getRegions();
                                        // Sorts the returned list in place with String.compareTo,
                                        // which is case-sensitive: uppercase letters sort before
                                        // lowercase, so Zug comes before aargau.
                                        Collections.sort(regions, (p1, p2) -> p1.getName().compareTo(p2.getName()));
                                        view.displayCountrySelector(regions);
                                    }
                                },
                                e -> {
                                }));
    }
}
