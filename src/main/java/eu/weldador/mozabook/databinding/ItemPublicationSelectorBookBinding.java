/*
 * Binds the item_publication_selector_book layout, a ConstraintLayout root with one FrameLayout
 * and two ImageView children. Both inflate overloads end in bind; the one-argument form inflates
 * with no parent, so the root gets no parent layout params. bind looks up the children in a fixed
 * order and throws NullPointerException naming the first one it cannot find.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ItemPublicationSelectorBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activeRect;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView itemImg;

  private ItemPublicationSelectorBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activeRect, @NonNull ImageView badge, @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.activeRect = activeRect;
    this.badge = badge;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicationSelectorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicationSelectorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; the manual addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_publication_selector_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicationSelectorBookBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labeled block with id still set to the failing lookup, skipping the
    // constructor and reaching the error path.
    missingId: {
      id = R.id.active_rect;
      FrameLayout activeRect = ViewBindings.findChildViewById(rootView, id);
      if (activeRect == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // All three children were found; the root cast fails with ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ItemPublicationSelectorBookBinding((ConstraintLayout) rootView, activeRect, badge,
          itemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
