/*
 * Lets a user who has just signed in through Facebook, Google, Microsoft or WeChat either connect
 * that identity to an existing account with username and password, or register a new account.
 * onCreate builds the social login parameters from four required intent extras, and it closes the
 * activity if any of them is missing. initViews switches between three screens (first page,
 * connect, registration). The current screen and the below-16 choice survive recreation through
 * the saved-state bundle. The activity serves as the view for SocialConnectPresenter: the click
 * handlers validate input and call the presenter, and the presenter calls back to toggle loaders
 * and errors, fill the country list, show the legal notice, or finish with a logged-in user.
 */
package eu.weldador.mozabook.ui.social_connect;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.support.DaggerAppCompatActivity;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.beans.User;
import eu.weldador.mozabook.data.login.model.LoggedInUser;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.net.entities.SocialLoginParams;
import eu.weldador.mozabook.net.params.Above16Params;
import eu.weldador.mozabook.net.params.Below16Params;
import eu.weldador.mozabook.net.states.Region;
import eu.weldador.mozabook.observables.NetworkConnectivity;
import eu.weldador.mozabook.ui.registration.RegistrationPresenter;
import eu.weldador.mozabook.ui.views.ClearableEditText;
import eu.weldador.mozabook.ui.views.ToggleTranslatedButton;
import eu.weldador.mozabook.ui.views.TranslatedButton;
import eu.weldador.mozabook.ui.views.TranslatedCheckBox;
import eu.weldador.mozabook.ui.views.TranslatedTextView;
import eu.weldador.mozabook.ui.webview.WebViewActivity;
import eu.weldador.mozabook.utils.Activities;
import eu.weldador.mozabook.utils.ContextProvider;
import eu.weldador.mozabook.utils.DialogUtils;
import eu.weldador.mozabook.utils.Language;
import eu.weldador.mozabook.utils.RootUtils;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class SocialConnectActivity extends DaggerAppCompatActivity implements SocialConnectView {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_BELOW_SIXTEEN = "below_16_checked";
    private static final String STATE_VIEW = "view_state";

    /**
     * Values held in viewState; initViews reacts only to these three, and any other value changes
     * nothing.
     */
    private static final int STATE_FIRST_PAGE = 0;
    private static final int STATE_CONNECT = 1;
    private static final int STATE_REGISTRATION = 2;

    /**
     * All four keys must be present in the intent extras, or onCreate finishes the activity
     * straight away.
     */
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PROVIDER = "provider";
    public static final String EXTRA_SOCIAL_ID = "social_id";

    /**
     * Lets onActivityResult tell the legal-notice web view's result apart from any other result.
     */
    private static final int RC_LEGAL_NOTICE = 2001;

    @Inject
    @Named("app_uuid_preference")
    StringPreferenceType appUuidPreference;
    @Inject
    NetworkConnectivity networkConnectivity;
    @Inject
    SocialConnectPresenter presenter;
    @Inject
    ApiConfig apiConfig;
    @Inject
    MbAnalytics analyticsUtil;
    Dialog dialog;
    @BindView(R.id.connect_btn)
    TranslatedButton connectButton;
    @BindView(R.id.username)
    ClearableEditText username;
    @BindView(R.id.password)
    ClearableEditText passwordEdit;
    @BindView(R.id.connect_progress_bar)
    ProgressBar connectProgressBar;
    @BindView(R.id.connect_group)
    Group connectGroup;
    @BindView(R.id.first_page_group)
    Group firstGroup;
    @BindView(R.id.social_connect_info)
    TranslatedTextView socialConnectInfo;
    @BindView(R.id.legal_notice_content)
    ConstraintLayout legalNoticeContent;
    @BindView(R.id.privacy_error)
    TranslatedTextView privacyError;
    @BindView(R.id.parent_privacy_error)
    TranslatedTextView parentPrivacyError;
    @BindView(R.id.student_privacy_error)
    TranslatedTextView studentPrivacyError;
    @BindView(R.id.cb_profiling)
    CheckBox cbProfiling;
    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;
    @BindView(R.id.cb_privacy_text)
    TranslatedTextView cbPrivacyText;
    @BindView(R.id.cb_student_privacy_text)
    TranslatedTextView cbStudentAcceptText;
    @BindView(R.id.cb_parent_accept)
    TranslatedCheckBox cbParentAccept;
    @BindView(R.id.cb_parent_newsletter)
    TranslatedCheckBox cbParentNewsletter;
    @BindView(R.id.cb_parent_profiling)
    TranslatedCheckBox cbParentProfiling;
    @BindView(R.id.cb_student_privacy)
    TranslatedCheckBox cbStudentAccept;
    @BindView(R.id.cb_newsletter)
    CheckBox cbNewsletter;
    @BindView(R.id.reg_parent_name)
    ClearableEditText etParentName;
    @BindView(R.id.reg_parent_email)
    ClearableEditText etParentEmail;
    @BindView(R.id.register_btn)
    TranslatedButton regButton;
    @BindView(R.id.registration_progress_bar)
    ProgressBar registrationProgressBar;
    @BindView(R.id.email)
    EditText emailEt;
    @BindView(R.id.reg_country_spinner)
    Spinner countrySpinner;
    @BindView(R.id.above_16_group) Group overSixteenGroup;
    @BindView(R.id.below_16_group) Group belowSixteenGroup;
    @BindView(R.id.over_16)
    ToggleTranslatedButton over16Btn;
    @BindView(R.id.below_16) ToggleTranslatedButton below16Btn;
    /**
     * Chooses which registration form onRegisterButtonClick reads and validates; only the two
     * display methods change it, apart from restoring saved state.
     */
    private boolean belowSixteen = false;

    /**
     * Only initViews assigns this, and it does so after its visibility changes; onBackPressed
     * reads it to decide whether to leave the activity.
     */
    private int viewState;

    private String displayableProvider;
    /**
     * initParams assigns this only for the four recognized provider strings.
     */
    private SocialLoginParams socialLoginParams;
    /**
     * Stays empty until the spinner listener reports a selection, and it is passed as-is into both
     * registration parameter objects.
     */
    String selectedCountryCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_connect);

        Bundle extras = getIntent().getExtras();
        // One missing key is enough to close the activity before any view is bound or the
        // presenter is attached.
        if (extras == null || !extras.containsKey(EXTRA_DISPLAY_NAME) || !extras.containsKey(EXTRA_EMAIL) || !extras
            .containsKey(EXTRA_PROVIDER) || !extras.containsKey(EXTRA_SOCIAL_ID)) {
            finish();
            return;
        }

        // Runs before the info text is formatted below, because that text needs
        // displayableProvider.
        initParams(extras);

        ButterKnife.bind(this);
        // Binding comes first, so every bound field is set before the presenter receives this
        // view.
        presenter.attachView(this);

        String socialConnectInfoText = Language.getLocalizedString("social.connect.info");
        // The localized template takes a format argument filled with the provider's display name,
        // for example "Google"; an unrecognized provider fills in an empty string.
        socialConnectInfo.setText(String.format(socialConnectInfoText, displayableProvider));

        String privacyStatement = Language.getLocalizedString("registration.checkbox.privacy.statement");
        String language = Language.getInstance().getCurrentLocale().getLanguage();
        // Replaces a bare "<a>" in the localized statement with an anchor pointing at the privacy
        // URL for the current language. Html.fromHtml then renders the link, and
        // LinkMovementMethod makes it tappable; both the adult and the student checkbox texts get
        // the same statement.
        String aTagLink = "<a href=" + apiConfig.privacyUrl(language)+ ">";
        String formattedText = privacyStatement.replace("<a>", aTagLink);
        cbPrivacyText.setText(Html.fromHtml(formattedText));
        cbPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
        cbStudentAcceptText.setText(Html.fromHtml(formattedText));
        cbStudentAcceptText.setMovementMethod(LinkMovementMethod.getInstance());

        if (savedInstanceState != null) {
            // belowSixteen is restored before initViews, because the registration screen picks its
            // form from that flag.
            viewState = savedInstanceState.getInt(STATE_VIEW, STATE_FIRST_PAGE);
            belowSixteen = savedInstanceState.getBoolean(STATE_BELOW_SIXTEEN, false);
            initViews(viewState);
        } else {
            initViews(STATE_FIRST_PAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both values are written so that onCreate can rebuild the same screen after recreation.
        outState.putInt(STATE_VIEW, viewState);
        outState.putBoolean(STATE_BELOW_SIXTEEN, belowSixteen);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_LEGAL_NOTICE) {
            // A cancelled legal notice logs out with false. RESULT_OK carries an "accepted" extra:
            // accepted fetches the current user, and declined logs out with true and closes the
            // activity. Any other result code is ignored.
            if (resultCode == RESULT_CANCELED) presenter.logout(false);
            else if (resultCode == RESULT_OK) {
                //noinspection ConstantConditions
                boolean accepted = data.getBooleanExtra("accepted", false);
                if (accepted) presenter.getCurrentUser();
                else {
                    presenter.logout(true);
                    finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // From the connect or registration screen, back returns to the first page; only the first
        // page passes back to the system and leaves.
        if (viewState == STATE_CONNECT) initViews(STATE_FIRST_PAGE);
        else if (viewState == STATE_REGISTRATION) initViews(STATE_FIRST_PAGE);
        else super.onBackPressed();
    }

    @Override
    public void displayError(final String error) {
        // No dialog is shown once the activity is finishing. The dialog field holds only the most
        // recent dialog.
        if (!isFinishing()) {
            dialog = DialogUtils.getInfoDialog(this, error);
            dialog.show();
        }
    }

    @Override
    public void displayConnectButton() {
        connectButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideConnectButton() {
        connectButton.setVisibility(View.GONE);
    }

    @Override
    public void displayConnectLoader() {
        connectProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideConnectLoader() {
        connectProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void finishConnect(User user) {
        analyticsUtil.login();
        LoggedInUser loggedInUser = presenter.getLoggedInUser();
        // Analytics user data is set only when the presenter has a logged-in user; the login event
        // itself is always recorded.
        if (loggedInUser != null) analyticsUtil.setUserData(loggedInUser);

        if (user.hasRootAccess()) RootUtils.addRootAccess();
        ((ContextProvider) getApplicationContext()).logUser(user);

        Bundle extras = getIntent().getExtras();
        // A "pending_intent" extra is relaunched with NEW_TASK and CLEAR_TASK, which replaces the
        // existing task stack. A missing or null extra opens the publication selector as a new
        // task instead, and the activity closes in both cases.
        if (extras != null && extras.containsKey("pending_intent")) {
            Intent pendingIntent = extras.getParcelable("pending_intent");
            if (pendingIntent != null) {
                pendingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(pendingIntent);
            } else Activities.PublicationSelector.INSTANCE.startAsNewTask(this);
        } else Activities.PublicationSelector.INSTANCE.startAsNewTask(this);

        finish();
    }

    @Override
    public void displayLegalNotice(String url) {
        // Its result comes back to onActivityResult under RC_LEGAL_NOTICE.
        startActivityForResult(WebViewActivity.starter(this, url, 1), RC_LEGAL_NOTICE);
    }

    @Override
    public void displayPrivacyError() {
        privacyError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePrivacyError() {
        privacyError.setVisibility(View.GONE);
    }

    @Override
    public void displayParentPrivacyError() {
        parentPrivacyError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideParentPrivacyError() {
        parentPrivacyError.setVisibility(View.GONE);
    }

    @Override
    public void displayStudentPrivacyError() {
        studentPrivacyError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStudentPrivacyError() {
        studentPrivacyError.setVisibility(View.GONE);
    }

    @Override
    public void displayRegistrationButton() {
        regButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRegistrationButton() {
        regButton.setVisibility(View.GONE);
    }

    @Override
    public void displayRegistrationLoader() {
        registrationProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRegistrationLoader() {
        registrationProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void displayCountrySelector(List<Region> regions) {
        // Preselects the region whose code equals the device locale's country, with a
        // case-sensitive match. Example: with locale country "DE" and regions [AT, DE, HU], the
        // index is 1. If nothing matches, the first region stays selected.
        String country = getApplicationContext().getResources().getConfiguration().locale.getCountry();
        int selectedCountryIndex = 0;
        for (int i = 0, size = regions.size(); i < size; i++) {
            if (regions.get(i).getCode().equals(country)) {
                selectedCountryIndex = i;
                break;
            }
        }
        ArrayAdapter<Region> dataAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_outlined, regions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        countrySpinner.setAdapter(dataAdapter);
        // Only the listener set below updates selectedCountryCode from the spinner.
        countrySpinner.setSelection(selectedCountryIndex);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Region r = (Region) parent.getItemAtPosition(position);
                // A null item leaves the previously chosen country code unchanged.
                if (r == null) return;
                selectedCountryCode = r.getCode();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void displayEmailError(String error) {
        // Re-enables the field, because initViews disables it whenever the social login supplied
        // an email; otherwise the user could not correct a rejected address.
        emailEt.setError(error);
        emailEt.setEnabled(true);
        emailEt.requestFocus();
    }

    private void initParams(Bundle extras) {
        String socialId = extras.getString(EXTRA_SOCIAL_ID);
        String email = extras.getString(EXTRA_EMAIL);
        String displayName = extras.getString(EXTRA_DISPLAY_NAME);
        // The empty default keeps the switch below from receiving null.
        String provider = extras.getString(EXTRA_PROVIDER, "");

        // Provider strings are matched case-sensitively. The WeChat parameters are built without
        // an email.
        switch (provider) {
            case "facebook":
                displayableProvider = "Facebook";
                socialLoginParams = SocialLoginParams.FACEBOOK_LOGIN(socialId, email, displayName);
                break;
            case "google":
                displayableProvider = "Google";
                socialLoginParams = SocialLoginParams.GOOGLE_LOGIN(socialId, email, displayName);
                break;
            case "MicrosoftGraph":
                displayableProvider = "Microsoft";
                socialLoginParams = SocialLoginParams.MICROSOFT_LOGIN(socialId, email, displayName);
                break;
            case "WeChat":
                displayableProvider = "WeChat";
                socialLoginParams = SocialLoginParams.WECHAT_LOGIN(socialId, displayName);
                break;
            default:
                // An unrecognized provider gets an empty display name, and socialLoginParams is
                // not assigned.
                displayableProvider = "";
                break;

        }
    }


    /**
     * Each branch sets the visibility of all three sections, so a transition never depends on the
     * screen shown before it.
     */
    private void initViews(int viewState) {
        Timber.d("view state: %d", viewState);
        if (viewState == STATE_FIRST_PAGE) {
            connectGroup.setVisibility(View.GONE);
            hideConnectButton();
            hideConnectLoader();
            legalNoticeContent.setVisibility(View.GONE);
            firstGroup.setVisibility(View.VISIBLE);
            this.viewState = viewState;
        } else if (viewState == STATE_REGISTRATION) {
            connectGroup.setVisibility(View.GONE);
            hideConnectButton();
            hideConnectLoader();
            firstGroup.setVisibility(View.GONE);
            legalNoticeContent.setVisibility(View.VISIBLE);
            // Restores whichever age form was last chosen; that choice survives moving between
            // screens and activity recreation.
            if (belowSixteen) displayBelowSixteenContent();
            else displayAboveSixteenContent();
            // Prefills the email supplied by the social login. A non-empty email is locked, so
            // only an empty provider email can be typed by the user.
            String email = socialLoginParams.getEmail();
            emailEt.setText(email);
            if (!email.isEmpty()) emailEt.setEnabled(false);
            emailEt.setHint(Language.getLocalizedString("registration.email"));

            // Regions are requested each time the registration screen is shown; the result arrives
            // through displayCountrySelector.
            presenter.getRegions(Language.getInstance().getCurrentLocale().getLanguage());
            this.viewState = viewState;

        } else if (viewState == STATE_CONNECT) {
            connectGroup.setVisibility(View.VISIBLE);
            displayConnectButton();
            hideConnectLoader();
            firstGroup.setVisibility(View.GONE);
            legalNoticeContent.setVisibility(View.GONE);
            this.viewState = viewState;
        }
    }

    /**
     * Checks one age toggle and unchecks the other, and shows only the matching form group, so the
     * toggles, the groups and belowSixteen always agree.
     */
    private void displayAboveSixteenContent() {
        over16Btn.setChecked(true);
        below16Btn.setChecked(false);
        overSixteenGroup.setVisibility(View.VISIBLE);
        belowSixteenGroup.setVisibility(View.GONE);
        belowSixteen = false;
    }

    private void displayBelowSixteenContent() {
        below16Btn.setChecked(true);
        over16Btn.setChecked(false);
        belowSixteenGroup.setVisibility(View.VISIBLE);
        overSixteenGroup.setVisibility(View.GONE);
        belowSixteen = true;
    }

    @OnClick(R.id.connect_option_btn)
    public void onConnectOptionButtonClick() {
        initViews(STATE_CONNECT);
    }

    @OnClick(R.id.register_option_btn)
    public void onShowRegistrationButtonClick() {
        initViews(STATE_REGISTRATION);
    }

    @OnClick(R.id.below_16)
    public void onBelow16ButtonClick() {
        displayBelowSixteenContent();
    }

    @OnClick(R.id.over_16)
    public void onOver16ButtonClick() {
        displayAboveSixteenContent();
    }

    @OnClick(R.id.back_btn)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @OnClick(R.id.connect_btn)
    public void onConnectButtonClick() {
        String username = this.username.getText().toString();
        String password = this.passwordEdit.getText().toString();
        // Connects only when the network is reported available; otherwise it shows a no-network
        // dialog and nothing is sent.
        if (networkConnectivity.isConnected())
            presenter.connectUser(username, password, socialLoginParams.getSocialId(), socialLoginParams.getDisplayName(),
                    socialLoginParams.getProvider());
        else {
            dialog = DialogUtils.getInfoDialog(this, Language.getLocalizedString("error.no.network"));
            dialog.show();
        }
    }

    @OnClick(R.id.register_btn)
    public void onRegisterButtonClick() {
        String language = Language.getInstance().getCurrentLocale().getLanguage();
        String email = emailEt.getText().toString();
        // Email checks run in order (empty, then pattern) and return before the network check, so
        // format errors appear even when offline.
        if (email.isEmpty()) {
            emailEt.setError(Language.getLocalizedString("registration.social.email.required"));
            emailEt.requestFocus();
            return;
        }
        if (!RegistrationPresenter.Companion.getEMAIL_ADDRESS_PATTERN().matcher(email).matches()) {
            emailEt.setError(Language.getLocalizedString("registration.error.email.not.valid"));
            emailEt.requestFocus();
            return;
        }
        if (networkConnectivity.isConnected()) {
            // Errors left from an earlier attempt are cleared first, so at most one privacy error
            // shows after this pass.
            hidePrivacyError();
            hideParentPrivacyError();
            hideStudentPrivacyError();
            if (!belowSixteen) {
                boolean newsletterChecked = cbNewsletter.isChecked();
                boolean profilingChecked = cbProfiling.isChecked();
                // Privacy acceptance is mandatory for the 16-and-over form, while newsletter and
                // profiling are optional flags passed through.
                if (!cbPrivacy.isChecked()) {
                    displayPrivacyError();
                    return;
                }
                Above16Params params = new Above16Params(email, socialLoginParams.getDisplayName(), selectedCountryCode, "", "", newsletterChecked,
                        profilingChecked, socialLoginParams.getSocialId(), socialLoginParams.getProvider(), true);
                // The same presenter call serves both forms, with the social parameters and the
                // current language passed alongside.
                presenter.register(params, socialLoginParams, language);
            } else {
                String pname = etParentName.getText().toString().trim();
                String pEmail = etParentEmail.getText().toString().trim();
                boolean isAcceptedByParent = cbParentAccept.isChecked();
                boolean isParentNewsletterChecked = cbParentNewsletter.isChecked();
                boolean isParentProfilingChecked = cbParentProfiling.isChecked();
                boolean isStudentPrivacyChecked = cbStudentAccept.isChecked();

                // Trimmed parent name and email must both be non-empty. Checks stop at the first
                // failure: parent inputs, then parent acceptance, then student acceptance.
                if (pname.isEmpty() || pEmail.isEmpty()) {
                    displayError(Language.getLocalizedString("registration.error.parent.inputs"));
                    return;
                }

                if (!isAcceptedByParent) {
                    displayParentPrivacyError();
                    return;
                }

                if (!isStudentPrivacyChecked) {
                    displayStudentPrivacyError();
                    return;
                }

                // The parent's newsletter and profiling choices go into the request in place of
                // the student's checkboxes.
                Below16Params params = new Below16Params(email, socialLoginParams.getDisplayName(), selectedCountryCode, "", "",
                        isParentNewsletterChecked, isParentProfilingChecked, socialLoginParams.getSocialId(),
                        socialLoginParams.getProvider(), pname, pEmail, true, true);
                presenter.register(params, socialLoginParams, language);
            }
        } else {
            dialog = DialogUtils.getInfoDialog(this, Language.getLocalizedString("error.no.network"));
            dialog.show();
        }
    }
}
