/*
 * Binds the registration activity's forty-four view fields to its layout and attaches nine
 * debounced click listeners. Seven of those listeners sit on views also stored in fields. The two
 * edit-email buttons get only a listener and are reached solely through their holder fields. The
 * screen spans an email step, a login group, a user-data form with age-dependent consent
 * checkboxes for the user, parent and student, and warning groups. unbind() clears all fields,
 * then removes each listener and drops its holder. A second unbind() throws.
 */
package eu.weldador.mozabook.ui.registration;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableEditText;
import eu.weldador.mozabook.ui.views.ToggleTranslatedButton;
import eu.weldador.mozabook.ui.views.TranslatedButton;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  /**
   * This and the eight fields below keep each clicked view so unbind() can remove its listener,
   * including the two buttons that have no target field.
   */
  private View langSelectorClickView;

  private View nextButtonClickView;

  private View loginButtonClickView;

  private View forgottenPasswordButtonClickView;

  private View below16ButtonClickView;

  private View above16ButtonClickView;

  private View registrationButtonClickView;

  private View editEmailButtonClickView;

  private View editConfirmEmailButtonClickView;

  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Binding against the decor view needs the content view to be set already, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TranslatedTextView.class);
    // Each view that is both a field and a click target is looked up once. It is then cast to the
    // field type, so a layout element of another type makes the cast throw with this description.
    view = Utils.findRequiredView(source, R.id.lang_selector, "field 'langSelector' and method 'onLanguageSelectorClick'");
    target.langSelector = Utils.castView(view, R.id.lang_selector, "field 'langSelector'", ImageView.class);
    langSelectorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view. Every other handler in this binding is
        // called without arguments.
        target.onLanguageSelectorClick(p0);
      }
    });
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.reg_email, "field 'emailInput'", ClearableEditText.class);
    // Bound as a ConstraintLayout Group, despite its name. A Group changes the visibility of the
    // widgets it references, not a single button.
    target.editEmailBtn = Utils.findRequiredViewAsType(source, R.id.edit_email_group, "field 'editEmailBtn'", Group.class);
    target.emailConfInput = Utils.findRequiredViewAsType(source, R.id.reg_email_confirm, "field 'emailConfInput'", ClearableEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // From here on, each clickable view follows the same pattern: look it up, cast it into the
    // field, keep it in a holder, attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = Utils.castView(view, R.id.next_btn, "field 'nextButton'", Button.class);
    nextButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because the handler takes no parameter.
        target.onNextButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginButton' and method 'onLoginButtonClick'");
    target.loginButton = Utils.castView(view, R.id.login_btn, "field 'loginButton'", Button.class);
    loginButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_reminder_btn, "field 'forgottenPasswordButton' and method 'onPasswordReminderClick'");
    target.forgottenPasswordButton = Utils.castView(view, R.id.password_reminder_btn, "field 'forgottenPasswordButton'", Button.class);
    forgottenPasswordButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordReminderClick();
      }
    });
    target.userDataScrollView = Utils.findRequiredViewAsType(source, R.id.user_data_form_container, "field 'userDataScrollView'", ScrollView.class);
    // This is a plain EditText, unlike the ClearableEditText inputs around it, so the cast needs
    // the layout element to be at least an EditText.
    target.confirmedEmail = Utils.findRequiredViewAsType(source, R.id.confirmed_email, "field 'confirmedEmail'", EditText.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.reg_name_edit, "field 'userNameEdit'", ClearableEditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.reg_password, "field 'passwordEdit'", ClearableEditText.class);
    target.passwordConfEdit = Utils.findRequiredViewAsType(source, R.id.reg_password_confirmation, "field 'passwordConfEdit'", ClearableEditText.class);
    // Field and id names need not match. The lookups go only by resource id, so renaming a layout
    // id means editing it here too.
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.reg_country_spinner, "field 'countrySpinner'", Spinner.class);
    target.cbNewsletter = Utils.findRequiredViewAsType(source, R.id.cb_newsletter, "field 'cbNewsletter'", CheckBox.class);
    target.cbProfiling = Utils.findRequiredViewAsType(source, R.id.cb_profiling, "field 'cbProfiling'", CheckBox.class);
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
    // These two groups are bound as groups, while the toggle buttons that choose between them are
    // bound below.
    target.above16Group = Utils.findRequiredViewAsType(source, R.id.above_16_group, "field 'above16Group'", Group.class);
    target.below16Group = Utils.findRequiredViewAsType(source, R.id.below_16_group, "field 'below16Group'", Group.class);
    // The id below_16 maps to below16Btn and onBelow16ButtonClick.
    view = Utils.findRequiredView(source, R.id.below_16, "field 'below16Btn' and method 'onBelow16ButtonClick'");
    target.below16Btn = Utils.castView(view, R.id.below_16, "field 'below16Btn'", ToggleTranslatedButton.class);
    below16ButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBelow16ButtonClick();
      }
    });
    // The id over_16 maps to above16Btn but calls onOver16ButtonClick. Keep this mapping when
    // renaming either side.
    view = Utils.findRequiredView(source, R.id.over_16, "field 'above16Btn' and method 'onOver16ButtonClick'");
    target.above16Btn = Utils.castView(view, R.id.over_16, "field 'above16Btn'", ToggleTranslatedButton.class);
    above16ButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOver16ButtonClick();
      }
    });
    target.cbPrivacyText = Utils.findRequiredViewAsType(source, R.id.cb_privacy_text, "field 'cbPrivacyText'", TranslatedTextView.class);
    target.privacyError = Utils.findRequiredViewAsType(source, R.id.privacy_error, "field 'privacyError'", TranslatedTextView.class);
    // The parent and student consent fields are bound alongside the user's own, whatever the
    // selected age.
    target.cbParentPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_parent_accept, "field 'cbParentPrivacy'", CheckBox.class);
    target.cbParentNewsletter = Utils.findRequiredViewAsType(source, R.id.cb_parent_newsletter, "field 'cbParentNewsletter'", CheckBox.class);
    target.cbParentProfiling = Utils.findRequiredViewAsType(source, R.id.cb_parent_profiling, "field 'cbParentProfiling'", CheckBox.class);
    target.cbStudentPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_student_privacy, "field 'cbStudentPrivacy'", CheckBox.class);
    target.cbStudentPrivacyText = Utils.findRequiredViewAsType(source, R.id.cb_student_privacy_text, "field 'cbStudentPrivacyText'", TranslatedTextView.class);
    target.parentNameEdit = Utils.findRequiredViewAsType(source, R.id.reg_parent_name, "field 'parentNameEdit'", ClearableEditText.class);
    target.etParentEmail = Utils.findRequiredViewAsType(source, R.id.reg_parent_email, "field 'etParentEmail'", ClearableEditText.class);
    target.parentPrivacyError = Utils.findRequiredViewAsType(source, R.id.parent_privacy_error, "field 'parentPrivacyError'", TranslatedTextView.class);
    target.studentPrivacyError = Utils.findRequiredViewAsType(source, R.id.student_privacy_error, "field 'studentPrivacyError'", TranslatedTextView.class);
    target.registrationProgress = Utils.findRequiredViewAsType(source, R.id.registration_progress_bar, "field 'registrationProgress'", ProgressBar.class);
    // The register button is cast to TranslatedButton, not Button, so the layout element must be
    // that type or a subclass.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registrationButton' and method 'onRegisterButtonClick'");
    target.registrationButton = Utils.castView(view, R.id.register_btn, "field 'registrationButton'", TranslatedButton.class);
    registrationButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonClick();
      }
    });
    // These text and group fields are bound without listeners, so unbind() only nulls them.
    target.warningText = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warningText'", TextView.class);
    target.warningGroup = Utils.findRequiredViewAsType(source, R.id.warning_group, "field 'warningGroup'", Group.class);
    target.loginGroup = Utils.findRequiredViewAsType(source, R.id.login_group, "field 'loginGroup'", Group.class);
    target.emailVerificationGroup = Utils.findRequiredViewAsType(source, R.id.email_verification_group, "field 'emailVerificationGroup'", Group.class);
    target.userDataFormGroup = Utils.findRequiredViewAsType(source, R.id.user_data_form_group, "field 'userDataFormGroup'", Group.class);
    target.registrationWarningText = Utils.findRequiredViewAsType(source, R.id.warning_registration_text, "field 'registrationWarningText'", TextView.class);
    target.registrationWarningGroup = Utils.findRequiredViewAsType(source, R.id.registration_warning_group, "field 'registrationWarningGroup'", Group.class);
    // Only the handler is requested, so no target field is assigned. The holder field is this
    // binding's only reference to the button.
    view = Utils.findRequiredView(source, R.id.edit_email_button, "method 'onEditEmailButtonClick'");
    editEmailButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditEmailButtonClick();
      }
    });
    // Same pattern as the edit-email button: listener only, no target field.
    view = Utils.findRequiredView(source, R.id.edit_confirm_email_button, "method 'onEditConfirmEmailButtonClick'");
    editConfirmEmailButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditConfirmEmailButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // Throwing here keeps the nulling steps from running against an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to the constructor must
    // also be added to this list, or the activity keeps a view reference after unbinding.
    target.rootView = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.langSelector = null;
    target.emailInput = null;
    target.editEmailBtn = null;
    target.emailConfInput = null;
    target.progressBar = null;
    target.nextButton = null;
    target.loginButton = null;
    target.forgottenPasswordButton = null;
    target.userDataScrollView = null;
    target.confirmedEmail = null;
    target.userNameEdit = null;
    target.passwordEdit = null;
    target.passwordConfEdit = null;
    target.countrySpinner = null;
    target.cbNewsletter = null;
    target.cbProfiling = null;
    target.cbPrivacy = null;
    target.above16Group = null;
    target.below16Group = null;
    target.below16Btn = null;
    target.above16Btn = null;
    target.cbPrivacyText = null;
    target.privacyError = null;
    target.cbParentPrivacy = null;
    target.cbParentNewsletter = null;
    target.cbParentProfiling = null;
    target.cbStudentPrivacy = null;
    target.cbStudentPrivacyText = null;
    target.parentNameEdit = null;
    target.etParentEmail = null;
    target.parentPrivacyError = null;
    target.studentPrivacyError = null;
    target.registrationProgress = null;
    target.registrationButton = null;
    target.warningText = null;
    target.warningGroup = null;
    target.loginGroup = null;
    target.emailVerificationGroup = null;
    target.userDataFormGroup = null;
    target.registrationWarningText = null;
    target.registrationWarningGroup = null;

    // The holders are non-null from construction, so these calls cannot hit null before the first
    // unbind(). After that, the check above stops execution.
    langSelectorClickView.setOnClickListener(null);
    langSelectorClickView = null;
    nextButtonClickView.setOnClickListener(null);
    nextButtonClickView = null;
    loginButtonClickView.setOnClickListener(null);
    loginButtonClickView = null;
    forgottenPasswordButtonClickView.setOnClickListener(null);
    forgottenPasswordButtonClickView = null;
    below16ButtonClickView.setOnClickListener(null);
    below16ButtonClickView = null;
    above16ButtonClickView.setOnClickListener(null);
    above16ButtonClickView = null;
    registrationButtonClickView.setOnClickListener(null);
    registrationButtonClickView = null;
    editEmailButtonClickView.setOnClickListener(null);
    editEmailButtonClickView = null;
    editConfirmEmailButtonClickView.setOnClickListener(null);
    editConfirmEmailButtonClickView = null;
  }
}
