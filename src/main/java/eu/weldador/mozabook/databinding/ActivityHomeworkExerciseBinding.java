/*
 * Binds the homework exercise layout, a FrameLayout root holding one WebView. inflate builds the
 * tree, and bind looks up the WebView, throwing a NullPointerException naming webview if it is
 * absent. Otherwise the private constructor stores both references.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ActivityHomeworkExerciseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webview;

  private ActivityHomeworkExerciseBinding(@NonNull FrameLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_homework_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the block has one exit. Either the WebView is found and
      // returned, or id still holds R.id.webview for the error message.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityHomeworkExerciseBinding((FrameLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
