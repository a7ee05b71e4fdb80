/*
 * Holds typed references to the views of the publications grid layout so an activity can reach
 * them without repeated lookups. Either inflate overload loads the layout and hands its root to
 * bind. bind looks up each required child by id, binds the included toolbar through
 * LayoutSearchToolbarBinding, and stores everything in final fields. A missing child stops bind
 * with a NullPointerException naming that id, so no instance is ever built with a null field.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ActivityPublicationsGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View grass;

  @NonNull
  public final TranslatedTextView infoText;

  @NonNull
  public final RecyclerView publicationsGrid;

  /**
   * Holds the included toolbar layout as its own binding rather than as a raw view, so its
   * children are reached through that object.
   */
  @NonNull
  public final LayoutSearchToolbarBinding toolbar;

  private ActivityPublicationsGridBinding(@NonNull ConstraintLayout rootView, @NonNull View grass,
      @NonNull TranslatedTextView infoText, @NonNull RecyclerView publicationsGrid,
      @NonNull LayoutSearchToolbarBinding toolbar) {
    this.rootView = rootView;
    this.grass = grass;
    this.infoText = infoText;
    this.publicationsGrid = publicationsGrid;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicationsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicationsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only so the inflater can build layout parameters, and never
    // attaches here. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publications_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicationsGridBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grass;
      View grass = ViewBindings.findChildViewById(rootView, id);
      if (grass == null) {
        break missingId;
      }

      id = R.id.info_text;
      TranslatedTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.publications_grid;
      RecyclerView publicationsGrid = ViewBindings.findChildViewById(rootView, id);
      if (publicationsGrid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutSearchToolbarBinding binding_toolbar = LayoutSearchToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even after
      // every child was found.
      return new ActivityPublicationsGridBinding((ConstraintLayout) rootView, grass, infoText,
          publicationsGrid, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
