/*
 * Gives the account screen typed, non-null references to the children of the activity_account
 * layout, so callers read fields instead of looking views up by id. Instances are made only by
 * bind, which both inflate overloads reach after inflating the layout; the private constructor
 * just stores what bind found. bind checks the required ids one by one in a fixed order and stops
 * at the first one absent, throwing a NullPointerException that names that resource, so a partly
 * filled binding is never returned. The root view must be a ConstraintLayout, because bind casts
 * it.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The top view handed to bind and returned by getRoot; bind passes the same object for the
   * public root field too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatedTextView activateCode;

  @NonNull
  public final Barrier activationAvatarBarrier;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bottomGrass;

  @NonNull
  public final TranslatedTextView changePassword;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView forest;

  @NonNull
  public final View grass;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TranslatedTextView homework;

  @NonNull
  public final StatefulImageView iconHamburger;

  @NonNull
  public final TextView institute;

  @NonNull
  public final ImageView langSelector;

  @NonNull
  public final TextView lastLogin;

  @NonNull
  public final TranslatedTextView logout;

  @NonNull
  public final View margin;

  @NonNull
  public final Barrier marginInstituteBarrier;

  @NonNull
  public final ImageView mountain;

  @NonNull
  public final TextView mozawebUsername;

  @NonNull
  public final TranslatedTextView profileUpdateApp;

  @NonNull
  public final TranslatedTextView refreshAll;

  @NonNull
  public final TranslatedTextView resendActivationEmail;

  /**
   * Not found by id: bind fills it with the cast root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TranslatedTextView setInstitute;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatedTextView toolbarTitle;

  @NonNull
  public final TranslatedTextView userDelete;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final FrameLayout warningBackground;

  /**
   * A ConstraintLayout Group, a helper that applies visibility changes to the views it references
   * rather than holding children of its own.
   */
  @NonNull
  public final Group warningGroup;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TranslatedTextView warningText;

  /**
   * Private, so bind is the only way to build a binding; it checks nothing and relies on bind
   * having found every argument non-null. Many parameters share a type, such as the eleven
   * TranslatedTextView ones, so swapping two of them in the call from bind would still compile but
   * wire the wrong view to a field.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatedTextView activateCode, @NonNull Barrier activationAvatarBarrier,
      @NonNull ImageView avatar, @NonNull View bottomGrass,
      @NonNull TranslatedTextView changePassword, @NonNull FrameLayout contentContainer,
      @NonNull TextView email, @NonNull ImageView forest, @NonNull View grass,
      @NonNull LinearLayout header, @NonNull TranslatedTextView homework,
      @NonNull StatefulImageView iconHamburger, @NonNull TextView institute,
      @NonNull ImageView langSelector, @NonNull TextView lastLogin,
      @NonNull TranslatedTextView logout, @NonNull View margin,
      @NonNull Barrier marginInstituteBarrier, @NonNull ImageView mountain,
      @NonNull TextView mozawebUsername, @NonNull TranslatedTextView profileUpdateApp,
      @NonNull TranslatedTextView refreshAll,
      @NonNull TranslatedTextView resendActivationEmail, @NonNull ConstraintLayout root,
      @NonNull ScrollView scrollView, @NonNull TranslatedTextView setInstitute,
      @NonNull Toolbar toolbar, @NonNull TranslatedTextView toolbarTitle,
      @NonNull TranslatedTextView userDelete, @NonNull TextView userName,
      @NonNull TextView versionName, @NonNull FrameLayout warningBackground,
      @NonNull Group warningGroup, @NonNull ImageView warningIcon,
      @NonNull TranslatedTextView warningText) {
    // Every field is final and set once here, so a binding keeps pointing at the views found when
    // it was made; a freshly inflated tree needs a new binding.
    this.rootView = rootView;
    this.activateCode = activateCode;
    this.activationAvatarBarrier = activationAvatarBarrier;
    this.avatar = avatar;
    this.bottomGrass = bottomGrass;
    this.changePassword = changePassword;
    this.contentContainer = contentContainer;
    this.email = email;
    this.forest = forest;
    this.grass = grass;
    this.header = header;
    this.homework = homework;
    this.iconHamburger = iconHamburger;
    this.institute = institute;
    this.langSelector = langSelector;
    this.lastLogin = lastLogin;
    this.logout = logout;
    this.margin = margin;
    this.marginInstituteBarrier = marginInstituteBarrier;
    this.mountain = mountain;
    this.mozawebUsername = mozawebUsername;
    this.profileUpdateApp = profileUpdateApp;
    this.refreshAll = refreshAll;
    this.resendActivationEmail = resendActivationEmail;
    this.root = root;
    this.scrollView = scrollView;
    this.setInstitute = setInstitute;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.userDelete = userDelete;
    this.userName = userName;
    this.versionName = versionName;
    this.warningBackground = warningBackground;
    this.warningGroup = warningGroup;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the layout's top-level ConstraintLayout when the
    // binding comes from inflate.
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML have nothing to generate params
    // against, and the view stays unattached, so the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater returns the
    // parent instead of the inflated view when attachToRoot is true, and bind needs the layout's
    // own root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws a
      // NullPointerException. The view is added before bind runs, so a missing child still throws
      // after the root is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block instead of a loop lets each lookup keep its own view type; break skips the
    // final return and lands on the throw, where id still holds the last id assigned, which is the
    // one not found.
    missingId: {
      // Only the first absent id is reported. For example, if both avatar and email are missing,
      // the avatar lookup comes earlier and breaks out first, so the message names avatar and
      // email is never checked.
      id = R.id.activate_code;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view with this id but of another class throws ClassCastException here instead of taking
      // the missing-id path.
      TranslatedTextView activateCode = ViewBindings.findChildViewById(rootView, id);
      if (activateCode == null) {
        break missingId;
      }

      id = R.id.activation_avatar_barrier;
      Barrier activationAvatarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (activationAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_grass;
      View bottomGrass = ViewBindings.findChildViewById(rootView, id);
      if (bottomGrass == null) {
        break missingId;
      }

      id = R.id.change_password;
      TranslatedTextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.homework;
      TranslatedTextView homework = ViewBindings.findChildViewById(rootView, id);
      if (homework == null) {
        break missingId;
      }

      id = R.id.icon_hamburger;
      StatefulImageView iconHamburger = ViewBindings.findChildViewById(rootView, id);
      if (iconHamburger == null) {
        break missingId;
      }

      id = R.id.institute;
      TextView institute = ViewBindings.findChildViewById(rootView, id);
      if (institute == null) {
        break missingId;
      }

      id = R.id.lang_selector;
      ImageView langSelector = ViewBindings.findChildViewById(rootView, id);
      if (langSelector == null) {
        break missingId;
      }

      id = R.id.last_login;
      TextView lastLogin = ViewBindings.findChildViewById(rootView, id);
      if (lastLogin == null) {
        break missingId;
      }

      id = R.id.logout;
      TranslatedTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.margin_institute_barrier;
      Barrier marginInstituteBarrier = ViewBindings.findChildViewById(rootView, id);
      if (marginInstituteBarrier == null) {
        break missingId;
      }

      id = R.id.mountain;
      ImageView mountain = ViewBindings.findChildViewById(rootView, id);
      if (mountain == null) {
        break missingId;
      }

      id = R.id.mozaweb_username;
      TextView mozawebUsername = ViewBindings.findChildViewById(rootView, id);
      if (mozawebUsername == null) {
        break missingId;
      }

      id = R.id.profile_update_app;
      TranslatedTextView profileUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (profileUpdateApp == null) {
        break missingId;
      }

      id = R.id.refresh_all;
      TranslatedTextView refreshAll = ViewBindings.findChildViewById(rootView, id);
      if (refreshAll == null) {
        break missingId;
      }

      id = R.id.resend_activation_email;
      TranslatedTextView resendActivationEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendActivationEmail == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so no id is checked for it. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the earlier lookups have passed and
      // before scroll_view and the rest are looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.set_institute;
      TranslatedTextView setInstitute = ViewBindings.findChildViewById(rootView, id);
      if (setInstitute == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TranslatedTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.user_delete;
      TranslatedTextView userDelete = ViewBindings.findChildViewById(rootView, id);
      if (userDelete == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.warning_background;
      FrameLayout warningBackground = ViewBindings.findChildViewById(rootView, id);
      if (warningBackground == null) {
        break missingId;
      }

      id = R.id.warning_group;
      Group warningGroup = ViewBindings.findChildViewById(rootView, id);
      if (warningGroup == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TranslatedTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The same root object goes in twice, once as the private rootView behind getRoot and once
      // as the public root field.
      return new ActivityAccountBinding((ConstraintLayout) rootView, activateCode,
          activationAvatarBarrier, avatar, bottomGrass, changePassword, contentContainer, email,
          forest, grass, header, homework, iconHamburger, institute, langSelector, lastLogin,
          logout, margin, marginInstituteBarrier, mountain, mozawebUsername, profileUpdateApp,
          refreshAll, resendActivationEmail, root, scrollView, setInstitute, toolbar, toolbarTitle,
          userDelete, userName, versionName, warningBackground, warningGroup, warningIcon,
          warningText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:type/entry, so a missing avatar gives a message ending in id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this NullPointerException, never a null or partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
