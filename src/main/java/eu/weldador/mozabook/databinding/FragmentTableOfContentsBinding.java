/*
 * Holds the table-of-contents layout's three child views, a no-content view, a progress bar and a
 * RecyclerView, beneath a FrameLayout root. The constructor is private, so instances come only
 * from inflate or bind. bind checks each id in turn, and a missing one aborts the whole binding
 * with a NullPointerException naming that id.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

public final class FragmentTableOfContentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoContentAvailableLayout noContentAvailable;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTableOfContentsBinding(@NonNull FrameLayout rootView,
      @NonNull NoContentAvailableLayout noContentAvailable, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noContentAvailable = noContentAvailable;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableOfContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attach, so the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_table_of_contents, parent, false);
    // Attaching is done here, not by the inflater, which was told false; parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableOfContentsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and each failure breaks out with id left
      // at that view. For example, a missing recycler_view is reported only after the first two
      // views were found.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentTableOfContentsBinding((FrameLayout) rootView, noContentAvailable,
          progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
