/*
 * Looks up the fragment's progress bar, list and empty-content layout in the given root view and
 * stores them in the fragment's fields. unbind later clears those fields and the target reference.
 */
package eu.weldador.mozabook.ui.content.toc;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

public class TableOfContentsFragment_ViewBinding implements Unbinder {
  private TableOfContentsFragment target;

  public TableOfContentsFragment_ViewBinding(TableOfContentsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has another type, so the
    // layout must contain all three views.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tocList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'tocList'", RecyclerView.class);
    target.noContentAvailableLayout = Utils.findRequiredViewAsType(source, R.id.no_content_available, "field 'noContentAvailableLayout'", NoContentAvailableLayout.class);
  }

  @Override
  public void unbind() {
    TableOfContentsFragment target = this.target;
    // A second unbind fails here, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tocList = null;
    target.noContentAvailableLayout = null;
  }
}
