/*
 * Binds the item_toc layout, a ConstraintLayout root with two TextView children. inflate builds
 * the row and passes it to bind, which finds both children by id and throws NullPointerException
 * naming the first missing one instead of returning a partial binding.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ItemTocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView title;

  private ItemTocBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pageNum,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.pageNum = pageNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root with parent-derived layout params;
    // attaching, if requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_toc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTocBinding bind(@NonNull View rootView) {
    int id;
    // If page_num is missing the break happens with id set to page_num and title is never looked
    // up; if only title is missing, id names title.
    missingId: {
      id = R.id.page_num;
      TextView pageNum = ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTocBinding((ConstraintLayout) rootView, pageNum, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
