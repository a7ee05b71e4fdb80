/*
 * Binds four views from ToolActivity's layout into its fields with ButterKnife and clears them on
 * unbind. The one-argument constructor searches the window's decor view, while the other searches
 * a given root.
 */
package eu.weldador.mozabook.ui.toolplayer;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public class ToolActivity_ViewBinding implements Unbinder {
  private ToolActivity target;

  public ToolActivity_ViewBinding(ToolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolActivity_ViewBinding(ToolActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.downloadIndicator = Utils.findRequiredViewAsType(source, R.id.download_indicator, "field 'downloadIndicator'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.tool_download_in_progress, "field 'progressText'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolActivity target = this.target;
    // Target is nulled before the fields, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.downloadIndicator = null;
    target.progressBar = null;
    target.progressText = null;
  }
}
