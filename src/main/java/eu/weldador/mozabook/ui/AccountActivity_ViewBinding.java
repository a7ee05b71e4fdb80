/*
 * Connects an AccountActivity's view fields and click handlers to the views in its layout, and
 * disconnects them again. The constructor looks up each view by resource id and assigns it to the
 * matching activity field. For seven clickable views it also installs a listener that forwards the
 * click to an activity method, and it remembers each of those views. unbind undoes this by
 * clearing every field and removing each stored listener, and it can run only once per binding.
 */
package eu.weldador.mozabook.ui;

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
  private AccountActivity target;

  /**
   * These seven fields keep the clickable views only so unbind can remove their listeners after
   * the activity fields have been cleared.
   */
  private View view7f0901b8;

  private View view7f09018a;

  private View view7f0900c1;

  private View view7f09003f;

  private View view7f090293;

  private View view7f0901e0;

  private View view7f090263;

  /**
   * Binds against the window's decor view, so the activity's content must already be in place;
   * otherwise the required lookups throw.
   */
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted description names the field in that error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TranslatedTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // Clickable views are looked up untyped first because the same view is needed both for the
    // cast field and for the listener; the description names both, so an error points at either.
    view = Utils.findRequiredView(source, R.id.lang_selector, "field 'languageSelector' and method 'onLanguageSelectorClick'");
    target.languageSelector = Utils.castView(view, R.id.lang_selector, "field 'languageSelector'", ImageView.class);
    view7f0901b8 = view;
    // DebouncingOnClickListener ignores further clicks until the one being handled has finished
    // its frame, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one receives the clicked view.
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
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeworkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onChangePasswordClick'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", TranslatedTextView.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activate_code, "field 'activateBook' and method 'onUserAddBookClick'");
    target.activateBook = Utils.castView(view, R.id.activate_code, "field 'activateBook'", TranslatedTextView.class);
    view7f09003f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAddBookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_institute, "field 'setInstituteButton' and method 'onSetInstituteClick'");
    target.setInstituteButton = Utils.castView(view, R.id.set_institute, "field 'setInstituteButton'", TranslatedTextView.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetInstituteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onLogoutClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TranslatedTextView.class);
    view7f0901e0 = view;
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
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendActivationEmailButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call fail with
    // IllegalStateException instead of touching the views again.
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so the activity no longer reaches them after
    // unbinding.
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

    // Each listener captures the activity through target, so removing it cuts the link from view
    // back to activity before the stored view is forgotten.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f09003f.setOnClickListener(null);
    view7f09003f = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
  }
}
