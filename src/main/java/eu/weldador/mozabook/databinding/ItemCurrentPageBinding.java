/*
 * Binds the item_current_page layout, giving typed access to a page_num TextView, a title TextView
 * and an ImageView with ID type, all under a ConstraintLayout root. bind resolves them in that
 * order and throws, naming the first one it cannot find.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ItemCurrentPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView type;

  private ItemCurrentPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pageNum,
      @NonNull TextView title, @NonNull ImageView type) {
    this.rootView = rootView;
    this.pageNum = pageNum;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the addView branch of the other overload is never
    // taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_current_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is page_num, title, type; when several are missing, only the first in this
      // order is reported.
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

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemCurrentPageBinding((ConstraintLayout) rootView, pageNum, title, type);
    }
    // Example: a layout lacking only the type view passes the first two checks and breaks at the
    // third, so the message names the resource of the type ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
