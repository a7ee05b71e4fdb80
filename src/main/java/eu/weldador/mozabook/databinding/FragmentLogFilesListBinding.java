/*
 * Binds the log-files list layout, a FrameLayout holding a text view for the empty case and a
 * RecyclerView of files, into fixed fields. The inflate overloads create the view tree and hand it
 * to bind, which looks up both children in order and throws, naming the first one that is absent.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class FragmentLogFilesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final RecyclerView filesList;

  private FragmentLogFilesListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyListText, @NonNull RecyclerView filesList) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.filesList = filesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root takes no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_log_files_list, parent, false);
    // With attachToParent true the parent must be non-null, because the view is added to it
    // directly after being inflated detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogFilesListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.files_list;
      RecyclerView filesList = ViewBindings.findChildViewById(rootView, id);
      if (filesList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. emptyListText is looked up first, so if both children are
      // missing the error names empty_list_text.
      return new FragmentLogFilesListBinding((FrameLayout) rootView, emptyListText, filesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
