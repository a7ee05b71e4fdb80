/*
 * Binds the settings_activity layout, whose views are placed directly into a given parent
 * container instead of under a root of their own. inflate inflates into that parent and then binds
 * the parent, so the binding's root is the container, not a view from the layout. bind requires
 * the settings frame and view2 among the root's descendants, checked in that order.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class SettingsActivityBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final View view2;

  private SettingsActivityBinding(@NonNull View rootView, @NonNull FrameLayout settings,
      @NonNull View view2) {
    this.rootView = rootView;
    this.settings = settings;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to parent, and
    // bind then runs on parent itself.
    inflater.inflate(R.layout.settings_activity, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is passed uncast, so any container type is accepted as the root.
      return new SettingsActivityBinding(rootView, settings, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
