/*
 * Binds the item_layer layout, a row with a title, owner and modification time, a display switch,
 * delete and download buttons, a download progress view, an extras progress text, a share-type
 * icon and a menu container. inflate builds the tree, optionally attaches it, and hands it to
 * bind. bind looks up the ids in a fixed order, treats the root itself as iconBlock, and either
 * returns a binding whose twelve public fields are all non-null or throws naming the first id it
 * could not find.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.CircleProgress;

public final class ItemLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final ImageView deleteLayer;

  @NonNull
  public final Switch displayBtn;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final CircleProgress downloadProgress;

  @NonNull
  public final TextView extrasProgress;

  /**
   * Same object as rootView, not a separate child, so code that styles or measures iconBlock
   * affects the whole row.
   */
  @NonNull
  public final ConstraintLayout iconBlock;

  @NonNull
  public final TextView layerTitle;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final TextView modifiedAt;

  @NonNull
  public final TextView owner;

  @NonNull
  public final ImageView shareTypeIcon;

  private ItemLayerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier buttonsBarrier,
      @NonNull ImageView deleteLayer, @NonNull Switch displayBtn, @NonNull ImageView downloadBtn,
      @NonNull CircleProgress downloadProgress, @NonNull TextView extrasProgress,
      @NonNull ConstraintLayout iconBlock, @NonNull TextView layerTitle,
      @NonNull FrameLayout menuContainer, @NonNull TextView modifiedAt, @NonNull TextView owner,
      @NonNull ImageView shareTypeIcon) {
    this.rootView = rootView;
    this.buttonsBarrier = buttonsBarrier;
    this.deleteLayer = deleteLayer;
    this.displayBtn = displayBtn;
    this.downloadBtn = downloadBtn;
    this.downloadProgress = downloadProgress;
    this.extrasProgress = extrasProgress;
    this.iconBlock = iconBlock;
    this.layerTitle = layerTitle;
    this.menuContainer = menuContainer;
    this.modifiedAt = modifiedAt;
    this.owner = owner;
    this.shareTypeIcon = shareTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the layout's width and height
    // params relative to parent while leaving the add to the next lines.
    View root = inflater.inflate(R.layout.item_layer, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttons_barrier;
      Barrier buttonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarrier == null) {
        break missingId;
      }

      id = R.id.delete_layer;
      ImageView deleteLayer = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayer == null) {
        break missingId;
      }

      id = R.id.display_btn;
      // The generic lookup is cast to android.widget.Switch on assignment, so a different widget
      // class under this id throws ClassCastException rather than taking the missing-view path.
      Switch displayBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayBtn == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.download_progress;
      CircleProgress downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.extras_progress;
      TextView extrasProgress = ViewBindings.findChildViewById(rootView, id);
      if (extrasProgress == null) {
        break missingId;
      }

      // No lookup for iconBlock: the root is reused, so this step can never break out, and a root
      // that is not a ConstraintLayout throws here, after the six earlier lookups succeeded.
      ConstraintLayout iconBlock = (ConstraintLayout) rootView;

      id = R.id.layer_title;
      TextView layerTitle = ViewBindings.findChildViewById(rootView, id);
      if (layerTitle == null) {
        break missingId;
      }

      id = R.id.menu_container;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.modified_at;
      TextView modifiedAt = ViewBindings.findChildViewById(rootView, id);
      if (modifiedAt == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.share_type_icon;
      ImageView shareTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareTypeIcon == null) {
        break missingId;
      }

      // The thirteen constructor arguments follow the field order, and the iconBlock and rootView
      // passed here are the same object.
      return new ItemLayerBinding((ConstraintLayout) rootView, buttonsBarrier, deleteLayer,
          displayBtn, downloadBtn, downloadProgress, extrasProgress, iconBlock, layerTitle,
          menuContainer, modifiedAt, owner, shareTypeIcon);
    }
    // id names the first failed lookup; for example, with both owner and share_type_icon absent,
    // only owner is reported because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
