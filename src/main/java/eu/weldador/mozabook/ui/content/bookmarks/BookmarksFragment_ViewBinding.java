/*
 * Binds the list, progress bar and empty-state views of a BookmarksFragment from the fragment's
 * inflated layout, and clears them on unbind. Every lookup is required, so the source layout must
 * contain all three ids or construction fails.
 */
package eu.weldador.mozabook.ui.content.bookmarks;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

public class BookmarksFragment_ViewBinding implements Unbinder {
  private BookmarksFragment target;

  /**
   * Receives the view inflated in onCreateView. All three fields are set before the fragment uses
   * them in onViewCreated.
   */
  public BookmarksFragment_ViewBinding(BookmarksFragment target, View source) {
    this.target = target;

    target.bookmarksList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'bookmarksList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noContentAvailableLayout = Utils.findRequiredViewAsType(source, R.id.no_content_available, "field 'noContentAvailableLayout'", NoContentAvailableLayout.class);
  }

  @Override
  public void unbind() {
    BookmarksFragment target = this.target;
    // A second unbind throws. The target is nulled before its fields, so this binding keeps no
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookmarksList = null;
    target.progressBar = null;
    target.noContentAvailableLayout = null;
  }
}
