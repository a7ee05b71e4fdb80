/*
 * Gives typed access to the views of a table-of-contents row that shows a delete button, an image,
 * a page number and a title. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id in a fixed order and then calls the private constructor. If any
 * child is absent, bind throws and returns no binding, so every field of a returned binding is
 * non-null and stays tied to the tree it came from.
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

/**
 * SourceFile:
 * res/layout/item_toc_with_image.xml
 */
public final class ItemTocWithImageBinding implements ViewBinding {
  /**
   * Root view:
   * res/layout/item_toc_with_image.xml
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final ImageView deleteBookmarkBtn;

  public final ImageView image;

  public final TextView pageNum;

  public final TextView title;

  private ItemTocWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteBookmarkBtn, @NonNull ImageView image, @NonNull TextView pageNum,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteBookmarkBtn = deleteBookmarkBtn;
    this.image = image;
    this.pageNum = pageNum;
    this.title = title;
  }

  /**
   * res/layout/item_toc_with_image.xml
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * res/layout/item_toc_with_image.xml
   */
  @NonNull
  public static ItemTocWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * res/layout/item_toc_with_image.xml
   */
  @NonNull
  public static ItemTocWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params. Attaching is done by hand below. Passing true with a null parent fails in addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.item_toc_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * res/layout/item_toc_with_image.xml
   */
  @NonNull
  public static ItemTocWithImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a break leaves this block, id still holds
    // the first view that was not found, and the message below names that view rather than any
    // later one.
    missingId: {
      id = R.id.delete_bookmark_btn;
      ImageView deleteBookmarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBookmarkBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is given the root of another layout.
      return new ItemTocWithImageBinding((ConstraintLayout) rootView, deleteBookmarkBtn, image, pageNum, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
