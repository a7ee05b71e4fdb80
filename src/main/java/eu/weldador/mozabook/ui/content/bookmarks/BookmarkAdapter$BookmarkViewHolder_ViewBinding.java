/*
 * Binds the page-number and title text views of one bookmark row to a
 * BookmarkAdapter.BookmarkViewHolder and releases them on unbind. It has only the two-argument
 * constructor, so the caller must pass the row's root view as the search root.
 */
package eu.weldador.mozabook.ui.content.bookmarks;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public class BookmarkAdapter$BookmarkViewHolder_ViewBinding implements Unbinder {
  private BookmarkAdapter.BookmarkViewHolder target;

  public BookmarkAdapter$BookmarkViewHolder_ViewBinding(BookmarkAdapter.BookmarkViewHolder target,
      View source) {
    this.target = target;

    target.pageNum = Utils.findRequiredViewAsType(source, R.id.bookmark_page, "field 'pageNum'", TextView.class);
    target.bookmarkTitle = Utils.findRequiredViewAsType(source, R.id.bookmark_title, "field 'bookmarkTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BookmarkAdapter.BookmarkViewHolder target = this.target;
    // A second unbind throws. The holder reference is dropped before the two fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageNum = null;
    target.bookmarkTitle = null;
  }
}
