/*
 * Holds typed references to the views of the device licence screen, so callers can use them
 * without repeated lookups. inflate builds the view tree from R.layout.activity_device_licence and
 * hands it to bind. bind finds each required child by id, wraps the included toolbar in its own
 * binding, and passes everything to the private constructor. A missing view stops binding with a
 * NullPointerException naming that id, so no binding exists with a null field. getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.MaskedEditText;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final and fixed for the life of the binding.
 */
public final class ActivityDeviceLicenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatedTextView activateText;

  @NonNull
  public final View bottomGrass;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TranslatedTextView deactivateText;

  @NonNull
  public final ImageView forest;

  /**
   * Views inside the included toolbar are reached through this nested binding, not directly from
   * this class.
   */
  @NonNull
  public final LayoutBaseToolbarBinding includedToolbar;

  @NonNull
  public final MaskedEditText licenceMask;

  @NonNull
  public final ImageView mountain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TranslatedTextView removeLicence;

  @NonNull
  public final TranslatedTextView sendLicence;

  @NonNull
  public final View shadow;

  private ActivityDeviceLicenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatedTextView activateText, @NonNull View bottomGrass,
      @NonNull FrameLayout contentContainer, @NonNull TranslatedTextView deactivateText,
      @NonNull ImageView forest, @NonNull LayoutBaseToolbarBinding includedToolbar,
      @NonNull MaskedEditText licenceMask, @NonNull ImageView mountain,
      @NonNull ProgressBar progressBar, @NonNull TranslatedTextView removeLicence,
      @NonNull TranslatedTextView sendLicence, @NonNull View shadow) {
    this.rootView = rootView;
    this.activateText = activateText;
    this.bottomGrass = bottomGrass;
    this.contentContainer = contentContainer;
    this.deactivateText = deactivateText;
    this.forest = forest;
    this.includedToolbar = includedToolbar;
    this.licenceMask = licenceMask;
    this.mountain = mountain;
    this.progressBar = progressBar;
    this.removeLicence = removeLicence;
    this.sendLicence = sendLicence;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent. The parent is still passed so the root's layout params are made for that container.
    // Attaching happens separately below, which means bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_device_licence, parent, false);
    // addView is called on parent here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceLicenceBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. When a lookup fails, the labelled block is left
    // with break and this id names the missing view.
    int id;
    // Required views are checked in a fixed order. Only the first missing one is reported, even if
    // several are absent.
    missingId: {
      id = R.id.activate_text;
      // findChildViewById searches the children of rootView, not rootView itself.
      TranslatedTextView activateText = ViewBindings.findChildViewById(rootView, id);
      if (activateText == null) {
        break missingId;
      }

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

      id = R.id.deactivate_text;
      TranslatedTextView deactivateText = ViewBindings.findChildViewById(rootView, id);
      if (deactivateText == null) {
        break missingId;
      }

      id = R.id.forest;
      ImageView forest = ViewBindings.findChildViewById(rootView, id);
      if (forest == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Binding the included layout runs its own checks before the remaining lookups here
      // continue.
      LayoutBaseToolbarBinding binding_includedToolbar = LayoutBaseToolbarBinding.bind(includedToolbar);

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

      id = R.id.remove_licence;
      TranslatedTextView removeLicence = ViewBindings.findChildViewById(rootView, id);
      if (removeLicence == null) {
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

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ActivityDeviceLicenceBinding((ConstraintLayout) rootView, activateText,
          bottomGrass, contentContainer, deactivateText, forest, binding_includedToolbar,
          licenceMask, mountain, progressBar, removeLicence, sendLicence, shadow);
    }
    // Reached only through a break. For example, if activate_text is found but bottom_grass is
    // not, id still holds R.id.bottom_grass, and the message ends with a name of the form
    // <package>:id/bottom_grass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
