/*
 * Gives typed access to the four child views of the item_exercise layout. inflate builds the tree
 * and passes it to bind, which looks up icon, separator, statusIcon and title in that order, stops
 * at the first one absent and otherwise stores all four in the immutable binding returned to the
 * caller.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ItemExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView title;

  private ItemExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull View separator, @NonNull AppCompatImageView statusIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.separator = separator;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view is left detached and its XML layout params are not applied;
    // the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercise, parent, false);
    if (attachToParent) {
      // Attachment is done here rather than by the inflater, so a true attachToParent needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so any widget class under this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemExerciseBinding((ConstraintLayout) rootView, icon, separator, statusIcon,
          title);
    }
    // id is the last id tried, which is the one whose lookup returned null; the resource name
    // turns it into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
