/*
 * Wraps the header_normal layout, rooted in a FrameLayout, and exposes eleven child views as
 * non-null fields. inflate creates the tree and calls bind, which resolves each id in a fixed
 * order. bind stops at the first absent id with a NullPointerException naming it.
 * headerNormalBlock is found as a child by its own id rather than taken from the root, so the root
 * and the block are different objects.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

/**
 * View binding for the <code>header_normal</code> layout.
 */
public final class HeaderNormalBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind, returned by getRoot; it is separate from headerNormalBlock.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatefulImageView bookmarkBtn;

  /**
   * Held as a plain View, so the layout may use any widget type for this id.
   */
  @NonNull
  public final View btnBookDivider;

  @NonNull
  public final StatefulImageView btnBookNormal;

  @NonNull
  public final StatefulImageView btnHighlight;

  @NonNull
  public final StatefulImageView btnNote;

  @NonNull
  public final StatefulImageView btnPen;

  @NonNull
  public final StatefulImageView btnSearch;

  @NonNull
  public final StatefulImageView btnSelection;

  /**
   * A child found by id, distinct from the FrameLayout root.
   */
  @NonNull
  public final LinearLayout headerNormalBlock;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final View topDivider;

  /**
   * Private, so every instance comes through bind with all eleven lookups already checked for
   * null.
   */
  private HeaderNormalBinding(@NonNull FrameLayout rootView,
      @NonNull StatefulImageView bookmarkBtn, @NonNull View btnBookDivider,
      @NonNull StatefulImageView btnBookNormal, @NonNull StatefulImageView btnHighlight,
      @NonNull StatefulImageView btnNote, @NonNull StatefulImageView btnPen,
      @NonNull StatefulImageView btnSearch, @NonNull StatefulImageView btnSelection,
      @NonNull LinearLayout headerNormalBlock, @NonNull TextView pageTitle,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bookmarkBtn = bookmarkBtn;
    this.btnBookDivider = btnBookDivider;
    this.btnBookNormal = btnBookNormal;
    this.btnHighlight = btnHighlight;
    this.btnNote = btnNote;
    this.btnPen = btnPen;
    this.btnSearch = btnSearch;
    this.btnSelection = btnSelection;
    this.headerNormalBlock = headerNormalBlock;
    this.pageTitle = pageTitle;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for parent;
    // attaching is a separate, optional step.
    View root = inflater.inflate(R.layout.header_normal, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its id first, so a break leaves the failing id for the message
    // below this block.
    missingId: {
      id = R.id.bookmarkBtn;
      StatefulImageView bookmarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBtn == null) {
        break missingId;
      }

      id = R.id.btn_book_divider;
      View btnBookDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnBookDivider == null) {
        break missingId;
      }

      id = R.id.btn_book_normal;
      StatefulImageView btnBookNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNormal == null) {
        break missingId;
      }

      id = R.id.btn_highlight;
      StatefulImageView btnHighlight = ViewBindings.findChildViewById(rootView, id);
      if (btnHighlight == null) {
        break missingId;
      }

      id = R.id.btn_note;
      StatefulImageView btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btn_pen;
      StatefulImageView btnPen = ViewBindings.findChildViewById(rootView, id);
      if (btnPen == null) {
        break missingId;
      }

      id = R.id.btn_search;
      StatefulImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_selection;
      StatefulImageView btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

      // Unlike the layouts whose root is the block, this one looks the block up among the children
      // and fails if it is absent.
      id = R.id.header_normal_block;
      LinearLayout headerNormalBlock = ViewBindings.findChildViewById(rootView, id);
      if (headerNormalBlock == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast, after all lookups have succeeded.
      return new HeaderNormalBinding((FrameLayout) rootView, bookmarkBtn, btnBookDivider,
          btnBookNormal, btnHighlight, btnNote, btnPen, btnSearch, btnSelection,
          headerNormalBlock, pageTitle, topDivider);
    }
    // Reached only after a break. The text ends with the full resource name, such as
    // "eu.weldador.mozabook:id/page_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
