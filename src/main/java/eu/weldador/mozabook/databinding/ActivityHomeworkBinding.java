/*
 * Binds the homework list screen: a RecyclerView for the list, an included toolbar, a no-content
 * layout, a progress bar and one plain view. bind checks each required id in turn and throws a
 * NullPointerException naming the first absent one. Otherwise the private constructor stores the
 * references for the lifetime of the binding. The two inflate overloads differ only in whether a
 * parent supplies layout params and receives the new root.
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

public final class ActivityHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeworkList;

  /**
   * The toolbar's own views are reached through this nested binding.
   */
  @NonNull
  public final LayoutBaseToolbarBinding includedToolbar;

  @NonNull
  public final NoContentAvailableLayout noContentAvailable;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View view2;

  private ActivityHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeworkList, @NonNull LayoutBaseToolbarBinding includedToolbar,
      @NonNull NoContentAvailableLayout noContentAvailable, @NonNull ProgressBar progressBar,
      @NonNull View view2) {
    this.rootView = rootView;
    this.homeworkList = homeworkList;
    this.includedToolbar = includedToolbar;
    this.noContentAvailable = noContentAvailable;
    this.progressBar = progressBar;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homework_list;
      RecyclerView homeworkList = ViewBindings.findChildViewById(rootView, id);
      if (homeworkList == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // If binding the toolbar layout fails, that happens before no_content_available,
      // progress_bar and view2 are checked.
      LayoutBaseToolbarBinding binding_includedToolbar = LayoutBaseToolbarBinding.bind(includedToolbar);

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

      // view2 is held as a plain View, so only its id matters; a view of any type with that id
      // satisfies the check.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ActivityHomeworkBinding((ConstraintLayout) rootView, homeworkList,
          binding_includedToolbar, noContentAvailable, progressBar, view2);
    }
    // Example: if progress_bar is absent, id holds R.id.progress_bar, and the message ends with a
    // name of the form <package>:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
