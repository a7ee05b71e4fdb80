/*
 * Looks up the toolbar, tab strip, pager and fragment container of a ContentActivity, stores them
 * in the activity's fields, and clears them on unbind. Every lookup is required, so the activity's
 * layout must already be set.
 */
package eu.weldador.mozabook.ui.content;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.NonSwipeableViewPager;

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  public ContentActivity_ViewBinding(ContentActivity target) {
    // Given only the activity, it searches from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContentActivity_ViewBinding(ContentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The lookup checks the view's type, so a layout with a plain ViewPager under this id would
    // fail here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.content, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ContentActivity target = this.target;
    // A repeated unbind throws. The activity reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.fragmentContainer = null;
  }
}
