/*
 * Binds the activity_booklet_info layout: a ConstraintLayout root holding a content frame, a
 * shadow view and an included toolbar. bind resolves content, then shadow, then the toolbar
 * include. It wraps the include in LayoutBaseToolbarBinding, so callers reach the toolbar's
 * children through that nested binding. Any absent id stops binding with a NullPointerException
 * that names it.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ActivityBookletInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Exposed only as a View, so callers get nothing beyond the View API for it.
   */
  @NonNull
  public final View shadow;

  /**
   * Nested binding built in bind from the view found under the toolbar_layout id.
   */
  @NonNull
  public final LayoutBaseToolbarBinding toolbarLayout;

  private ActivityBookletInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull View shadow,
      @NonNull LayoutBaseToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.content = content;
    this.shadow = shadow;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when asked, so the same code serves
    // both detached and attached use.
    View root = inflater.inflate(R.layout.activity_booklet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookletInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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
      // The found view is handed to the nested binding, which reads the toolbar's own children
      // from it; this runs only after the lookup succeeded.
      LayoutBaseToolbarBinding binding_toolbarLayout = LayoutBaseToolbarBinding.bind(toolbarLayout);

      return new ActivityBookletInfoBinding((ConstraintLayout) rootView, content, shadow,
          binding_toolbarLayout);
    }
    // id holds whichever of content, shadow or toolbar_layout failed first, so the message names
    // that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
