/*
 * Binds the item_extra layout to seven typed fields: a barrier, delete and download buttons, a
 * progress view, two text views and a type icon. Views come from one of the inflate overloads or
 * from a caller-supplied tree passed to bind; bind looks each id up under the root, and either
 * constructs the binding with all of them or throws naming the first absent id.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.CircleProgress;

public final class ItemExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final CircleProgress downloadProgress;

  @NonNull
  public final TextView extraTitle;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final ImageView type;

  private ItemExtraBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView deleteBtn, @NonNull ImageView downloadBtn,
      @NonNull CircleProgress downloadProgress, @NonNull TextView extraTitle,
      @NonNull TextView pageNum, @NonNull ImageView type) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.deleteBtn = deleteBtn;
    this.downloadBtn = downloadBtn;
    this.downloadProgress = downloadProgress;
    this.extraTitle = extraTitle;
    this.pageNum = pageNum;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root carries no parent-derived layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params without adding the view, so
    // inflation and attachment stay separate steps.
    View root = inflater.inflate(R.layout.item_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      // delete_btn and download_btn are both ImageView, so swapping their ids in the layout would
      // still bind without error.
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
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

      id = R.id.extra_title;
      TextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = R.id.page_num;
      TextView pageNum = ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though every child was
      // found.
      return new ItemExtraBinding((ConstraintLayout) rootView, barrier, deleteBtn, downloadBtn,
          downloadProgress, extraTitle, pageNum, type);
    }
    // On reaching this line id names the first lookup, in the order above, that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
