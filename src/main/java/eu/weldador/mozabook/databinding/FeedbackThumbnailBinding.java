/*
 * Binds a thumbnail item layout: a ConstraintLayout root holding an image, a remove control and a
 * video overlay image. inflate builds it and calls bind, which casts the root first and then finds
 * three ids in order, throwing with the name of the first one absent.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class FeedbackThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView thumbnailRemove;

  @NonNull
  public final ImageView videoOverlay;

  private FeedbackThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView thumbnailImage,
      @NonNull ImageView thumbnailRemove, @NonNull ImageView videoOverlay) {
    this.rootView = rootView;
    this.container = container;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailRemove = thumbnailRemove;
    this.videoOverlay = videoOverlay;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.feedback_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackThumbnailBinding bind(@NonNull View rootView) {
    // Records the id each lookup tried, so the code after the block can report which view was
    // missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong class throws ClassCastException even when
      // all children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id = R.id.thumbnail_image);
      if (thumbnailImage == null) {
        break missingId;
      }

      ImageView thumbnailRemove = ViewBindings.findChildViewById(rootView, id = R.id.thumbnail_remove);
      if (thumbnailRemove == null) {
        break missingId;
      }

      ImageView videoOverlay = ViewBindings.findChildViewById(rootView, id = R.id.video_overlay);
      if (videoOverlay == null) {
        break missingId;
      }

      return new FeedbackThumbnailBinding((ConstraintLayout) rootView, container, thumbnailImage,
          thumbnailRemove, videoOverlay);
    }
    // Reached only through a break; with no video_overlay child, for example, the message names
    // the video_overlay id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
