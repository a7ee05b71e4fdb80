/*
 * Binds three views of a HomeworkActivity's layout (toolbar, view pager and tab strip) into the
 * activity's fields, and clears them on unbind. Butter Knife's required-view helper fails at once
 * on a missing or wrongly typed view rather than leaving a null field.
 */
package eu.weldador.mozabook.ui.homework;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import eu.weldador.mozabook.R;

public final class HomeworkActivity_ViewBinding implements Unbinder {
  private HomeworkActivity target;

  public HomeworkActivity_ViewBinding(HomeworkActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkActivity_ViewBinding(HomeworkActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabs = null;
  }
}
