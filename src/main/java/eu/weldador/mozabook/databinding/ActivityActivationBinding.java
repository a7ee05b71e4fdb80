/*
 * Binds the children of the activity_activation layout to typed fields for the activation screen.
 * Either inflate overload inflates the layout and hands its root to bind, which finds each
 * required child by id and throws at the first one missing. The included toolbar is not kept as a
 * raw view; bind wraps it in a LayoutBaseToolbarBinding, so its inner views are reached through
 * toolbarLayout.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.MaskedEditText;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ActivityActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activateText;

  @NonNull
  public final View bottomGrass;

  @NonNull
  public final TranslatedTextView buyLicence;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView forest;

  @NonNull
  public final MaskedEditText licenceMask;

  @NonNull
  public final ImageView mountain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TranslatedTextView sendLicence;

  @NonNull
  public final View shadow;

  /**
   * Nested binding for the included toolbar layout, built by bind from the view with id
   * toolbar_layout; the toolbar's own children are reached through it.
   */
  @NonNull
  public final LayoutBaseToolbarBinding toolbarLayout;

  private ActivityActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activateText, @NonNull View bottomGrass,
      @NonNull TranslatedTextView buyLicence, @NonNull FrameLayout contentContainer,
      @NonNull ImageView forest, @NonNull MaskedEditText licenceMask, @NonNull ImageView mountain,
      @NonNull ProgressBar progressBar, @NonNull TranslatedTextView sendLicence,
      @NonNull View shadow, @NonNull LayoutBaseToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.activateText = activateText;
    this.bottomGrass = bottomGrass;
    this.buyLicence = buyLicence;
    this.contentContainer = contentContainer;
    this.forest = forest;
    this.licenceMask = licenceMask;
    this.mountain = mountain;
    this.progressBar = progressBar;
    this.sendLicence = sendLicence;
    this.shadow = shadow;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order below. If licence_mask and progress_bar are both missing, the
    // message names licence_mask because it is checked first.
    missingId: {
      id = R.id.activate_text;
      TextView activateText = ViewBindings.findChildViewById(rootView, id);
      if (activateText == null) {
        break missingId;
      }

      id = R.id.bottom_grass;
      View bottomGrass = ViewBindings.findChildViewById(rootView, id);
      if (bottomGrass == null) {
        break missingId;
      }

      id = R.id.buy_licence;
      TranslatedTextView buyLicence = ViewBindings.findChildViewById(rootView, id);
      if (buyLicence == null) {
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

      id = R.id.licence_mask;
      MaskedEditText licenceMask = ViewBindings.findChildViewById(rootView, id);
      if (licenceMask == null) {
        break missingId;
      }

      id = R.id.mountain;
      ImageView mountain = ViewBindings.findChildViewById(rootView, id);
      if (mountain == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_licence;
      TranslatedTextView sendLicence = ViewBindings.findChildViewById(rootView, id);
      if (sendLicence == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View because it is the root of an included layout; the nested bind below
      // decides how its contents are used.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after toolbar_layout was found. Nothing here catches what
      // LayoutBaseToolbarBinding.bind throws, so a failure inside it propagates out of this method
      // instead of reaching the missing-id message below.
      LayoutBaseToolbarBinding binding_toolbarLayout = LayoutBaseToolbarBinding.bind(toolbarLayout);

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new ActivityActivationBinding((ConstraintLayout) rootView, activateText, bottomGrass,
          buyLicence, contentContainer, forest, licenceMask, mountain, progressBar, sendLicence,
          shadow, binding_toolbarLayout);
    }
    // Reached only through a break; id holds the first absent id, which becomes its full resource
    // name in the message, such as one ending in id/shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
