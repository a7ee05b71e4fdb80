/*
 * Wraps the views of the homework-list fragment layout in one object with typed, non-null fields,
 * so callers can reach the list, progress bar, swipe-to-refresh container and no-content view
 * without repeated lookups. Both inflate overloads end in bind. bind resolves each child id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 * Instances cannot change once built.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

public final class FragmentHomeworkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeworkList;

  @NonNull
  public final NoContentAvailableLayout noContentAvailable;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentHomeworkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeworkList, @NonNull NoContentAvailableLayout noContentAvailable,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.homeworkList = homeworkList;
    this.noContentAvailable = noContentAvailable;
    this.progressBar = progressBar;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false lets the parent supply layout parameters
    // without attaching the view. Attaching happens on the next line only when asked, so a true
    // flag with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.homework_list;
      RecyclerView homeworkList = ViewBindings.findChildViewById(rootView, id);
      if (homeworkList == null) {
        break missingId;
      }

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

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new FragmentHomeworkListBinding((ConstraintLayout) rootView, homeworkList,
          noContentAvailable, progressBar, swipeToRefresh);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into package:id/entry form, so a missing progress bar yields a message ending in
    // id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
