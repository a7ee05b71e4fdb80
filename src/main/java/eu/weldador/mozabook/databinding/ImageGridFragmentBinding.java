/*
 * Provides typed access to the single GridView in the image_grid_fragment layout, whose root is a
 * RelativeLayout. The inflate overloads create that tree, and bind turns it into this holder or
 * throws, naming gridView's ID, when the grid is absent.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ImageGridFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  private ImageGridFragmentBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given,
    // and bind then casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.image_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // With only one lookup, reaching here means the grid was found; a root that is not a
      // RelativeLayout fails at this cast instead.
      return new ImageGridFragmentBinding((RelativeLayout) rootView, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
