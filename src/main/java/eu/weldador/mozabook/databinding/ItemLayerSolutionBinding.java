/*
 * Binds the item_layer_solution layout, a reduced row with only a display switch, a title and a
 * share-type icon, plus iconBlock, which is the root itself. inflate creates and optionally
 * attaches the tree, then bind looks up the three ids in order and builds the binding or throws
 * naming the first one missing.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ItemLayerSolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch displayBtn;

  /**
   * Holds the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout iconBlock;

  @NonNull
  public final TextView layerTitle;

  @NonNull
  public final ImageView shareTypeIcon;

  private ItemLayerSolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch displayBtn, @NonNull ConstraintLayout iconBlock,
      @NonNull TextView layerTitle, @NonNull ImageView shareTypeIcon) {
    this.rootView = rootView;
    this.displayBtn = displayBtn;
    this.iconBlock = iconBlock;
    this.layerTitle = layerTitle;
    this.shareTypeIcon = shareTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned row is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps bind working on the row's own root; with true the inflater would return parent
    // instead.
    View root = inflater.inflate(R.layout.item_layer_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerSolutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.display_btn;
      Switch displayBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayBtn == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never takes the missing-view path; the cast
      // throws if the root is not a ConstraintLayout, after display_btn has been found.
      ConstraintLayout iconBlock = (ConstraintLayout) rootView;

      id = R.id.layer_title;
      TextView layerTitle = ViewBindings.findChildViewById(rootView, id);
      if (layerTitle == null) {
        break missingId;
      }

      id = R.id.share_type_icon;
      ImageView shareTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareTypeIcon == null) {
        break missingId;
      }

      return new ItemLayerSolutionBinding((ConstraintLayout) rootView, displayBtn, iconBlock,
          layerTitle, shareTypeIcon);
    }
    // For example, if layer_title is missing, share_type_icon is never checked and the message
    // names layer_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
