/*
 * Gives typed access to the two image views of the icon_with_image_bubble layout, whose root is a
 * FrameLayout. The inflate overloads create the tree and pass it to bind, which looks up
 * bubble_icon and then icon. It builds the holder only when both exist; otherwise it throws an
 * exception naming the first absent ID.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class IconWithImageBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bubbleIcon;

  @NonNull
  public final AppCompatImageView icon;

  private IconWithImageBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bubbleIcon, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.bubbleIcon = bubbleIcon;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconWithImageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconWithImageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately through
    // addView, so the returned root is the inflated FrameLayout either way.
    View root = inflater.inflate(R.layout.icon_with_image_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconWithImageBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported when both views are missing: bubble_icon is
      // checked first, so it is the one named.
      id = R.id.bubble_icon;
      AppCompatImageView bubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new IconWithImageBubbleBinding((FrameLayout) rootView, bubbleIcon, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
