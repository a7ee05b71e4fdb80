/*
 * Gives typed access to a base toolbar layout made of a toolbar and a view bound as grass, inside
 * a ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves both children by id, in that order, and returns a binding only when both exist.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

/**
 * SourceFile:
 * res/layout/layout_base_toolbar.xml
 */
public final class LayoutBaseToolbarBinding implements ViewBinding {
  /**
   * Root view:
   * res/layout/layout_base_toolbar.xml
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so only the View API is available on this field.
   */
  public final View grass;

  public final Toolbar toolbar;

  private LayoutBaseToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull View grass,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.grass = grass;
    this.toolbar = toolbar;
  }

  /**
   * res/layout/layout_base_toolbar.xml
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * res/layout/layout_base_toolbar.xml
   */
  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params come only once the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * res/layout/layout_base_toolbar.xml
   */
  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. A true attachToParent adds it by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * res/layout/layout_base_toolbar.xml
   */
  @NonNull
  public static LayoutBaseToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if grass is absent, id stays R.id.grass and toolbar is never searched. The
    // message names grass.
    missingId: {
      id = R.id.grass;
      View grass = ViewBindings.findChildViewById(rootView, id);
      if (grass == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new LayoutBaseToolbarBinding((ConstraintLayout) rootView, grass, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
