/*
 * Binds the activity_image_viewer layout to typed fields. bind resolves each required view by id
 * and wraps the two included headers in their own binding classes, so callers reach the headers'
 * inner views through extraPlayerHeader and headerDraw. The first lookup that returns null ends
 * bind with a NullPointerException naming that id; otherwise every field is filled.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.extraplayers.audio.AnimLayout;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimLayout animTop;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ExtraPlayerHeaderBinding extraPlayerHeader;

  @NonNull
  public final HeaderDrawBinding headerDraw;

  @NonNull
  public final ImageView image;

  /**
   * Holds the same FrameLayout as rootView, since bind takes it from the root itself rather than
   * by id.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityImageViewerBinding(@NonNull FrameLayout rootView, @NonNull AnimLayout animTop,
      @NonNull FrameLayout content, @NonNull ExtraPlayerHeaderBinding extraPlayerHeader,
      @NonNull HeaderDrawBinding headerDraw, @NonNull ImageView image, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.animTop = animTop;
    this.content = content;
    this.extraPlayerHeader = extraPlayerHeader;
    this.headerDraw = headerDraw;
    this.image = image;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    // attachToParent true with a null parent fails at addView; the inflater call above only uses
    // parent to build layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.animTop;
      AnimLayout animTop = ViewBindings.findChildViewById(rootView, id);
      if (animTop == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.extra_player_header;
      View extraPlayerHeader = ViewBindings.findChildViewById(rootView, id);
      if (extraPlayerHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so ExtraPlayerHeaderBinding.bind always gets a real view,
      // and the field keeps that binding rather than the bare View.
      ExtraPlayerHeaderBinding binding_extraPlayerHeader = ExtraPlayerHeaderBinding.bind(extraPlayerHeader);

      id = R.id.header_draw;
      View headerDraw = ViewBindings.findChildViewById(rootView, id);
      if (headerDraw == null) {
        break missingId;
      }
      HeaderDrawBinding binding_headerDraw = HeaderDrawBinding.bind(headerDraw);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Not a lookup, so this step cannot break out. A root that is not a FrameLayout throws
      // ClassCastException here, and root and getRoot() then return the same object.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityImageViewerBinding((FrameLayout) rootView, animTop, content,
          binding_extraPlayerHeader, binding_headerDraw, image, root);
    }
    // Reached only through a break, with id naming the view that was missing, for example
    // R.id.image if the header lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
