package eu.weldador.mozabook.ui.social_connect;

import eu.weldador.mozabook.beans.User;
import eu.weldador.mozabook.net.states.Region;

import java.util.List;

/**
 * Definition of View of the Social Connect screen.
 */
interface SocialConnectView {

    /**
     * Displays error dialog.
     *
     * @param message Error message.
     */
    void displayError(String message);


    /**
     * The connect and registration actions each have a loader and a button. Nothing here ties a
     * display call to its hide call, so the caller must keep each pair balanced.
     */
    void displayConnectLoader();

    void hideConnectLoader();

    void displayRegistrationLoader();

    void hideRegistrationLoader();

    /**
     * Hiding the button does not show the loader; the caller must make both calls.
     */
    void hideConnectButton();

    void displayConnectButton();

    void hideRegistrationButton();

    void displayRegistrationButton();

    /**
     * Displays legal notice.
     *
     * @param content Notice text.
     */
    void displayLegalNotice(String content);

    /**
     * Finishes Social Connect screen.
     *
     * @param user Connected User.
     */
    void finishConnect(User user);

    /**
     * Displays error information about incorrect provided email.
     *
     * @param message Error message.
     */
    void displayEmailError(String message);

    /**
     * Display error information about required accepting of privacy policy.
     */
    void displayPrivacyError();

    /**
     * Hide error information about required accepting of privacy policy.
     */
    void hidePrivacyError();

    /**
     * Display list of countries
     *
     * @param countries List of countries
     */
    void displayCountrySelector(List<Region> countries);

    /**
     * Display parent privacy policy error.
     */
    void displayParentPrivacyError();

    /**
     * Hide parent privacy policy error.
     */
    void hideParentPrivacyError();

    /**
     * Display student privacy policy error.
     */
    void displayStudentPrivacyError();

    /**
     * Hide student privacy policy error.
     */
    void hideStudentPrivacyError();
}
