/*
 * Binds the item_medialibrary layout: a FrameLayout root holding a thumbnail, a title and four
 * marker images, one of them a StatefulImageView. inflate builds the view tree and passes it to
 * bind, which looks up every child by id and fails fast when one is absent, so a binding object
 * only exists with all six fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

public final class ItemMedialibraryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatefulImageView favoriteMarker;

  @NonNull
  public final ImageView freeMarker;

  @NonNull
  public final ImageView newMarker;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeMarker;

  private ItemMedialibraryBinding(@NonNull FrameLayout rootView,
      @NonNull StatefulImageView favoriteMarker, @NonNull ImageView freeMarker,
      @NonNull ImageView newMarker, @NonNull ImageView thumbnail, @NonNull TextView title,
      @NonNull ImageView typeMarker) {
    this.rootView = rootView;
    this.favoriteMarker = favoriteMarker;
    this.freeMarker = freeMarker;
    this.newMarker = newMarker;
    this.thumbnail = thumbnail;
    this.title = title;
    this.typeMarker = typeMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedialibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedialibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new item root, not parent; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medialibrary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedialibraryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and breaks out of the labeled block it
    // still names the view that was missing; e.g. if favorite_marker is found but free_marker is
    // not, the message names free_marker.
    int id;
    missingId: {
      id = R.id.favorite_marker;
      StatefulImageView favoriteMarker = ViewBindings.findChildViewById(rootView, id);
      if (favoriteMarker == null) {
        break missingId;
      }

      id = R.id.free_marker;
      ImageView freeMarker = ViewBindings.findChildViewById(rootView, id);
      if (freeMarker == null) {
        break missingId;
      }

      id = R.id.new_marker;
      ImageView newMarker = ViewBindings.findChildViewById(rootView, id);
      if (newMarker == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_marker;
      ImageView typeMarker = ViewBindings.findChildViewById(rootView, id);
      if (typeMarker == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ItemMedialibraryBinding((FrameLayout) rootView, favoriteMarker, freeMarker,
          newMarker, thumbnail, title, typeMarker);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
