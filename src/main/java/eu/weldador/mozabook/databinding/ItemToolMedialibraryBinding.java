/*
 * Gives typed access to a media library item made of an icon, a card used as a thumbnail, and a
 * title. The inflate overloads create the view tree and hand its root to bind. bind resolves the
 * three children by id in order and returns a binding only if all of them exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

/**
 * SourceFile:
 * res/layout/item_tool_medialibrary.xml
 */
public final class ItemToolMedialibraryBinding implements ViewBinding {
  /**
   * Root view:
   * res/layout/item_tool_medialibrary.xml
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final CardView thumbnail;

  public final TextView title;

  private ItemToolMedialibraryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull CardView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * res/layout/item_tool_medialibrary.xml
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * res/layout/item_tool_medialibrary.xml
   */
  @NonNull
  public static ItemToolMedialibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  /**
   * res/layout/item_tool_medialibrary.xml
   */
  @NonNull
  public static ItemToolMedialibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. addView below does that when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tool_medialibrary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * res/layout/item_tool_medialibrary.xml
   */
  @NonNull
  public static ItemToolMedialibraryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each search. Example: if icon is found but thumbnail is not,
    // the break leaves id equal to R.id.thumbnail, and that name goes into the exception.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      CardView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is called on a root that is not a
      // ConstraintLayout.
      return new ItemToolMedialibraryBinding((ConstraintLayout) rootView, icon, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
