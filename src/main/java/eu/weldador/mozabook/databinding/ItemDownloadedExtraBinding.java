/*
 * Wraps the item_downloaded_extra layout so callers get typed references to its seven child views
 * instead of looking each up by id. Either inflate overload builds the view tree and hands it to
 * bind, which resolves every child, stops at the first one missing and otherwise stores them in
 * final fields through the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. A binding never changes which views it holds, and getRoot returns the
 * top-level ConstraintLayout.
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
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ItemDownloadedExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleProgress downloadProgress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView subMenu;

  @NonNull
  public final TextView title;

  @NonNull
  public final TranslatedTextView updateAvailable;

  private ItemDownloadedExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CircleProgress downloadProgress,
      @NonNull ImageView icon, @NonNull TextView size, @NonNull ImageView subMenu,
      @NonNull TextView title, @NonNull TranslatedTextView updateAvailable) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.downloadProgress = downloadProgress;
    this.icon = icon;
    this.size = size;
    this.subMenu = subMenu;
    this.title = title;
    this.updateAvailable = updateAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its XML layout params are not
    // applied; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment false so that LayoutInflater can build layout params
    // for the root from it, while attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.item_downloaded_extra, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedExtraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.download_progress;
      CircleProgress downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sub_menu;
      ImageView subMenu = ViewBindings.findChildViewById(rootView, id);
      if (subMenu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_available;
      TranslatedTextView updateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailable == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all seven child lookups have succeeded.
      return new ItemDownloadedExtraBinding((ConstraintLayout) rootView, barrier, downloadProgress,
          icon, size, subMenu, title, updateAvailable);
    }
    // Reached only through a break, so id holds the first view found missing in lookup order; for
    // example, if both icon and title are absent, the message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
