/*
 * Binds a screen with a WebView and a Toolbar, plus a download indicator container, a progress bar
 * and an in-progress text view. inflate loads the layout and passes the root to bind. bind looks
 * up the five children by id in order and returns them in final fields, or throws a
 * NullPointerException naming the first one absent.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ActivityToolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout downloadIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView toolDownloadInProgress;

  /**
   * Bound directly as a Toolbar view, not through a nested binding, so its children are not
   * exposed here.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityToolBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout downloadIndicator, @NonNull ProgressBar progressBar,
      @NonNull TextView toolDownloadInProgress, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.downloadIndicator = downloadIndicator;
    this.progressBar = progressBar;
    this.toolDownloadInProgress = toolDownloadInProgress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request. parent, when given, supplies
    // layout parameters, and it must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.download_indicator;
      LinearLayout downloadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (downloadIndicator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tool_download_in_progress;
      TextView toolDownloadInProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolDownloadInProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // Toolbar throws ClassCastException instead of being reported missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new ActivityToolBinding((FrameLayout) rootView, downloadIndicator, progressBar,
          toolDownloadInProgress, toolbar, webView);
    }
    // Reached only when a break left the block, so id names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
