/*
 * Binds the item_medialibrary_filter layout, a LinearLayout holding an icon and a translated text
 * view, so list code can fill a filter entry without its own lookups. inflate creates the row and
 * delegates to bind, which resolves both children by id and throws before building the object if
 * either is missing.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ItemMedialibraryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatefulImageView filterIcon;

  @NonNull
  public final TranslatedTextView filterName;

  private ItemMedialibraryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull StatefulImageView filterIcon, @NonNull TranslatedTextView filterName) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedialibraryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedialibraryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from parent
    // while returning the row itself.
    View root = inflater.inflate(R.layout.item_medialibrary_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedialibraryFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id keeps the last one tried, so on a break it holds the first
    // id not found under rootView.
    missingId: {
      id = R.id.filter_icon;
      StatefulImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TranslatedTextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // Only reached once both views are non-null; a root that is not a LinearLayout fails this
      // cast.
      return new ItemMedialibraryFilterBinding((LinearLayout) rootView, filterIcon, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
