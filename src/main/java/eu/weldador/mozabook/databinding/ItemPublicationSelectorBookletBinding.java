/*
 * Binds the item_publication_selector_booklet layout, a ConstraintLayout root with a FrameLayout,
 * an image and a title text view. inflate delegates to bind, which resolves each child by id in
 * order and either builds a binding with every field non-null or throws NullPointerException
 * naming the missing id, so callers never see a partly filled binding.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ItemPublicationSelectorBookletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activeRect;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTitle;

  private ItemPublicationSelectorBookletBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activeRect, @NonNull ImageView itemImg, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.activeRect = activeRect;
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicationSelectorBookletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicationSelectorBookletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // inflate returns the root; attaching happens only below.
    View root = inflater.inflate(R.layout.item_publication_selector_booklet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicationSelectorBookletBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup; e.g. if active_rect and item_img are found but
    // item_title is not, the break leaves id as item_title and that name goes into the message.
    missingId: {
      id = R.id.active_rect;
      FrameLayout activeRect = ViewBindings.findChildViewById(rootView, id);
      if (activeRect == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemPublicationSelectorBookletBinding((ConstraintLayout) rootView, activeRect,
          itemImg, itemTitle);
    }
    // The id is reported by resource name rather than number, which getResourceName resolves from
    // the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
