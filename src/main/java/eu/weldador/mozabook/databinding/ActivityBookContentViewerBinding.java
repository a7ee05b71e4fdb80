/*
 * Binds the views of activity_book_content_viewer, a layout inflated straight into a parent
 * supplied by the caller instead of under a root of its own. inflate adds the layout's children to
 * that parent and then binds the parent itself, so getRoot returns the caller's container. bind
 * checks the four required children in order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.AnimControlLayout;

public final class ActivityBookContentViewerBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the layout was inflated into, not a
   * fixed layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnimControlLayout animLayout;

  @NonNull
  public final ImageView blurredBackground;

  @NonNull
  public final FrameLayout pagePartFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBookContentViewerBinding(@NonNull View rootView,
      @NonNull AnimControlLayout animLayout, @NonNull ImageView blurredBackground,
      @NonNull FrameLayout pagePartFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.blurredBackground = blurredBackground;
    this.pagePartFragment = pagePartFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookContentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed despite @NonNull, because the annotation is not enforced at
    // runtime and without a parent there is nothing to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so its return value is not
    // needed; bind then searches parent for the children.
    inflater.inflate(R.layout.activity_book_content_viewer, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityBookContentViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_layout;
      AnimControlLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.blurred_background;
      ImageView blurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackground == null) {
        break missingId;
      }

      id = R.id.page_part_fragment;
      FrameLayout pagePartFragment = ViewBindings.findChildViewById(rootView, id);
      if (pagePartFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed without a cast, unlike the other bindings, since any container type is
      // accepted as the root.
      return new ActivityBookContentViewerBinding(rootView, animLayout, blurredBackground,
          pagePartFragment, toolbar);
    }
    // id is left at the lookup that failed, so the resolved name identifies which of the four
    // views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
