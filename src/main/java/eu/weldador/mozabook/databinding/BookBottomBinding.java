/*
 * Binds the book_bottom layout by checking fourteen required descendants by id in a fixed order,
 * then wrapping them, together with the root, in a holder whose fields are all final. The inflate
 * methods create the tree and hand its root to bind, which a caller may also use directly on an
 * already inflated tree. The root is stored twice, as rootView and as the public bottom field,
 * because it is used directly instead of being searched for. A missing descendant stops bind at
 * the first absent id and throws, so no partly filled binding is ever built.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class BookBottomBinding implements ViewBinding {
  /**
   * The same object as bottom, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addNewBook;

  /**
   * Assigned the cast root in bind, never a looked-up child, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final LinearLayout emptyListContainer;

  @NonNull
  public final StatefulImageView filterIcon;

  @NonNull
  public final RelativeLayout leftButtons;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final TranslatedTextView loader;

  @NonNull
  public final StatefulImageView refreshIcon;

  @NonNull
  public final FrameLayout scrollToStartContainer;

  @NonNull
  public final StatefulImageView searchIcon;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final ImageButton toStartButton;

  @NonNull
  public final View topDivider;

  /**
   * Private, so only bind creates instances, and only after all fourteen lookups returned views.
   */
  private BookBottomBinding(@NonNull RelativeLayout rootView, @NonNull TextView addNewBook,
      @NonNull RelativeLayout bottom, @NonNull TextView catalog,
      @NonNull RecyclerView documentList, @NonNull LinearLayout emptyListContainer,
      @NonNull StatefulImageView filterIcon, @NonNull RelativeLayout leftButtons,
      @NonNull FrameLayout listContainer, @NonNull TranslatedTextView loader,
      @NonNull StatefulImageView refreshIcon, @NonNull FrameLayout scrollToStartContainer,
      @NonNull StatefulImageView searchIcon, @NonNull TextView showAll,
      @NonNull ImageButton toStartButton, @NonNull View topDivider) {
    this.rootView = rootView;
    this.addNewBook = addNewBook;
    this.bottom = bottom;
    this.catalog = catalog;
    this.documentList = documentList;
    this.emptyListContainer = emptyListContainer;
    this.filterIcon = filterIcon;
    this.leftButtons = leftButtons;
    this.listContainer = listContainer;
    this.loader = loader;
    this.refreshIcon = refreshIcon;
    this.scrollToStartContainer = scrollToStartContainer;
    this.searchIcon = searchIcon;
    this.showAll = showAll;
    this.toStartButton = toStartButton;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no layout parameters, and nothing is
   * attached.
   */
  @NonNull
  public static BookBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static BookBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the returned view is the layout root; parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.book_bottom, parent, false);
    // The root joins parent before bind checks its views, so a missing view throws after the
    // addition.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if add_new_book is absent, the break happens before the root cast below, and the
    // error names add_new_book even when the root is not a RelativeLayout.
    missingId: {
      id = R.id.add_new_book;
      TextView addNewBook = ViewBindings.findChildViewById(rootView, id);
      if (addNewBook == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root of another class throws ClassCastException here, after add_new_book has
      // been found.
      RelativeLayout bottom = (RelativeLayout) rootView;

      id = R.id.catalog;
      TextView catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.document_list;
      RecyclerView documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.empty_list_container;
      LinearLayout emptyListContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyListContainer == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      StatefulImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.left_buttons;
      RelativeLayout leftButtons = ViewBindings.findChildViewById(rootView, id);
      if (leftButtons == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      TranslatedTextView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      StatefulImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.scroll_to_start_container;
      FrameLayout scrollToStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollToStartContainer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      StatefulImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.show_all;
      TextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.to_start_button;
      ImageButton toStartButton = ViewBindings.findChildViewById(rootView, id);
      if (toStartButton == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // rootView is cast a second time, and the same object goes into both the rootView and bottom
      // parameters.
      return new BookBottomBinding((RelativeLayout) rootView, addNewBook, bottom, catalog,
          documentList, emptyListContainer, filterIcon, leftButtons, listContainer, loader,
          refreshIcon, scrollToStartContainer, searchIcon, showAll, toStartButton, topDivider);
    }
    // Converts the integer id held at the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, which is the only sign of which
    // view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
