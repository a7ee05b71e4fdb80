/*
 * Binds the image_detail_fragment layout: a PhotoView, an ImageView with ID soundPlayPauseButton,
 * and the FrameLayout root. The root is exposed twice, through getRoot and through the public root
 * field. bind looks up the two child IDs and throws, naming the first one missing.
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

import com.github.chrisbanes.photoview.PhotoView;

import eu.weldador.mozabook.R;

public final class ImageDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imageView;

  /**
   * Same object that getRoot returns; bind assigns it from the cast root view, not from an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView soundPlayPauseButton;

  private ImageDetailFragmentBinding(@NonNull FrameLayout rootView, @NonNull PhotoView imageView,
      @NonNull FrameLayout root, @NonNull ImageView soundPlayPauseButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.root = root;
    this.soundPlayPauseButton = soundPlayPauseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This field needs no lookup or null check, since it is the view passed in; id still holds
      // R.id.imageView here, but nothing between the two lookups can break out.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.soundPlayPauseButton;
      ImageView soundPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (soundPlayPauseButton == null) {
        break missingId;
      }

      // root and the first argument are the same cast view, so the two references cannot diverge.
      return new ImageDetailFragmentBinding((FrameLayout) rootView, imageView, root,
          soundPlayPauseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
