/*
 * Wires the account screen's views into an AccountActivity with ButterKnife. The constructor looks
 * up each required view by id under a root view, assigns the typed ones to the activity's fields
 * and attaches debouncing click listeners that forward to the activity's handlers. Views with
 * listeners are also kept in this object's fields so unbind can detach those listeners later.
 * unbind clears all assigned activity fields and listeners once, and a second call throws. A
 * missing or wrongly typed view makes construction fail rather than leaving a field null.
 */
package eu.weldador.mozabook.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null as its already-cleared
   * marker.
   */
  private AccountActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners. userDeleteView and
   * iconHamburgerView have no matching activity field.
   */
  private View languageSelectorView;

  private View homeworkView;

  private View changePasswordView;

  private View activateBookView;

  private View setInstituteView;

  private View logoutView;

  private View resendActivationEmailView;

  private View userDeleteView;

  private View iconHamburgerView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched, and target receives both the views and
   * the click callbacks.
   */
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the activity
    // field, and kept for unbind.
    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TranslatedTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // The description string is used only in the failure message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.lang_selector, "field 'languageSelector' and method 'onLanguageSelectorClick'");
    target.languageSelector = Utils.castView(view, R.id.lang_selector, "field 'languageSelector'", ImageView.class);
    languageSelectorView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view; every other handler here takes no
        // arguments.
        target.onLanguageSelectorClick(p0);
      }
    });
    target.mozawebUsername = Utils.findRequiredViewAsType(source, R.id.mozaweb_username, "field 'mozawebUsername'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.lastLogin = Utils.findRequiredViewAsType(source, R.id.last_login, "field 'lastLogin'", TextView.class);
    target.instituteName = Utils.findRequiredViewAsType(source, R.id.institute, "field 'instituteName'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.homework, "field 'homework' and method 'onHomeworkClick'");
    target.homework = Utils.castView(view, R.id.homework, "field 'homework'", TranslatedTextView.class);
    homeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeworkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onChangePasswordClick'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", TranslatedTextView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activate_code, "field 'activateBook' and method 'onUserAddBookClick'");
    target.activateBook = Utils.castView(view, R.id.activate_code, "field 'activateBook'", TranslatedTextView.class);
    activateBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAddBookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_institute, "field 'setInstituteButton' and method 'onSetInstituteClick'");
    target.setInstituteButton = Utils.castView(view, R.id.set_institute, "field 'setInstituteButton'", TranslatedTextView.class);
    setInstituteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetInstituteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onLogoutClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TranslatedTextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warning'", TranslatedTextView.class);
    target.warningGroup = Utils.findRequiredViewAsType(source, R.id.warning_group, "field 'warningGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.resend_activation_email, "field 'sendActivationEmail' and method 'onResendActivationEmailButtonClick'");
    target.sendActivationEmail = Utils.castView(view, R.id.resend_activation_email, "field 'sendActivationEmail'", TranslatedTextView.class);
    resendActivationEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendActivationEmailButtonClick();
      }
    });
    // This view and the hamburger icon are bound only for their listeners, so nothing is assigned
    // on the activity and unbind has no field to clear for them.
    view = Utils.findRequiredView(source, R.id.user_delete, "method 'onDeleteUserClick'");
    userDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_hamburger, "method 'onMenuClick'");
    iconHamburgerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops holding the activity once unbind has run.
    this.target = null;

    // After this point the activity's view fields read as null, so code running after unbind must
    // not assume they are set.
    target.root = null;
    target.toolbar = null;
    target.title = null;
    target.userName = null;
    target.languageSelector = null;
    target.mozawebUsername = null;
    target.email = null;
    target.lastLogin = null;
    target.instituteName = null;
    target.versionName = null;
    target.avatar = null;
    target.homework = null;
    target.changePassword = null;
    target.activateBook = null;
    target.setInstituteButton = null;
    target.logout = null;
    target.warning = null;
    target.warningGroup = null;
    target.sendActivationEmail = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity.
    languageSelectorView.setOnClickListener(null);
    languageSelectorView = null;
    homeworkView.setOnClickListener(null);
    homeworkView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    activateBookView.setOnClickListener(null);
    activateBookView = null;
    setInstituteView.setOnClickListener(null);
    setInstituteView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    resendActivationEmailView.setOnClickListener(null);
    resendActivationEmailView = null;
    userDeleteView.setOnClickListener(null);
    userDeleteView = null;
    iconHamburgerView.setOnClickListener(null);
    iconHamburgerView = null;
  }
}
