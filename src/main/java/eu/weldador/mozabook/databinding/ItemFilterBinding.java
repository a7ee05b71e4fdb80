/*
 * Binds the item_filter layout, whose root is a LinearLayout, to its two children: a
 * TranslatedTextView for the name and an ImageView for a secondary action. The inflate overloads
 * produce the view tree and hand it to bind, which checks both ids exist and then fixes them in
 * the binding's final fields.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatedTextView filterName;

  @NonNull
  public final ImageView secondaryAction;

  private ItemFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatedTextView filterName, @NonNull ImageView secondaryAction) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.secondaryAction = secondaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated row detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.filter_name;
      TranslatedTextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.secondary_action;
      ImageView secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this layout's top-level element must be a
      // LinearLayout or the cast throws ClassCastException.
      return new ItemFilterBinding((LinearLayout) rootView, filterName, secondaryAction);
    }
    // If filter_name is missing, secondary_action is never looked up and the message names
    // filter_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
