/*
 * Wraps the header_medialibrary layout, whose root is a ConstraintLayout, and exposes ten of its
 * child views as non-null fields. The inflate overloads build the view tree and hand it to bind,
 * which looks up each id in turn. bind stops at the first id that is absent and throws a
 * NullPointerException with that view's resource name. Because every field is required, a returned
 * instance has all ten set.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableEditText;
import eu.weldador.mozabook.ui.views.StatefulImageView;

/**
 * View binding for the <code>header_medialibrary</code> layout.
 */
public final class HeaderMedialibraryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not among the children looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout categoryFilter;

  @NonNull
  public final ImageView categoryFilterIcon;

  @NonNull
  public final StatefulImageView iconHamburger;

  /**
   * A ConstraintLayout Group; changing its visibility also changes the visibility of the views it
   * references.
   */
  @NonNull
  public final Group idleHeaderGroup;

  @NonNull
  public final ClearableEditText mediaSearch;

  @NonNull
  public final FrameLayout menuBtn;

  @NonNull
  public final RelativeLayout searchHeaderContainer;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Typed as a plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final FrameLayout typeFilter;

  /**
   * Reached only from bind once every lookup has succeeded, so every argument is non-null.
   */
  private HeaderMedialibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout categoryFilter, @NonNull ImageView categoryFilterIcon,
      @NonNull StatefulImageView iconHamburger, @NonNull Group idleHeaderGroup,
      @NonNull ClearableEditText mediaSearch, @NonNull FrameLayout menuBtn,
      @NonNull RelativeLayout searchHeaderContainer, @NonNull FrameLayout toolbar,
      @NonNull View topDivider, @NonNull FrameLayout typeFilter) {
    this.rootView = rootView;
    this.categoryFilter = categoryFilter;
    this.categoryFilterIcon = categoryFilterIcon;
    this.iconHamburger = iconHamburger;
    this.idleHeaderGroup = idleHeaderGroup;
    this.mediaSearch = mediaSearch;
    this.menuBtn = menuBtn;
    this.searchHeaderContainer = searchHeaderContainer;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.typeFilter = typeFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMedialibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMedialibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout params match it; attachToRoot stays false, and any
    // adding happens below.
    View root = inflater.inflate(R.layout.header_medialibrary, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMedialibraryBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup so the code after this block can report which view was absent.
    // Lookups run in the order shown, so only the first missing view is named.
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

      id = R.id.idle_header_group;
      Group idleHeaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (idleHeaderGroup == null) {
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

      id = R.id.type_filter;
      FrameLayout typeFilter = ViewBindings.findChildViewById(rootView, id);
      if (typeFilter == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException
      // follows, after all ten lookups have passed.
      return new HeaderMedialibraryBinding((ConstraintLayout) rootView, categoryFilter,
          categoryFilterIcon, iconHamburger, idleHeaderGroup, mediaSearch, menuBtn,
          searchHeaderContainer, toolbar, topDivider, typeFilter);
    }
    // For example, a missing category_filter gives "Missing required view with ID:
    // eu.weldador.mozabook:id/category_filter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
