/*
 * Binds the activity_change_password layout: a ScrollView holding three clearable password fields,
 * a send button, decorative images and an included toolbar. bind looks up ten children in a fixed
 * order, from bottom_grass to toolbar_layout, and gives up at the first absent one, leaving id set
 * to that view. The toolbar include is the only child turned into a nested binding; the rest are
 * exposed exactly as found. Both inflate overloads build the view tree first and then delegate to
 * bind.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableEditText;
import eu.weldador.mozabook.ui.views.TranslatedButton;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so callers get only the View API for this element.
   */
  @NonNull
  public final View bottomGrass;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView forest;

  @NonNull
  public final ImageView mountain;

  /**
   * newPass and newPassRe are separate inputs; the binding does nothing to compare them, so any
   * match check belongs to the caller.
   */
  @NonNull
  public final ClearableEditText newPass;

  @NonNull
  public final ClearableEditText newPassRe;

  @NonNull
  public final ClearableEditText oldPass;

  @NonNull
  public final TranslatedButton sendPass;

  @NonNull
  public final View shadow;

  /**
   * Nested binding built from the toolbar_layout include once that view is found.
   */
  @NonNull
  public final LayoutBaseToolbarBinding toolbarLayout;

  private ActivityChangePasswordBinding(@NonNull ScrollView rootView, @NonNull View bottomGrass,
      @NonNull FrameLayout contentContainer, @NonNull ImageView forest, @NonNull ImageView mountain,
      @NonNull ClearableEditText newPass, @NonNull ClearableEditText newPassRe,
      @NonNull ClearableEditText oldPass, @NonNull TranslatedButton sendPass, @NonNull View shadow,
      @NonNull LayoutBaseToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomGrass = bottomGrass;
    this.contentContainer = contentContainer;
    this.forest = forest;
    this.mountain = mountain;
    this.newPass = newPass;
    this.newPassRe = newPassRe;
    this.oldPass = oldPass;
    this.sendPass = sendPass;
    this.shadow = shadow;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root keeps the parent's layout params, and added afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the exception names when several views are missing: with
      // both bottom_grass and old_pass absent, bottom_grass is reported.
      id = R.id.bottom_grass;
      View bottomGrass = ViewBindings.findChildViewById(rootView, id);
      if (bottomGrass == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.forest;
      ImageView forest = ViewBindings.findChildViewById(rootView, id);
      if (forest == null) {
        break missingId;
      }

      id = R.id.mountain;
      ImageView mountain = ViewBindings.findChildViewById(rootView, id);
      if (mountain == null) {
        break missingId;
      }

      id = R.id.new_pass;
      ClearableEditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.new_pass_re;
      ClearableEditText newPassRe = ViewBindings.findChildViewById(rootView, id);
      if (newPassRe == null) {
        break missingId;
      }

      id = R.id.old_pass;
      ClearableEditText oldPass = ViewBindings.findChildViewById(rootView, id);
      if (oldPass == null) {
        break missingId;
      }

      id = R.id.send_pass;
      TranslatedButton sendPass = ViewBindings.findChildViewById(rootView, id);
      if (sendPass == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapped only after its own lookup succeeded, so a missing include never reaches the nested
      // bind.
      LayoutBaseToolbarBinding binding_toolbarLayout = LayoutBaseToolbarBinding.bind(toolbarLayout);

      // The ScrollView cast runs after all ten lookups, so a root of the wrong type fails here
      // rather than at the first lookup.
      return new ActivityChangePasswordBinding((ScrollView) rootView, bottomGrass, contentContainer,
          forest, mountain, newPass, newPassRe, oldPass, sendPass, shadow, binding_toolbarLayout);
    }
    // getResourceName gives the qualified name, e.g. eu.weldador.mozabook:id/old_pass, so the message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
