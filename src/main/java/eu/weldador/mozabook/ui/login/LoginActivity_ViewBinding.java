/*
 * Binds the login screen's views to a LoginActivity. The constructor stores the credential inputs,
 * the labels, the progress bar and the sign-in buttons in the activity's fields. It also gives the
 * language selector and the four external sign-in buttons debounced click handlers that call into
 * the activity. unbind nulls every field and detaches those five listeners, and a second call
 * throws.
 */
package eu.weldador.mozabook.ui.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.PasswordEditText;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * This field and the four after it keep the clickable views so that unbind can remove their
   * listeners after the activity fields are cleared.
   */
  private View view7f0901b8;

  private View view7f090150;

  private View view7f090172;

  private View view7f0901f2;

  private View view7f0901c9;

  /**
   * Binds against the activity window's decor view, which holds content only after the layout has
   * been set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, and the message includes the
    // quoted description.
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.login_account_name, "field 'usernameEdit'", AutoCompleteTextView.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.login_account_password, "field 'passwordEdit'", PasswordEditText.class);
    // The registration, password-reminder and feedback labels are bound as fields only; no click
    // handler is attached to them here.
    target.registrationButton = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'registrationButton'", TranslatedTextView.class);
    target.forgotPassButton = Utils.findRequiredViewAsType(source, R.id.password_reminder_btn, "field 'forgotPassButton'", TranslatedTextView.class);
    target.feedbackBtn = Utils.findRequiredViewAsType(source, R.id.feedback_btn, "field 'feedbackBtn'", TranslatedTextView.class);
    // Because the language selector is both field and click target, it is found once untyped and
    // then cast.
    view = Utils.findRequiredView(source, R.id.lang_selector, "field 'langSelector' and method 'onLanguageSelectorClick'");
    target.langSelector = Utils.castView(view, R.id.lang_selector, "field 'langSelector'", ImageView.class);
    view7f0901b8 = view;
    // onLanguageSelectorClick and onFbSignIn receive the clicked view, while the other sign-in
    // handlers are called with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLanguageSelectorClick(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The login button is stored as a field but gets no click binding here.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginButton'", Button.class);
    target.orSeparator = Utils.findRequiredViewAsType(source, R.id.or_separator, "field 'orSeparator'", TextView.class);
    // The sign-in button views follow the same pattern: cast into a field, stored for unbind, and
    // given a debounced listener.
    view = Utils.findRequiredView(source, R.id.fb_login_button, "field 'fbLoginButton' and method 'onFbSignIn'");
    target.fbLoginButton = Utils.castView(view, R.id.fb_login_button, "field 'fbLoginButton'", AppCompatImageButton.class);
    view7f090150 = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so one tap cannot start sign-in twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFbSignIn(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.google_login_button, "field 'googleLoginButton' and method 'onGoogleSignIn'");
    target.googleLoginButton = Utils.castView(view, R.id.google_login_button, "field 'googleLoginButton'", AppCompatImageButton.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGoogleSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.microsoft_login_button, "field 'microsoftLoginButton' and method 'onMicrosoftSignIn'");
    target.microsoftLoginButton = Utils.castView(view, R.id.microsoft_login_button, "field 'microsoftLoginButton'", AppCompatImageButton.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMicrosoftSignIn();
      }
    });
    // versionName is bound as a plain label between the sign-in buttons; its order has no effect
    // because each lookup is independent.
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leia_login_button, "field 'leiaLoginButton' and method 'onLeiaLoginButtonClick'");
    target.leiaLoginButton = Utils.castView(view, R.id.leia_login_button, "field 'leiaLoginButton'", AppCompatImageButton.class);
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLeiaLoginButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target before nulling this.target makes a repeated unbind throw rather than clear
    // the fields again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view hierarchy.
    target.usernameEdit = null;
    target.passwordEdit = null;
    target.registrationButton = null;
    target.forgotPassButton = null;
    target.feedbackBtn = null;
    target.langSelector = null;
    target.progressBar = null;
    target.loginButton = null;
    target.orSeparator = null;
    target.fbLoginButton = null;
    target.googleLoginButton = null;
    target.microsoftLoginButton = null;
    target.versionName = null;
    target.leiaLoginButton = null;

    // Removing the listeners through the stored views stops late clicks from reaching an activity
    // whose fields are now null.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
  }
}
