/*
 * Gives typed access to a search toolbar whose root is itself the Toolbar. It holds a clearable
 * search field, a filter icon and a buy icon. The inflate overloads create the tree and pass its
 * root to bind. bind looks up the three children by id and takes the toolbar from the root. bind
 * throws on the first missing child.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableEditText;
import eu.weldador.mozabook.ui.views.StatefulImageView;

/**
 * SourceFile:
 * res/layout/layout_search_toolbar.xml
 */
public final class LayoutSearchToolbarBinding implements ViewBinding {
  /**
   * Root view:
   * res/layout/layout_search_toolbar.xml
   */
  @NonNull
  private final Toolbar rootView;

  public final StatefulImageView buyIcon;

  public final ClearableEditText documentSearchEdit;

  public final StatefulImageView filterIcon;

  /**
   * The same object as the root, so this field and getRoot return the same Toolbar.
   */
  public final Toolbar toolbar;

  private LayoutSearchToolbarBinding(@NonNull Toolbar rootView, @NonNull StatefulImageView buyIcon,
      @NonNull ClearableEditText documentSearchEdit, @NonNull StatefulImageView filterIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buyIcon = buyIcon;
    this.documentSearchEdit = documentSearchEdit;
    this.filterIcon = filterIcon;
    this.toolbar = toolbar;
  }

  /**
   * res/layout/layout_search_toolbar.xml
   */
  @NonNull
  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * res/layout/layout_search_toolbar.xml
   */
  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the toolbar gets container layout params only once it is added.
    return inflate(inflater, null, false);
  }

  /**
   * res/layout/layout_search_toolbar.xml
   */
  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. A true attachToParent adds it by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * res/layout/layout_search_toolbar.xml
   */
  @NonNull
  public static LayoutSearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if document_search_edit is missing after buy_icon was found, id is
    // R.id.document_search_edit when the break runs, and the message names it.
    missingId: {
      id = R.id.buy_icon;
      StatefulImageView buyIcon = ViewBindings.findChildViewById(rootView, id);
      if (buyIcon == null) {
        break missingId;
      }

      id = R.id.document_search_edit;
      ClearableEditText documentSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (documentSearchEdit == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      StatefulImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      // The root itself is the toolbar and is taken by casting, because the child lookups search
      // only under the root. A root of another type throws ClassCastException here, after the
      // three lookups have already succeeded.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutSearchToolbarBinding((Toolbar) rootView, buyIcon, documentSearchEdit, filterIcon, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
