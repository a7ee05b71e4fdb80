/*
 * Binds the item_search_booklet layout, a LinearLayout root with five bound descendants: a
 * FrameLayout, an image, a RelativeLayout, a StatefulImageView and a title. Compared with the book
 * item it has no badge, download or progress views. inflate hands the new tree to bind, which
 * either returns a binding with every field set or throws naming the first missing id.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

public final class ItemSearchBookletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activeRect;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final RelativeLayout itemImgBlock;

  @NonNull
  public final StatefulImageView itemOpen;

  @NonNull
  public final TextView itemTitle;

  private ItemSearchBookletBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout activeRect,
      @NonNull ImageView itemImg, @NonNull RelativeLayout itemImgBlock,
      @NonNull StatefulImageView itemOpen, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.activeRect = activeRect;
    this.itemImg = itemImg;
    this.itemImgBlock = itemImgBlock;
    this.itemOpen = itemOpen;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBookletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so inflate cannot attach the row and the root's layout attributes get no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBookletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to inflate, so the returned view is always
    // the item root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_booklet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBookletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this labeled block carries the failing id; e.g.
    // a layout lacking item_open but having the three earlier views reports item_open, and
    // item_title is never looked up.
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

      id = R.id.item_img_block;
      RelativeLayout itemImgBlock = ViewBindings.findChildViewById(rootView, id);
      if (itemImgBlock == null) {
        break missingId;
      }

      id = R.id.item_open;
      StatefulImageView itemOpen = ViewBindings.findChildViewById(rootView, id);
      if (itemOpen == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemSearchBookletBinding((LinearLayout) rootView, activeRect, itemImg, itemImgBlock,
          itemOpen, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
