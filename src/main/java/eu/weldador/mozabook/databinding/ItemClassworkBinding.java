/*
 * Binds the item_classwork layout: a ConstraintLayout with an avatar ImageView, two TextViews for
 * classwork ID and name, and a classwork_leave ImageView. Passing a parent with attachToParent
 * false gives the root layout parameters built from that parent without adding it. bind checks all
 * four children before building the holder.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ItemClassworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView classworkId;

  @NonNull
  public final ImageView classworkLeave;

  @NonNull
  public final TextView classworkName;

  /**
   * Receives only views that bind has already checked for null, since nothing else can call it.
   */
  private ItemClassworkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextView classworkId, @NonNull ImageView classworkLeave,
      @NonNull TextView classworkName) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.classworkId = classworkId;
    this.classworkLeave = classworkLeave;
    this.classworkName = classworkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build layout parameters for the root, so the root's
    // layout_ attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_classwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.classwork_id;
      TextView classworkId = ViewBindings.findChildViewById(rootView, id);
      if (classworkId == null) {
        break missingId;
      }

      id = R.id.classwork_leave;
      ImageView classworkLeave = ViewBindings.findChildViewById(rootView, id);
      if (classworkLeave == null) {
        break missingId;
      }

      id = R.id.classwork_name;
      TextView classworkName = ViewBindings.findChildViewById(rootView, id);
      if (classworkName == null) {
        break missingId;
      }

      // Both this cast and the four earlier null checks must pass: a missing view raises
      // NullPointerException below, and a wrong root type raises ClassCastException here.
      return new ItemClassworkBinding((ConstraintLayout) rootView, avatarImage, classworkId,
          classworkLeave, classworkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
