/*
 * Binds the activity_homework_tab layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by id and passes them, with the
 * CoordinatorLayout root, to the private constructor. If any child is absent, bind stops at that
 * one and throws a NullPointerException naming its resource, so a returned binding has every field
 * set.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

public final class ActivityHomeworkTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StatefulImageView iconHamburger;

  @NonNull
  public final StatefulImageView notificationIcon;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHomeworkTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StatefulImageView iconHamburger, @NonNull StatefulImageView notificationIcon,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.iconHamburger = iconHamburger;
    this.notificationIcon = notificationIcon;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no container to be resolved
    // against, and the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching the view. The addView below does the attaching, and only when asked. When
    // attachToParent is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_homework_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.icon_hamburger;
      StatefulImageView iconHamburger = ViewBindings.findChildViewById(rootView, id);
      if (iconHamburger == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      StatefulImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast needs the layout's top element to
      // be a CoordinatorLayout; any other root type throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityHomeworkTabBinding((CoordinatorLayout) rootView, iconHamburger,
          notificationIcon, tabs, toolbar, viewPager);
    }
    // id still holds the last id tried, the one whose lookup returned null, and getResourceName
    // turns it into a name such as package:id/tabs for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
