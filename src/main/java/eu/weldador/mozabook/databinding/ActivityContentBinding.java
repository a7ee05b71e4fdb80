/*
 * Binds activity_content, a CoordinatorLayout holding an app bar with toolbar and tabs, a content
 * frame and a pager, which the binding exposes as its NonSwipeableViewPager type. bind exposes the
 * root twice, once through getRoot and once as activityOfflineExtraList, both the same object. The
 * five children are looked up in order, and the first absent id ends binding with a
 * NullPointerException naming it.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.NonSwipeableViewPager;

public final class ActivityContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, so anything done through either field affects the one root
   * view.
   */
  @NonNull
  public final CoordinatorLayout activityOfflineExtraList;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The binding does not connect this pager to tabLayout; any linking of tabs and pages is left to
   * the caller.
   */
  @NonNull
  public final NonSwipeableViewPager viewPager;

  private ActivityContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityOfflineExtraList, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout content, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.activityOfflineExtraList = activityOfflineExtraList;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent; the root is never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; it is added below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the activity_offline_extra_list layout
      CoordinatorLayout activityOfflineExtraList = (CoordinatorLayout) rootView;

      // The root cast above runs before any lookup, so a root that is not a CoordinatorLayout
      // throws ClassCastException before any id is checked, instead of the missing-view exception.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityContentBinding((CoordinatorLayout) rootView, activityOfflineExtraList,
          appBarLayout, content, tabLayout, toolbar, viewPager);
    }
    // id holds the first of the five ids not found, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
