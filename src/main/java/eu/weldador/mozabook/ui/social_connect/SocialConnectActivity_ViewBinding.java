/*
 * Connects the social-connect activity's layout to its fields and click handlers through
 * ButterKnife. The constructor looks up each view by resource id under a source view, casts it to
 * the field's type, and gives seven clickable views debounced listeners that forward to the
 * activity's handler methods. Those clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. Bound fields are usable only after construction,
 * and unbind may run once: it nulls the fields, and a second call throws.
 */
package eu.weldador.mozabook.ui.social_connect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableEditText;
import eu.weldador.mozabook.ui.views.ToggleTranslatedButton;
import eu.weldador.mozabook.ui.views.TranslatedButton;
import eu.weldador.mozabook.ui.views.TranslatedCheckBox;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public class SocialConnectActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how it detects that the bindings are already
   * cleared.
   */
  private SocialConnectActivity target;

  /**
   * Views with listeners are stored here, apart from the activity's fields, because three of the
   * seven (show connect, show registration and back) have no activity field, yet unbind still
   * needs to reach them.
   */
  private View connectBtnView;

  private View registerBtnView;

  private View below16View;

  private View over16View;

  private View showConnectBtnView;

  private View showRegistrationBtnView;

  private View backBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required-view lookups throw.
   */
  public SocialConnectActivity_ViewBinding(SocialConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialConnectActivity_ViewBinding(final SocialConnectActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped first, so one reference can be
    // cast into the field and also receive the listener.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.socialConnectInfo = Utils.findRequiredViewAsType(source, R.id.social_connect_info, "field 'socialConnectInfo'", TranslatedTextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", ClearableEditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEdit'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.connect_btn, "field 'connectButton' and method 'onConnectButtonClick'");
    target.connectButton = Utils.castView(view, R.id.connect_btn, "field 'connectButton'", TranslatedButton.class);
    connectBtnView = view;
    // ButterKnife's debouncing listener ignores clicks that follow within the same main-thread
    // pass, so a rapid double tap calls onConnectButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectButtonClick();
      }
    });
    target.connectProgressBar = Utils.findRequiredViewAsType(source, R.id.connect_progress_bar, "field 'connectProgressBar'", ProgressBar.class);
    target.legalNoticeContent = Utils.findRequiredViewAsType(source, R.id.legal_notice_content, "field 'legalNoticeContent'", ConstraintLayout.class);
    target.cbNewsletter = Utils.findRequiredViewAsType(source, R.id.cb_newsletter, "field 'cbNewsletter'", CheckBox.class);
    target.cbProfiling = Utils.findRequiredViewAsType(source, R.id.cb_profiling, "field 'cbProfiling'", CheckBox.class);
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
    target.cbPrivacyText = Utils.findRequiredViewAsType(source, R.id.cb_privacy_text, "field 'cbPrivacyText'", TranslatedTextView.class);
    target.privacyError = Utils.findRequiredViewAsType(source, R.id.privacy_error, "field 'privacyError'", TranslatedTextView.class);
    // A Group lets one visibility change show or hide every ConstraintLayout child it references.
    target.firstGroup = Utils.findRequiredViewAsType(source, R.id.first_page_group, "field 'firstGroup'", Group.class);
    target.connectGroup = Utils.findRequiredViewAsType(source, R.id.connect_group, "field 'connectGroup'", Group.class);
    target.belowSixteenGroup = Utils.findRequiredViewAsType(source, R.id.below_16_group, "field 'belowSixteenGroup'", Group.class);
    target.overSixteenGroup = Utils.findRequiredViewAsType(source, R.id.above_16_group, "field 'overSixteenGroup'", Group.class);
    target.etParentName = Utils.findRequiredViewAsType(source, R.id.reg_parent_name, "field 'etParentName'", ClearableEditText.class);
    target.etParentEmail = Utils.findRequiredViewAsType(source, R.id.reg_parent_email, "field 'etParentEmail'", ClearableEditText.class);
    target.cbParentAccept = Utils.findRequiredViewAsType(source, R.id.cb_parent_accept, "field 'cbParentAccept'", TranslatedCheckBox.class);
    target.cbParentNewsletter = Utils.findRequiredViewAsType(source, R.id.cb_parent_newsletter, "field 'cbParentNewsletter'", TranslatedCheckBox.class);
    target.cbParentProfiling = Utils.findRequiredViewAsType(source, R.id.cb_parent_profiling, "field 'cbParentProfiling'", TranslatedCheckBox.class);
    target.cbStudentAccept = Utils.findRequiredViewAsType(source, R.id.cb_student_privacy, "field 'cbStudentAccept'", TranslatedCheckBox.class);
    target.cbStudentAcceptText = Utils.findRequiredViewAsType(source, R.id.cb_student_privacy_text, "field 'cbStudentAcceptText'", TranslatedTextView.class);
    target.studentPrivacyError = Utils.findRequiredViewAsType(source, R.id.student_privacy_error, "field 'studentPrivacyError'", TranslatedTextView.class);
    target.parentPrivacyError = Utils.findRequiredViewAsType(source, R.id.parent_privacy_error, "field 'parentPrivacyError'", TranslatedTextView.class);
    // Bound the same way as the connect button: cast into regButton and forwarded to
    // onRegisterButtonClick through a debounced listener.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'regButton' and method 'onRegisterButtonClick'");
    target.regButton = Utils.castView(view, R.id.register_btn, "field 'regButton'", TranslatedButton.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonClick();
      }
    });
    target.registrationProgressBar = Utils.findRequiredViewAsType(source, R.id.registration_progress_bar, "field 'registrationProgressBar'", ProgressBar.class);
    // emailEt is a plain EditText, while the other text inputs here are ClearableEditText, so the
    // cast class differs.
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEt'", EditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.reg_country_spinner, "field 'countrySpinner'", Spinner.class);
    // The two age buttons are toggle buttons, and each has its own handler: below_16 here and
    // over_16 below.
    view = Utils.findRequiredView(source, R.id.below_16, "field 'below16Btn' and method 'onBelow16ButtonClick'");
    target.below16Btn = Utils.castView(view, R.id.below_16, "field 'below16Btn'", ToggleTranslatedButton.class);
    below16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBelow16ButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.over_16, "field 'over16Btn' and method 'onOver16ButtonClick'");
    target.over16Btn = Utils.castView(view, R.id.over_16, "field 'over16Btn'", ToggleTranslatedButton.class);
    over16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOver16ButtonClick();
      }
    });
    // Bound for its click only: the description names just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.show_connect_btn, "method 'onConnectOptionButtonClick'");
    showConnectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectOptionButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_registration_btn, "method 'onShowRegistrationButtonClick'");
    showRegistrationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRegistrationButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackButtonClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SocialConnectActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call throws
    // instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields removes its references into the view tree.
    target.socialConnectInfo = null;
    target.username = null;
    target.passwordEdit = null;
    target.connectButton = null;
    target.connectProgressBar = null;
    target.legalNoticeContent = null;
    target.cbNewsletter = null;
    target.cbProfiling = null;
    target.cbPrivacy = null;
    target.cbPrivacyText = null;
    target.privacyError = null;
    target.firstGroup = null;
    target.connectGroup = null;
    target.belowSixteenGroup = null;
    target.overSixteenGroup = null;
    target.etParentName = null;
    target.etParentEmail = null;
    target.cbParentAccept = null;
    target.cbParentNewsletter = null;
    target.cbParentProfiling = null;
    target.cbStudentAccept = null;
    target.cbStudentAcceptText = null;
    target.studentPrivacyError = null;
    target.parentPrivacyError = null;
    target.regButton = null;
    target.registrationProgressBar = null;
    target.emailEt = null;
    target.countrySpinner = null;
    target.below16Btn = null;
    target.over16Btn = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable from that view.
    connectBtnView.setOnClickListener(null);
    connectBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    below16View.setOnClickListener(null);
    below16View = null;
    over16View.setOnClickListener(null);
    over16View = null;
    showConnectBtnView.setOnClickListener(null);
    showConnectBtnView = null;
    showRegistrationBtnView.setOnClickListener(null);
    showRegistrationBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
