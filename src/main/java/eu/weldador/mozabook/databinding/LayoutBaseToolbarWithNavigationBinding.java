/*
 * Gives typed access to a toolbar layout with navigation: a toolbar, a container for it, three
 * stateful icons (hamburger, QR reader, refresh) and a view bound as grass. The inflate overloads
 * build the tree and pass its root to bind. bind looks up all six children by id in a fixed order
 * and builds the binding through the private constructor. bind throws at the first missing child,
 * so a returned binding has every field set.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

/**
 * SourceFile:
 * res/layout/layout_base_toolbar_with_navigation.xml
 */
public final class LayoutBaseToolbarWithNavigationBinding implements ViewBinding {
  /**
   * Root view:
   * res/layout/layout_base_toolbar_with_navigation.xml
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final View grass;

  public final StatefulImageView iconHamburger;

  public final StatefulImageView iconQrReader;

  public final StatefulImageView iconRefresh;

  public final Toolbar toolbar;

  /**
   * Unlike the root, this container is looked up by id. It must therefore sit below the root, not
   * be the root itself.
   */
  public final LinearLayoutCompat toolbarContainer;

  private LayoutBaseToolbarWithNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View grass, @NonNull StatefulImageView iconHamburger,
      @NonNull StatefulImageView iconQrReader, @NonNull StatefulImageView iconRefresh,
      @NonNull Toolbar toolbar, @NonNull LinearLayoutCompat toolbarContainer) {
    this.rootView = rootView;
    this.grass = grass;
    this.iconHamburger = iconHamburger;
    this.iconQrReader = iconQrReader;
    this.iconRefresh = iconRefresh;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * res/layout/layout_base_toolbar_with_navigation.xml
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * res/layout/layout_base_toolbar_with_navigation.xml
   */
  @NonNull
  public static LayoutBaseToolbarWithNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  /**
   * res/layout/layout_base_toolbar_with_navigation.xml
   */
  @NonNull
  public static LayoutBaseToolbarWithNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens by hand when attachToParent
    // is true, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.layout_base_toolbar_with_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * res/layout/layout_base_toolbar_with_navigation.xml
   */
  @NonNull
  public static LayoutBaseToolbarWithNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if grass and icon_hamburger are found but icon_qr_reader is not, the break
    // leaves id equal to R.id.icon_qr_reader. The exception names it, and icon_refresh, toolbar
    // and toolbar_container are never searched.
    missingId: {
      id = R.id.grass;
      View grass = ViewBindings.findChildViewById(rootView, id);
      if (grass == null) {
        break missingId;
      }

      id = R.id.icon_hamburger;
      // findChildViewById casts to the requested type without a check. A view of another class
      // under this id throws ClassCastException at this assignment instead of giving null.
      StatefulImageView iconHamburger = ViewBindings.findChildViewById(rootView, id);
      if (iconHamburger == null) {
        break missingId;
      }

      id = R.id.icon_qr_reader;
      StatefulImageView iconQrReader = ViewBindings.findChildViewById(rootView, id);
      if (iconQrReader == null) {
        break missingId;
      }

      id = R.id.icon_refresh;
      StatefulImageView iconRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayoutCompat toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutBaseToolbarWithNavigationBinding((ConstraintLayout) rootView, grass, iconHamburger, iconQrReader, iconRefresh, toolbar, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
