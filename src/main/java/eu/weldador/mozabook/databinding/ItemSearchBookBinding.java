/*
 * Binds the item_search_book layout: a LinearLayout root whose bound descendants are two
 * RelativeLayouts, two StatefulImageViews, a CircleProgress, two ImageViews, a FrameLayout and a
 * TextView. inflate creates the tree and calls bind, which resolves all nine by id inside one
 * labeled block. A binding object is only built after every lookup returns non-null; otherwise
 * bind throws NullPointerException naming the first id that was missing, so a layout that lacks a
 * view fails at bind time rather than later when a field is used.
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
import eu.weldador.mozabook.ui.views.CircleProgress;
import eu.weldador.mozabook.ui.views.StatefulImageView;

public final class ItemSearchBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activeRect;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RelativeLayout itemActionLayout;

  @NonNull
  public final StatefulImageView itemDownload;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final RelativeLayout itemImgBlock;

  @NonNull
  public final StatefulImageView itemOpen;

  @NonNull
  public final CircleProgress itemStopDownload;

  @NonNull
  public final TextView itemTitle;

  private ItemSearchBookBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout activeRect,
      @NonNull ImageView badge, @NonNull RelativeLayout itemActionLayout,
      @NonNull StatefulImageView itemDownload, @NonNull ImageView itemImg,
      @NonNull RelativeLayout itemImgBlock, @NonNull StatefulImageView itemOpen,
      @NonNull CircleProgress itemStopDownload, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.activeRect = activeRect;
    this.badge = badge;
    this.itemActionLayout = itemActionLayout;
    this.itemDownload = itemDownload;
    this.itemImg = itemImg;
    this.itemImgBlock = itemImgBlock;
    this.itemOpen = itemOpen;
    this.itemStopDownload = itemStopDownload;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes from the XML have no container to
   * resolve against.
   */
  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so inflate returns the item
    // root, and attaching is done by the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the same order as the constructor parameters; id always holds the id of the
    // lookup in progress, so whichever check breaks out leaves the value needed for the error
    // message.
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

      id = R.id.item_action_layout;
      // findChildViewById is generic, so its result is cast to the local's type; a view with this
      // id but of another class throws ClassCastException instead of breaking out.
      RelativeLayout itemActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActionLayout == null) {
        break missingId;
      }

      id = R.id.item_download;
      StatefulImageView itemDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemDownload == null) {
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

      id = R.id.item_stop_download;
      CircleProgress itemStopDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemStopDownload == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root is cast to LinearLayout only here,
      // so a different root type fails at this point.
      return new ItemSearchBookBinding((LinearLayout) rootView, activeRect, badge, itemActionLayout,
          itemDownload, itemImg, itemImgBlock, itemOpen, itemStopDownload, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
