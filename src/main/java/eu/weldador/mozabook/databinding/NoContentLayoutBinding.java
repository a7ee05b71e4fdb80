/*
 * Binds a two-view empty-content layout that is inflated straight into a caller's container
 * instead of getting a root of its own. inflate adds the layout's views to parent and then calls
 * bind on parent itself, so the binding's root is that container.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class NoContentLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final TranslatedTextView emptyListText;

  private NoContentLayoutBinding(@NonNull View rootView, @NonNull ImageView emptyListImage,
      @NonNull TranslatedTextView emptyListText) {
    this.rootView = rootView;
    this.emptyListImage = emptyListImage;
    this.emptyListText = emptyListText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is always attached to it; a null parent throws here
    // with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null, so the new views
    // join parent's existing children and bind(parent) searches all of them.
    inflater.inflate(R.layout.no_content_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NoContentLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      TranslatedTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      // No cast: the root is whatever view was passed, so getRoot returns the container rather
      // than a view from the layout.
      return new NoContentLayoutBinding(rootView, emptyListImage, emptyListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
