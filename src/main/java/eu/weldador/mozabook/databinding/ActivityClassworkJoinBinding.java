/*
 * Binds activity_classwork_join: a ConstraintLayout holding a list of classwork entries, an
 * included toolbar with navigation, an empty-state view, a progress bar and a shadow. bind finds
 * each view by id in order. It wraps the toolbar include into its nested binding before going on
 * to the remaining ids. Callers get typed access to all five through public final fields, set once
 * in the private constructor.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

public final class ActivityClassworkJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, so the caller must supply
   * both before items appear.
   */
  @NonNull
  public final RecyclerView classworkList;

  @NonNull
  public final LayoutBaseToolbarWithNavigationBinding includedToolbar;

  /**
   * The binding changes no visibility, so the list, this empty-state view and the progress bar
   * start as the layout defines them, and switching between them is left to the caller.
   */
  @NonNull
  public final NoContentAvailableLayout noContentAvailable;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View shadow;

  private ActivityClassworkJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView classworkList,
      @NonNull LayoutBaseToolbarWithNavigationBinding includedToolbar,
      @NonNull NoContentAvailableLayout noContentAvailable, @NonNull ProgressBar progressBar,
      @NonNull View shadow) {
    this.rootView = rootView;
    this.classworkList = classworkList;
    this.includedToolbar = includedToolbar;
    this.noContentAvailable = noContentAvailable;
    this.progressBar = progressBar;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassworkJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassworkJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the root is added to it below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_classwork_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassworkJoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.classwork_list;
      RecyclerView classworkList = ViewBindings.findChildViewById(rootView, id);
      if (classworkList == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Wrapped immediately after lookup, so if that nested bind throws, later ids such as
      // no_content_available are never checked.
      LayoutBaseToolbarWithNavigationBinding binding_includedToolbar = LayoutBaseToolbarWithNavigationBinding.bind(includedToolbar);

      id = R.id.no_content_available;
      NoContentAvailableLayout noContentAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noContentAvailable == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new ActivityClassworkJoinBinding((ConstraintLayout) rootView, classworkList,
          binding_includedToolbar, noContentAvailable, progressBar, shadow);
    }
    // id holds the failing lookup, so the message names the first of the five views that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
