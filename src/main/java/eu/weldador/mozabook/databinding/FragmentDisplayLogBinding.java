/*
 * Holds the three child views of the log-display layout: two text views and a progress bar inside
 * a ScrollView root. inflate builds the tree from R.layout.fragment_display_log and calls bind.
 * bind checks the children in order and throws with the resource name of the first id that is
 * missing.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class FragmentDisplayLogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final TextView logContent;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentDisplayLogBinding(@NonNull ScrollView rootView, @NonNull TextView emptyListText,
      @NonNull TextView logContent, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.logContent = logContent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the root itself, while the parent, if given, still
    // shapes the root's layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_display_log, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.log_content;
      TextView logContent = ViewBindings.findChildViewById(rootView, id);
      if (logContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have succeeded, so a missing view is
      // reported before a wrong root type would be. A root that is not a ScrollView throws
      // ClassCastException at this point.
      return new FragmentDisplayLogBinding((ScrollView) rootView, emptyListText, logContent,
          progressBar);
    }
    // Reached only after a break, so id is the lookup that returned null. For example, if only
    // progress_bar is absent, id is R.id.progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
