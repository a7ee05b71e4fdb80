/*
 * Wraps the icon_with_image_bubble_counter layout: a FrameLayout root with four required children,
 * namely a bubble container, a counter TextView, a bubble icon and a main icon. Inflation and
 * binding follow the same path as the other bindings in this package. bind resolves the four
 * children in order and throws on the first one it cannot find.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class IconWithImageBubbleCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These public fields are final and set only by the private constructor, so a binding's views
   * never change after bind returns.
   */
  @NonNull
  public final FrameLayout bubbleContainer;

  @NonNull
  public final TextView bubbleCounter;

  @NonNull
  public final AppCompatImageView bubbleIcon;

  @NonNull
  public final AppCompatImageView icon;

  private IconWithImageBubbleCounterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bubbleContainer, @NonNull TextView bubbleCounter,
      @NonNull AppCompatImageView bubbleIcon, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.bubbleCounter = bubbleCounter;
    this.bubbleIcon = bubbleIcon;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconWithImageBubbleCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconWithImageBubbleCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_with_image_bubble_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconWithImageBubbleCounterBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the error path below reports exactly the ID whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.bubble_container;
      FrameLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.bubble_counter;
      TextView bubbleCounter = ViewBindings.findChildViewById(rootView, id);
      if (bubbleCounter == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeeded; the root itself is not looked up but cast,
      // so it must be a FrameLayout.
      return new IconWithImageBubbleCounterBinding((FrameLayout) rootView, bubbleContainer,
          bubbleCounter, bubbleIcon, icon);
    }
    // Example: with bubble_container and bubble_counter present but bubble_icon absent, the third
    // check breaks out, and the message ends in the resource name of bubble_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
