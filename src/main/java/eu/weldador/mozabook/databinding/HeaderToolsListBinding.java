/*
 * Binds the views of the header_tools_list layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind, which
 * resolves eight required children in a fixed order and builds the immutable holder. bind can also
 * be called on a tree that was inflated elsewhere. A missing child stops construction with an
 * exception naming that child's resource, and getRoot returns the ConstraintLayout that the tree
 * was bound from.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableEditText;
import eu.weldador.mozabook.ui.views.StatefulImageView;

public final class HeaderToolsListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout categoryFilter;

  @NonNull
  public final ImageView categoryFilterIcon;

  @NonNull
  public final StatefulImageView iconHamburger;

  @NonNull
  public final ClearableEditText mediaSearch;

  @NonNull
  public final FrameLayout menuBtn;

  @NonNull
  public final RelativeLayout searchHeaderContainer;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final View topDivider;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private HeaderToolsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout categoryFilter, @NonNull ImageView categoryFilterIcon,
      @NonNull StatefulImageView iconHamburger, @NonNull ClearableEditText mediaSearch,
      @NonNull FrameLayout menuBtn, @NonNull RelativeLayout searchHeaderContainer,
      @NonNull FrameLayout toolbar, @NonNull View topDivider) {
    this.rootView = rootView;
    this.categoryFilter = categoryFilter;
    this.categoryFilterIcon = categoryFilterIcon;
    this.iconHamburger = iconHamburger;
    this.mediaSearch = mediaSearch;
    this.menuBtn = menuBtn;
    this.searchHeaderContainer = searchHeaderContainer;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderToolsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToolsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching: the parent is still used to build
    // layout parameters for the root, and attachment is done by hand below, so the returned view
    // is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.header_tools_list, parent, false);
    // attachToParent true needs a non-null parent; the single-argument overload passes null with
    // false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderToolsListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after an early break it still names the first child that
    // was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; only a run
    // where all eight lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.category_filter;
      FrameLayout categoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilter == null) {
        break missingId;
      }

      id = R.id.category_filter_icon;
      ImageView categoryFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterIcon == null) {
        break missingId;
      }

      id = R.id.icon_hamburger;
      StatefulImageView iconHamburger = ViewBindings.findChildViewById(rootView, id);
      if (iconHamburger == null) {
        break missingId;
      }

      id = R.id.media_search;
      ClearableEditText mediaSearch = ViewBindings.findChildViewById(rootView, id);
      if (mediaSearch == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      FrameLayout menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.search_header_container;
      RelativeLayout searchHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException here instead of the missing-ID error.
      return new HeaderToolsListBinding((ConstraintLayout) rootView, categoryFilter,
          categoryFilterIcon, iconHamburger, mediaSearch, menuBtn, searchHeaderContainer, toolbar,
          topDivider);
    }
    // Example: if category_filter is found but category_filter_icon is not, id still holds
    // R.id.category_filter_icon, and getResourceName turns it into the full package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
