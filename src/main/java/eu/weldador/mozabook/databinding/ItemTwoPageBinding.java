/*
 * Gives typed access to a two-page row: a horizontal container holding a left and a right frame.
 * The inflate overloads create the tree and pass its root to bind. bind looks up the two frames by
 * id and takes the container from the root itself. A missing frame makes bind throw, naming the
 * first id not found.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

/**
 * SourceFile:
 * res/layout/item_two_page.xml
 */
public final class ItemTwoPageBinding implements ViewBinding {
  /**
   * Root view:
   * res/layout/item_two_page.xml
   */
  @NonNull
  private final LinearLayout rootView;

  public final FrameLayout left;

  public final FrameLayout right;

  public final LinearLayout twoPageContainer;

  private ItemTwoPageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout left,
      @NonNull FrameLayout right, @NonNull LinearLayout twoPageContainer) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
    this.twoPageContainer = twoPageContainer;
  }

  /**
   * res/layout/item_two_page.xml
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * res/layout/item_two_page.xml
   */
  @NonNull
  public static ItemTwoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until it is
    // added.
    return inflate(inflater, null, false);
  }

  /**
   * res/layout/item_two_page.xml
   */
  @NonNull
  public static ItemTwoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. When attachToParent is true the view is added by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_two_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * res/layout/item_two_page.xml
   */
  @NonNull
  public static ItemTwoPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left;
      // id is set before each search, so a break leaves it on the first frame that was not found.
      FrameLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      FrameLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The container is the root view itself, so it is taken by casting. findChildViewById
      // searches only the root's children, so a lookup by id would not return the root.
      LinearLayout twoPageContainer = (LinearLayout) rootView;

      // rootView and twoPageContainer are the same LinearLayout object, and getRoot returns it as
      // well.
      return new ItemTwoPageBinding((LinearLayout) rootView, left, right, twoPageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
