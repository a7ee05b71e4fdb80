/*
 * Binds the activity_login layout to typed fields. inflate builds the tree and hands its root to
 * bind, which resolves each child by id in a fixed order and passes them all to the private
 * constructor. cloud and imageView2 are looked up without a null check and may stay null. Every
 * other lookup is required, and the first one that returns null ends bind with a
 * NullPointerException naming that id.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableAutocompleteTextView;
import eu.weldador.mozabook.ui.views.PasswordEditText;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * May be null, because bind stores whatever the lookup returns; callers must test it before use.
   */
  @Nullable
  public final ImageView cloud;

  @NonNull
  public final LinearLayout dynamicSocialButtons;

  @NonNull
  public final ImageView forest;

  @NonNull
  public final View grass;

  /**
   * Nullable for the same reason as cloud: no break follows its lookup.
   */
  @Nullable
  public final ImageView imageView2;

  @NonNull
  public final ImageView langSelector;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final ClearableAutocompleteTextView loginAccountName;

  @NonNull
  public final PasswordEditText loginAccountPassword;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mountain;

  @NonNull
  public final TranslatedTextView orSeparator;

  @NonNull
  public final TranslatedTextView passwordReminderBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView qrLogin;

  @NonNull
  public final ImageView questionmarkMenu;

  @NonNull
  public final TranslatedTextView registerBtn;

  @NonNull
  public final Button updateWarning;

  @NonNull
  public final TextView versionName;

  /**
   * Parameters are positional and many share a type (ImageView, TranslatedTextView, View).
   * Swapping two of them in the call from bind would still compile but bind the wrong views, so
   * keep the argument order matching this list.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @Nullable ImageView cloud,
      @NonNull LinearLayout dynamicSocialButtons, @NonNull ImageView forest, @NonNull View grass,
      @Nullable ImageView imageView2, @NonNull ImageView langSelector, @NonNull View lineLeft,
      @NonNull View lineRight, @NonNull ClearableAutocompleteTextView loginAccountName,
      @NonNull PasswordEditText loginAccountPassword, @NonNull Button loginBtn,
      @NonNull ImageView logo, @NonNull ImageView mountain,
      @NonNull TranslatedTextView orSeparator, @NonNull TranslatedTextView passwordReminderBtn,
      @NonNull ProgressBar progressBar, @NonNull ImageView qrLogin,
      @NonNull ImageView questionmarkMenu, @NonNull TranslatedTextView registerBtn,
      @NonNull Button updateWarning, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.cloud = cloud;
    this.dynamicSocialButtons = dynamicSocialButtons;
    this.forest = forest;
    this.grass = grass;
    this.imageView2 = imageView2;
    this.langSelector = langSelector;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.loginAccountName = loginAccountName;
    this.loginAccountPassword = loginAccountPassword;
    this.loginBtn = loginBtn;
    this.logo = logo;
    this.mountain = mountain;
    this.orSeparator = orSeparator;
    this.passwordReminderBtn = passwordReminderBtn;
    this.progressBar = progressBar;
    this.qrLogin = qrLogin;
    this.questionmarkMenu = questionmarkMenu;
    this.registerBtn = registerBtn;
    this.updateWarning = updateWarning;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view; cloud and imageView2 are optional.
    int id;
    missingId: {
      id = R.id.cloud;
      // No null check, so a missing cloud is stored as null instead of ending bind. id is
      // overwritten by the next step before any break, so cloud can never be the id reported as
      // missing.
      ImageView cloud = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dynamic_social_buttons;
      LinearLayout dynamicSocialButtons = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSocialButtons == null) {
        break missingId;
      }

      id = R.id.forest;
      ImageView forest = ViewBindings.findChildViewById(rootView, id);
      if (forest == null) {
        break missingId;
      }

      id = R.id.grass;
      View grass = ViewBindings.findChildViewById(rootView, id);
      if (grass == null) {
        break missingId;
      }

      id = R.id.imageView2;
      // Optional like cloud; a null here goes straight into the constructor.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lang_selector;
      ImageView langSelector = ViewBindings.findChildViewById(rootView, id);
      if (langSelector == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.login_account_name;
      // findChildViewById's generic result is cast to the declared type on assignment. A view with
      // this id but another class therefore throws ClassCastException, not the missing-view error.
      ClearableAutocompleteTextView loginAccountName = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountName == null) {
        break missingId;
      }

      id = R.id.login_account_password;
      PasswordEditText loginAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountPassword == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mountain;
      ImageView mountain = ViewBindings.findChildViewById(rootView, id);
      if (mountain == null) {
        break missingId;
      }

      id = R.id.or_separator;
      TranslatedTextView orSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orSeparator == null) {
        break missingId;
      }

      id = R.id.password_reminder_btn;
      TranslatedTextView passwordReminderBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordReminderBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qr_login;
      ImageView qrLogin = ViewBindings.findChildViewById(rootView, id);
      if (qrLogin == null) {
        break missingId;
      }

      id = R.id.questionmark_menu;
      ImageView questionmarkMenu = ViewBindings.findChildViewById(rootView, id);
      if (questionmarkMenu == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TranslatedTextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.update_warning;
      Button updateWarning = ViewBindings.findChildViewById(rootView, id);
      if (updateWarning == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast needs the layout root to be a
      // ScrollView.
      return new ActivityLoginBinding((ScrollView) rootView, cloud, dynamicSocialButtons, forest,
          grass, imageView2, langSelector, lineLeft, lineRight, loginAccountName,
          loginAccountPassword, loginBtn, logo, mountain, orSeparator, passwordReminderBtn,
          progressBar, qrLogin, questionmarkMenu, registerBtn, updateWarning, versionName);
    }
    // Example: if every lookup through line_right succeeds but login_account_name returns null, id
    // is R.id.login_account_name when the break happens. The message then ends with that
    // resource's name, such as package:id/login_account_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
