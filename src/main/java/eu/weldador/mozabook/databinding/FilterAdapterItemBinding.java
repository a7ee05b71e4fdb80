/*
 * Binds a list item layout whose LinearLayout root holds a text view and an icon image. inflate
 * builds the layout and passes it to bind, which looks up both ids and either returns the binding
 * or throws an exception naming the missing id.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class FilterAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filter;

  @NonNull
  public final ImageView filterIcon;

  private FilterAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView filter,
      @NonNull ImageView filterIcon) {
    this.rootView = rootView;
    this.filter = filter;
    this.filterIcon = filterIcon;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.filter_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // filter is searched first, so if both ids are absent the error names filter.
      TextView filter = ViewBindings.findChildViewById(rootView, id = R.id.filter);
      if (filter == null) {
        break missingId;
      }

      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id = R.id.filter_icon);
      if (filterIcon == null) {
        break missingId;
      }

      // The cast happens after both lookups; a root that is not a LinearLayout then throws
      // ClassCastException.
      return new FilterAdapterItemBinding((LinearLayout) rootView, filter, filterIcon);
    }
    // Only reached via break; id still holds the value assigned by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
