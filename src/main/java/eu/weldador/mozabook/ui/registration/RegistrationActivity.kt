/*
 * Drives a multi-step account registration screen whose steps are email check, existing-email
 * notice, email confirmation and the user data form. Clicks and typed text go to the injected
 * presenter. The presenter answers through the RegistrationView callbacks, mainly updateUi, which
 * toggles view groups for the current step and shows errors. The current step, the typed email,
 * the under-16 choice and whether the language was changed are written to the instance-state
 * bundle and restored in onCreate. A language change re-translates the view tree, reloads the
 * region list and rebuilds the privacy link text.
 */
package eu.weldador.mozabook.ui.registration

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import dagger.android.support.DaggerAppCompatActivity
import eu.weldador.mozabook.R
import eu.weldador.mozabook.net.params.Above16Params
import eu.weldador.mozabook.net.params.Below16Params
import eu.weldador.mozabook.net.params.RegistrationParams
import eu.weldador.mozabook.net.states.Region
import eu.weldador.mozabook.ui.adapters.LanguageItemAdapter
import eu.weldador.mozabook.ui.views.ClearableEditText
import eu.weldador.mozabook.ui.views.ToggleTranslatedButton
import eu.weldador.mozabook.ui.views.TranslatedButton
import eu.weldador.mozabook.ui.views.TranslatedTextView
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.analytics.MbAnalytics
import eu.weldador.mozabook.utils.extension.changeLang
import eu.weldador.mozabook.utils.extension.localizedText
import javax.inject.Inject

class RegistrationActivity : DaggerAppCompatActivity(), RegistrationView {

  /**
   * Injected by Dagger, and must be attached with attachView in onCreate before any setState call,
   * since setState leads back into this view's callbacks.
   */
  @Inject lateinit var presenter: RegistrationPresenter

  @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
  @BindView(R.id.cb_newsletter) lateinit var cbNewsletter: CheckBox
  @BindView(R.id.cb_parent_newsletter) lateinit var cbParentNewsletter: CheckBox
  @BindView(R.id.cb_privacy) lateinit var cbPrivacy: CheckBox
  @BindView(R.id.cb_parent_accept) lateinit var cbParentPrivacy: CheckBox
  @BindView(R.id.cb_student_privacy) lateinit var cbStudentPrivacy: CheckBox
  @BindView(R.id.cb_profiling) lateinit var cbProfiling: CheckBox
  @BindView(R.id.cb_parent_profiling) lateinit var cbParentProfiling: CheckBox
  @BindView(R.id.reg_country_spinner) lateinit var countrySpinner: Spinner
  @BindView(R.id.next_btn) lateinit var nextButton: Button
  @BindView(R.id.below_16_group) lateinit var below16Group: Group
  @BindView(R.id.above_16_group) lateinit var above16Group: Group

  @Inject lateinit var mozaBookLogger: MozaBookLogger
  @Inject lateinit var analytics: MbAnalytics

  /**
   * Item adapter for the language pop-up dialog, handed to Utils.openPopUpDialog when the flag
   * icon is tapped.
   */
  private var adapter: LanguageItemAdapter? = null
  var languageSelectDialog: Dialog? = null

  @BindView(R.id.confirmed_email) lateinit var confirmedEmail: EditText

  @BindView(R.id.reg_password) lateinit var passwordEdit: ClearableEditText
  @BindView(R.id.reg_password_confirmation) lateinit var passwordConfEdit: ClearableEditText
  @BindView(R.id.reg_name_edit) lateinit var userNameEdit: ClearableEditText

  @BindView(R.id.reg_parent_name) lateinit var parentNameEdit: ClearableEditText
  @BindView(R.id.reg_parent_email) lateinit var etParentEmail: ClearableEditText

  @BindView(R.id.toolbar_title) lateinit var toolbarTitle: TranslatedTextView

  @BindView(R.id.user_data_form_group) lateinit var userDataFormGroup: Group

  @BindView(R.id.reg_email) lateinit var emailInput: ClearableEditText
  @BindView(R.id.reg_email_confirm) lateinit var emailConfInput: ClearableEditText
  @BindView(R.id.edit_email_group) lateinit var editEmailBtn: Group
  @BindView(R.id.email_verification_group) lateinit var emailVerificationGroup: Group
  @BindView(R.id.progress_bar) lateinit var progressBar: ProgressBar

  @BindView(R.id.register_btn) lateinit var registrationButton: TranslatedButton
  @BindView(R.id.registration_progress_bar) lateinit var registrationProgress: ProgressBar
  @BindView(R.id.warning_group) lateinit var warningGroup: Group
  @BindView(R.id.registration_warning_group) lateinit var registrationWarningGroup: Group
  @BindView(R.id.warning_text) lateinit var warningText: TextView
  @BindView(R.id.warning_registration_text) lateinit var registrationWarningText: TextView
  @BindView(R.id.over_16) lateinit var above16Btn: ToggleTranslatedButton
  @BindView(R.id.below_16) lateinit var below16Btn: ToggleTranslatedButton
  @BindView(R.id.cb_privacy_text) lateinit var cbPrivacyText: TranslatedTextView
  @BindView(R.id.cb_student_privacy_text) lateinit var cbStudentPrivacyText: TranslatedTextView
  @BindView(R.id.lang_selector) lateinit var langSelector: ImageView
  @BindView(R.id.login_group) lateinit var loginGroup: Group
  @BindView(R.id.login_btn) lateinit var loginButton: Button
  @BindView(R.id.root) lateinit var rootView: ConstraintLayout
  @BindView(R.id.password_reminder_btn) lateinit var forgottenPasswordButton: Button
  @BindView(R.id.user_data_form_container) lateinit var userDataScrollView: ScrollView
  @BindView(R.id.privacy_error) lateinit var privacyError: TranslatedTextView
  @BindView(R.id.student_privacy_error) lateinit var studentPrivacyError: TranslatedTextView
  @BindView(R.id.parent_privacy_error) lateinit var parentPrivacyError: TranslatedTextView

  /**
   * Set once any language is picked, then saved across recreation and returned to the caller as
   * the "lang_changed" result extra.
   */
  private var langChanged = false
  /**
   * Region code from the country spinner, sent as the country of the registration parameters; it
   * stays empty until a spinner item is selected.
   */
  private var selectedCountryId = ""
  /**
   * Chooses between the under-16 form (parent fields) and the over-16 form, and is read by
   * displayUserDataForm and register.
   */
  private var belowSixteen = false
  /**
   * Always empty as initialized, so register takes the display name from the name field.
   */
  private val displayName: String = ""
  /**
   * Rebuilt on every region list delivery; the spinner listener reads items from whichever adapter
   * is current.
   */
  private var regionAdapter: ArrayAdapter<Region>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_registration_multiple_steps)
    ButterKnife.bind(this)

    toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
    toolbarTitle.setTextLangKey("registration.create.new.account")

    languageSelectDialog = Dialog(this)
    languageSelectDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val languageAdapter = LanguageItemAdapter(this, Language.getSupportedLanguages())
    // On a pick, changeLanguage refreshes the texts and dismisses the dialog, and the picked
    // item's language is logged. changeLanguage reads the language from Language.getInstance(),
    // not from the picked item.
    languageAdapter.setListener {
      changeLanguage()
      languageSelectDialog?.dismiss()
      mozaBookLogger.logAction("change_language", "new_lang::%s", it.language)
    }
    adapter = languageAdapter

    langSelector.setImageDrawable(ContextCompat.getDrawable(this,
            Language.getInstance().getFlagResId(this)))

    presenter.attachView(this)

    // A fresh start always begins at the email check step.
    if (savedInstanceState == null) {
      presenter.setState(RegistrationStep.EMAIL_CHECK_STEP)
    } else {
      // The step is stored as its ordinal, so the enum order must stay stable; a missing key reads
      // 0, the first constant.
      val registrationStep = RegistrationStep.values()[savedInstanceState.getInt(STATE_CURRENT_STEP)]
      // Restored before setState so that, if the user data form is shown again,
      // displayUserDataForm checks the matching age button.
      belowSixteen = savedInstanceState.getBoolean(STATE_BELOW_16_CHECKED, false)
      presenter.setState(registrationStep)
      val of = savedInstanceState.getString(STATE_EMAIL, "")
      // An empty saved email is skipped, leaving the field as the layout created it.
      if (of.isNotEmpty()) {
        emailInput.setText(of)
      }
      langChanged = savedInstanceState.getBoolean(STATE_LANG_CHANGED, false)
    }
    // Each selected region switches the presenter's server and records its code for registration.
    // The preselection made in displayCountrySelector can also arrive here.
    countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) {

      }

      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val region = regionAdapter?.getItem(position)
        // regionAdapter is null until the first region list arrives, and then there is nothing to
        // apply.
        if (region == null)
          return
        presenter.changeServer(region)
        selectedCountryId = region.code
      }

    }
  }

  /**
   * Same privacy-link building as displayUserDataForm, repeated here so the texts update at once
   * after a language switch. The region list is reloaded as well.
   */
  private fun changeLanguage() {
    langChanged = true
    langSelector.setImageDrawable(ContextCompat.getDrawable(this, Language.getInstance().getFlagResId(this)))
    changeLang(this@RegistrationActivity, rootView)
    presenter.getRegionList()
    val privacyWithLink = Language.getLocalizedString("registration.checkbox.privacy.statement")
    val link = presenter.getPrivacyTag(Language.getInstance().currentLocale.language)
    // The localized statement holds a literal "<a>" marker that is swapped for the locale's link
    // markup from the presenter. Html.fromHtml renders it, and LinkMovementMethod makes the link
    // clickable.
    val privacyText = privacyWithLink.replace("<a>", link)

    cbPrivacyText.text = Html.fromHtml(privacyText)
    cbPrivacyText.movementMethod = LinkMovementMethod.getInstance()
    cbStudentPrivacyText.text = Html.fromHtml(privacyText)
    cbStudentPrivacyText.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun onResume() {
    super.onResume()
    // Requested on every resume, so displayCountrySelector runs again and rebuilds the spinner
    // each time the screen returns.
    presenter.getRegionList()
  }

  /**
   * Writes the four values that onCreate reads back under the companion keys.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.apply {
      putInt(STATE_CURRENT_STEP, presenter.getCurrentStep().ordinal)
      putString(STATE_EMAIL, emailInput.text.toString())
      putBoolean(STATE_LANG_CHANGED, langChanged)
      putBoolean(STATE_BELOW_16_CHECKED, belowSixteen)
    }
  }

  @OnClick(R.id.next_btn)
  fun onNextButtonClick() {
    // Next acts only on the email check and confirmation steps; on any other step a click does
    // nothing.
    val currentStep = presenter.getCurrentStep()
    if (currentStep == RegistrationStep.EMAIL_CHECK_STEP) {
      val currentLocale = Language.getInstance().currentLocale.language
      val email = emailInput.text.toString()
      presenter.checkEmail(email, currentLocale)
    } else if (currentStep == RegistrationStep.CONFIRM_EMAIL_STEP) {
      val email = emailInput.text.toString()
      val confEmail = emailConfInput.text.toString()
      presenter.compareEmails(email, confEmail)
    }
  }

  override fun updateUi(state: RegistrationUiState) {
    // Single entry point for presenter state. Every RegistrationInputState case is passed on to
    // updateRegistrationUserDataState.
    when (state) {
      is EmailRequired -> displayEmailIsRequiredError()
      is EmailValidationError -> displayEmailValidationError()
      is DisplayEmailCheckStep -> displayEmailCheckStep()
      is DisplayEmailExistsStep -> displayEmailExistsStep()
      is DisplayEmailConfirmationStep -> displayEmailConfirmStep()
      is DisplayUserDataStep -> displayUserDataForm()
      is DisplayWarning -> displayWarning(state.message)
      is DisplayLocalizedWarning -> displayWarning(Language.getLocalizedString(state.key))
      is ShowLoading -> {
        // HideLoading only hides the spinner. The email input and Next come back only when a step
        // display calls enableInputsAndShowButtons, which the check and confirm steps do and the
        // existing-email step does not.
        disableInputsAndHideButtons()
        displayProgressBar(true)
      }
      is HideLoading -> displayProgressBar(false)
      is EmailsNotMatchError -> displayWarning(Language.getLocalizedString("registration.error.email.diff"))
      is RegistrationInputState -> updateRegistrationUserDataState(state)

    }
  }

  private fun updateRegistrationUserDataState(state: RegistrationInputState) {
    // Errors are set on the matching field, and the privacy errors toggle their own text views.
    when (state) {
      is DisplayRegistrationWarning -> displayRegistrationWarning(state.key)
      is DisplayPasswordError -> passwordEdit.error = Language.getLocalizedString("changepassword.password.short")
      is DisplayPasswordConfirmationError -> passwordConfEdit.error = Language.getLocalizedString("changepassword.password.not.equals")
      is DisplayNameError -> userNameEdit.error = Language.getLocalizedString("registration.error.no.name")
      is DisplayFirstNameLastNameError -> userNameEdit.error = Language.getLocalizedString("registration.error.no.first.last.name")
      is DisplayParentEmailError -> etParentEmail.error = Language.getLocalizedString("registration.error.invalid.parent.email")
      is DisplayParentNameError -> parentNameEdit.error = Language.getLocalizedString("registration.error.invalid.parent.name")
      is DisplayParentPrivacyError -> displayParentAcceptPrivacyPolicyError()
      is DisplayStudentPrivacyError -> displayStudentPrivacyPolicyError()
      is DisplayPrivacyPolicyError -> displayPrivacyPolicyError(state.visible)
      is DisplayRegistrationLoader -> displayRegistrationLoader(state.visible)
    }
  }

  /**
   * The progress bar and register button are mutually exclusive, so a second tap cannot be made
   * while a request is shown as running.
   */
  private fun displayRegistrationLoader(isVisible: Boolean) {
    registrationProgress.visibility = if (isVisible) View.VISIBLE else View.GONE
    registrationButton.visibility = if (isVisible) View.GONE else View.VISIBLE
  }

  private fun displayRegistrationWarning(warning: String) {
    registrationWarningGroup.visibility = View.VISIBLE
    registrationWarningText.localizedText(warning)
  }


  override fun leaveRegistration() {
    // Inside apply, this is the Intent, so setResult gets the intent carrying the language flag
    // before the activity finishes.
    Intent().apply {
      putExtra("lang_changed", langChanged)
      setResult(Activity.RESULT_OK, this)
    }

    finish()
  }

  override fun displayCountrySelector(regionList: List<Region>) {
    val currentServerCountry = presenter.currentServerCountryCode()
    // Falls back to the first entry when the current server's country is not in the list
    val find = regionList.indexOfFirst { it.code == currentServerCountry }.coerceAtLeast(0)
    regionAdapter =
            ArrayAdapter(this, R.layout.simple_spinner_item_outlined,
                    regionList.toTypedArray())
    regionAdapter?.setDropDownViewResource(android.R.layout.simple_list_item_1)
    countrySpinner.adapter = regionAdapter
    countrySpinner.setSelection(find)
  }

  override fun logAnalyticsMessage(event: String, params: Pair<String, String>) {
    analytics.sendEvent(event, androidx.core.util.Pair.create(params.first, params.second))
  }

  /**
   * The dialog is not cancelable, so it closes only through OK, which opens login with the
   * registered email and finishes this screen. Showing is skipped while the activity is finishing.
   */
  override fun displayRegistrationSuccessDialog(email: String) {
    analytics.signUp()
    val builder = AlertDialog.Builder(this)
    val localizedMessage = Language.getLocalizedString("registration.successful.confirm")
    // The localized text carries a format placeholder that receives the email address.
    val message = String.format(localizedMessage, email)
    builder.setMessage(message)
    builder.setNeutralButton(Language.getLocalizedString("globals.ok")) { _, whichButton ->
      if (whichButton == DialogInterface.BUTTON_NEUTRAL) {
        Activities.Login.startWithEmail(this, email)
        finish()
      }
    }
    builder.setCancelable(false)
    val d = builder.create()
    if (!isFinishing) {
      d.show()
    }
  }

  @OnClick(R.id.edit_email_group)
  fun onEditEmailButtonClick() {
    // Going back to the check step also clears all user data inputs and resets the age choice,
    // through displayEmailCheckStep.
    presenter.setState(RegistrationStep.EMAIL_CHECK_STEP)
  }

  @OnClick(R.id.edit_conf_email_group)
  fun onEditConfirmEmailButtonClick() {
    presenter.setState(RegistrationStep.EMAIL_CHECK_STEP)
  }

  /**
   * Resets the flow to its start: email editable, Next visible, confirmation text erased, and the
   * form, warnings and login options hidden.
   */
  private fun displayEmailCheckStep() {
    emailVerificationGroup.visibility = View.VISIBLE
    emailInput.visibility = View.VISIBLE
    enableInputsAndShowButtons()
    emailConfInput.visibility = View.GONE
    emailConfInput.setText("")
    editEmailBtn.visibility = View.GONE
    userDataFormGroup.visibility = View.GONE
    warningGroup.visibility = View.GONE
    loginGroup.visibility = View.GONE
    clearUserDataInputs()
  }

  /**
   * Restores the form defaults: empty fields, every checkbox unchecked, privacy errors hidden and
   * the over-16 form selected.
   */
  private fun clearUserDataInputs() {
    passwordEdit.setText("")
    passwordConfEdit.setText("")
    userNameEdit.setText("")
    parentNameEdit.setText("")
    etParentEmail.setText("")
    belowSixteen = false
    hideParentAcceptPrivacyPolicyError()
    hideStudentPrivacyPolicyError()
    displayPrivacyPolicyError(false)
    cbNewsletter.isChecked = false
    cbParentNewsletter.isChecked = false
    cbPrivacy.isChecked = false
    cbParentPrivacy.isChecked = false
    cbStudentPrivacy.isChecked = false
    cbProfiling.isChecked = false
    cbParentProfiling.isChecked = false
    setAbove16Content()
    // Posted so the scroll runs after the pending layout of the just-changed views, bringing the
    // form back to its top.
    userDataScrollView.post(Runnable { userDataScrollView.fullScroll(View.FOCUS_UP) })
  }

  /**
   * Email is locked and the login and password reminder group is offered. Next keeps whatever
   * visibility it had, which after ShowLoading is hidden.
   */
  private fun displayEmailExistsStep() {
    emailVerificationGroup.visibility = View.VISIBLE
    emailInput.visibility = View.VISIBLE
    disableEmailInput()
    editEmailBtn.visibility = View.VISIBLE
    emailConfInput.visibility = View.GONE
    editEmailBtn.visibility = View.VISIBLE
    userDataFormGroup.visibility = View.GONE
    warningGroup.visibility = View.GONE
    loginGroup.visibility = View.VISIBLE
  }

  /**
   * enableInputsAndShowButtons runs first to show Next, and disableEmailInput comes after it to
   * lock the first email again. The reverse order would leave the first email editable.
   */
  private fun displayEmailConfirmStep() {
    emailVerificationGroup.visibility = View.VISIBLE
    emailConfInput.visibility = View.VISIBLE
    editEmailBtn.visibility = View.VISIBLE
    enableInputsAndShowButtons()
    userDataFormGroup.visibility = View.GONE
    disableEmailInput()
    warningGroup.visibility = View.GONE
    loginGroup.visibility = View.GONE
  }

  private fun displayUserDataForm() {
    emailVerificationGroup.visibility = View.GONE
    userDataFormGroup.visibility = View.VISIBLE
    // The read-only field takes the presenter's confirmed email, and register reads it back as the
    // account email.
    confirmedEmail.setText(presenter.getConfirmedEmail())
    registrationWarningGroup.visibility = View.GONE
    val privacyWithLink = Language.getLocalizedString("registration.checkbox.privacy.statement")
    val link = presenter.getPrivacyTag(Language.getInstance().currentLocale.language)
    val privacyText = privacyWithLink.replace("<a>", link)
    cbPrivacyText.text = Html.fromHtml(privacyText)
    cbPrivacyText.movementMethod = LinkMovementMethod.getInstance()
    cbStudentPrivacyText.text = Html.fromHtml(privacyText)
    cbStudentPrivacyText.movementMethod = LinkMovementMethod.getInstance()
    // Mirrors onBelow16ButtonClick and setAbove16Content for the restored or current age choice,
    // without changing any checkbox.
    if (belowSixteen) {
      below16Btn.setChecked(true)
      above16Btn.setChecked(false)
      below16Group.visibility = View.VISIBLE
      above16Group.visibility = View.GONE
    } else {
      above16Btn.setChecked(true)
      below16Btn.setChecked(false)
      below16Group.visibility = View.GONE
      above16Group.visibility = View.VISIBLE
    }
  }

  private fun disableEmailInput() {
    emailInput.isEnabled = false
  }

  private fun displayEmailValidationError() {
    emailInput.error = Language.getLocalizedString("registration.error.email.not.valid")
  }

  private fun displayEmailIsRequiredError() {
    emailInput.error = Language.getLocalizedString("registration.error.no.email")
  }

  private fun disableInputsAndHideButtons() {
    emailInput.isEnabled = false
    nextButton.visibility = View.GONE
  }

  private fun enableInputsAndShowButtons() {
    emailInput.isEnabled = true
    nextButton.visibility = View.VISIBLE
  }

  private fun displayProgressBar(isVisible: Boolean) {
    progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  private fun displayWarning(warning: String) {
    warningText.text = warning
    warningGroup.visibility = View.VISIBLE
  }

  /**
   * Collects the form into age-specific parameters. The request is sent only if the presenter's
   * validation accepts them.
   */
  private fun register() {
    analytics.sendEvent("registration", androidx.core.util.Pair.create("message", "registration button click"))
    val email = confirmedEmail.text.toString()
    val placeholder = if (displayName.isEmpty()) {
      // Example: "  Ann   Lee " is trimmed to "Ann   Lee", and the regex collapses repeated spaces
      // to give "Ann Lee".
      val trim = userNameEdit.text.toString().trim { it <= ' ' }
      trim.replace(" +".toRegex(), " ")
    } else {
      displayName
    }
    // Passwords and the parent email are trimmed of whitespace and control characters; the parent
    // name is passed untrimmed.
    val password = passwordEdit.text.toString().trim { it <= ' ' }
    val passConf = passwordConfEdit.text.toString().trim { it <= ' ' }
    val parentNames = parentNameEdit.text.toString()
    val parentEmail = etParentEmail.text.toString().trim { it <= ' ' }
    val registrationParams: RegistrationParams = if (belowSixteen) {
      // The under-16 form passes the parent newsletter checkbox in the newsletter slot, together
      // with cbProfiling and both parent and student privacy flags.
      Below16Params(
              email,
              placeholder,
              selectedCountryId,
              password,
              passConf,
              cbParentNewsletter.isChecked,
              cbProfiling.isChecked,
              parentName = parentNames,
              parentEmail = parentEmail,
              parentPrivacy = cbParentPrivacy.isChecked,
              studentPrivacy = cbStudentPrivacy.isChecked
      )
    } else {
      // The over-16 form passes its own newsletter checkbox, cbProfiling and the general privacy
      // flag.
      Above16Params(

              email,
              placeholder,
              selectedCountryId,
              password,
              passConf,
              cbNewsletter.isChecked,
              cbProfiling.isChecked,
              privacy = cbPrivacy.isChecked
      )
    }
    // When validation returns false nothing is sent from here, and the second analytics event is
    // not logged.
    if (presenter.validateInput(registrationParams)) {
      val selectedLanguage = Language.getInstance().currentLocale.language
      presenter.register(registrationParams, selectedLanguage)
      analytics.sendEvent("registration", androidx.core.util.Pair.create("message", "registration request sent"))
    }
  }

  override fun displayValidationError(msg: String) {
    DialogUtils.getInfoDialog(this, msg).show()
  }


  @OnClick(R.id.below_16)
  fun onBelow16ButtonClick() {
    // Hides the general privacy error, because its checkbox belongs to the over-16 group that
    // becomes hidden.
    belowSixteen = true
    below16Btn.isChecked = true
    above16Btn.isChecked = false
    below16Group.visibility = View.VISIBLE
    above16Group.visibility = View.GONE
    displayPrivacyPolicyError(false)
  }

  @OnClick(R.id.over_16)
  fun onOver16ButtonClick() {
    setAbove16Content()
  }

  /**
   * Shared by the over-16 click and clearUserDataInputs. It hides the parent and student errors,
   * which belong to the hidden under-16 group.
   */
  private fun setAbove16Content() {
    belowSixteen = false
    above16Btn.isChecked = true
    below16Btn.isChecked = false
    below16Group.visibility = View.GONE
    above16Group.visibility = View.VISIBLE
    hideParentAcceptPrivacyPolicyError()
    hideStudentPrivacyPolicyError()
  }

  private fun displayPrivacyPolicyError(isVisible: Boolean) {
    privacyError.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  override fun displayStudentPrivacyPolicyError() {
    studentPrivacyError.visibility = View.VISIBLE
  }


  override fun hideStudentPrivacyPolicyError() {
    studentPrivacyError.visibility = View.GONE
  }

  private fun displayParentAcceptPrivacyPolicyError() {
    parentPrivacyError.visibility = View.VISIBLE
  }

  override fun hideParentAcceptPrivacyPolicyError() {
    parentPrivacyError.visibility = View.GONE
  }

  /**
   * Counts the sign-up, then moves on to institution search and closes this screen.
   */
  override fun finishRegistration() {
    analytics.signUp()
    Activities.Institutions.startSearch(this)
    finish()
  }

  /**
   * The argument is a localization key. Because the dialog is not cancelable, OK is the only way
   * on, and it finishes this screen with the language result.
   */
  override fun displayMessage(string: String) {
    if (!isFinishing) {
      val ad = DialogUtils.getInfoDialog(this, Language.getLocalizedString(string),
              DialogInterface.OnClickListener { _, _ -> leaveRegistration() })
      ad.setCancelable(false)
      ad.show()
    }
  }

  override fun enableLoginButtons(enable: Boolean) {
    loginButton.isEnabled = enable
    forgottenPasswordButton.isEnabled = enable
  }

  override fun serverChanged(newServerUrl: String) {
    // The localized text stores a literal backslash-n. It becomes %n, which String.format turns
    // into a line separator while the server URL fills the placeholder.
    val msg = Language.getLocalizedString("registration.server.change").replace("\\n", "%n")
    val formattedMessage = String.format(msg, newServerUrl)
    DialogUtils.getInfoDialog(this, formattedMessage).show()
  }

  @OnClick(R.id.register_btn)
  fun onRegisterButtonClick() {
    register()
  }

  @OnClick(R.id.login_btn)
  fun onLoginButtonClick() {
    // Login is opened with whatever the email field holds, and this screen finishes.
    val email = emailInput.text.toString()
    Activities.Login.startWithEmail(this, email)
    finish()
  }

  @OnClick(R.id.password_reminder_btn)
  fun onPasswordReminderClick() {
    // Sends the currently typed email to the presenter's forgotten-password handling.
    presenter.forgottenPassword(emailInput.text.toString())
  }

  @OnClick(R.id.lang_selector)
  fun onLanguageSelectorClick(v: View) {
    // The screen height in pixels is measured and passed with the dialog and adapter to the shared
    // pop-up helper.
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val screenHeight = displayMetrics.heightPixels
    Utils.openPopUpDialog(languageSelectDialog, "langselect", null, this, v, adapter, null, null, 0, screenHeight)
    mozaBookLogger.logInteraction("click_button", this, "lang_selector")
  }

  companion object {

    /**
     * Bundle keys shared by onSaveInstanceState and the restore branch of onCreate.
     */
    const val STATE_CURRENT_STEP = "state_current_step"
    const val STATE_BELOW_16_CHECKED = "state_is_below_16_checked"
    const val STATE_LANG_CHANGED = "state_is_lang_changed"
    const val STATE_EMAIL = "state_email"
  }
}
