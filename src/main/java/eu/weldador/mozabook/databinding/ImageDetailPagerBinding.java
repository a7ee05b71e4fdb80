/*
 * Binds the image_detail_pager layout, whose FrameLayout root holds an AnimLayout, a
 * FixedViewPager and two included sub-layouts. bind finds each included layout's root by ID and
 * hands it to that layout's own binding class. Callers therefore reach those nested views through
 * extraPlayerHeader and headerDraw rather than directly. The root is exposed both through getRoot
 * and through the container field. Any missing required ID aborts binding with an exception naming
 * it.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.extraplayers.audio.AnimLayout;
import eu.weldador.mozabook.ui.views.FixedViewPager;

public final class ImageDetailPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimLayout animTop;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds a nested binding rather than a view; its root is the view with ID extra_player_header
   * found inside this layout.
   */
  @NonNull
  public final ExtraPlayerHeaderBinding extraPlayerHeader;

  @NonNull
  public final HeaderDrawBinding headerDraw;

  @NonNull
  public final FixedViewPager pager;

  private ImageDetailPagerBinding(@NonNull FrameLayout rootView, @NonNull AnimLayout animTop,
      @NonNull FrameLayout container, @NonNull ExtraPlayerHeaderBinding extraPlayerHeader,
      @NonNull HeaderDrawBinding headerDraw, @NonNull FixedViewPager pager) {
    this.rootView = rootView;
    this.animTop = animTop;
    this.container = container;
    this.extraPlayerHeader = extraPlayerHeader;
    this.headerDraw = headerDraw;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animTop;
      AnimLayout animTop = ViewBindings.findChildViewById(rootView, id);
      if (animTop == null) {
        break missingId;
      }

      // The root doubles as the container field, so it needs no lookup; it is cast here and again
      // in the constructor call.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.extra_player_header;
      // Looked up as a plain View because it is the root of an included layout; only its own
      // binding class declares the concrete children.
      View extraPlayerHeader = ViewBindings.findChildViewById(rootView, id);
      if (extraPlayerHeader == null) {
        break missingId;
      }
      // The nested binding receives only the included sub-tree found above, not this layout's
      // root.
      ExtraPlayerHeaderBinding binding_extraPlayerHeader = ExtraPlayerHeaderBinding.bind(extraPlayerHeader);

      id = R.id.header_draw;
      View headerDraw = ViewBindings.findChildViewById(rootView, id);
      if (headerDraw == null) {
        break missingId;
      }
      HeaderDrawBinding binding_headerDraw = HeaderDrawBinding.bind(headerDraw);

      id = R.id.pager;
      FixedViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ImageDetailPagerBinding((FrameLayout) rootView, animTop, container,
          binding_extraPlayerHeader, binding_headerDraw, pager);
    }
    // Example: if animTop and extra_player_header are found but header_draw is not, the extra
    // player header's binding has already been built and is discarded when this exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
