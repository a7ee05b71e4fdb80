/*
 * Binds the views of the pagethumb layout to typed fields so callers reach them without repeated
 * id lookups. The inflate methods create the layout and then call bind; bind can also be called on
 * a view that is already inflated. bind checks six required views in a fixed order and either
 * builds the holder or throws when one is absent. Every field is final and set once in the private
 * constructor, so a binding keeps pointing at the view tree it was built from.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class PagethumbBinding implements ViewBinding {
  /**
   * The layout's outermost LinearLayout, returned by getRoot and, on request, the view added to a
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bookmark;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final ImageView pageThumb;

  @NonNull
  public final View pageThumbActiveRect;

  @NonNull
  public final RelativeLayout pageThumbBlock;

  @NonNull
  public final RelativeLayout pageThumbLayout;

  private PagethumbBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView bookmark,
      @NonNull TextView pageNum, @NonNull ImageView pageThumb,
      @NonNull View pageThumbActiveRect, @NonNull RelativeLayout pageThumbBlock,
      @NonNull RelativeLayout pageThumbLayout) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.pageNum = pageNum;
    this.pageThumb = pageThumb;
    this.pageThumbActiveRect = pageThumbActiveRect;
    this.pageThumbBlock = pageThumbBlock;
    this.pageThumbLayout = pageThumbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagethumbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagethumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching is done just below if asked for. With attachToParent true the
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.pagethumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagethumbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bookmark;
      // findChildViewById searches the root's descendants, so each id must belong to a view inside
      // the layout rather than to the root itself.
      AppCompatImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.page_num;
      TextView pageNum = ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.page_thumb;
      ImageView pageThumb = ViewBindings.findChildViewById(rootView, id);
      if (pageThumb == null) {
        break missingId;
      }

      id = R.id.page_thumb_active_rect;
      View pageThumbActiveRect = ViewBindings.findChildViewById(rootView, id);
      if (pageThumbActiveRect == null) {
        break missingId;
      }

      id = R.id.page_thumb_block;
      RelativeLayout pageThumbBlock = ViewBindings.findChildViewById(rootView, id);
      if (pageThumbBlock == null) {
        break missingId;
      }

      id = R.id.page_thumb_layout;
      RelativeLayout pageThumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageThumbLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when all six views were found.
      return new PagethumbBinding((LinearLayout) rootView, bookmark, pageNum, pageThumb,
          pageThumbActiveRect, pageThumbBlock, pageThumbLayout);
    }
    // Turns the numeric id into its full resource name, of the form package:id/page_num, so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
