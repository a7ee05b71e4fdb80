/*
 * Connects the activity's annotated view fields to the views with matching ids, either from the
 * window's decor view or from a given root. unbind sets those fields back to null and may be
 * called only once.
 */
package eu.weldador.mozabook.ui.extraplayers.gallery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.extraplayers.audio.AnimLayout;
import eu.weldador.mozabook.ui.views.FixedViewPager;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ImageDetailActivity_ViewBinding(ImageDetailActivity target, View source) {
    this.target = target;

    // Fails with an exception if a required view is missing or has the wrong type; the quoted
    // field name appears in that message.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", FixedViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.animLayout = Utils.findRequiredViewAsType(source, R.id.animTop, "field 'animLayout'", AnimLayout.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pagerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.container = null;
    target.animLayout = null;
    target.pagerTitle = null;
  }
}
