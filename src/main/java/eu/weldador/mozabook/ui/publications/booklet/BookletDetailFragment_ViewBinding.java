/*
 * Connects a booklet detail fragment to the views of an inflated layout. The constructor looks up
 * four required views by id, stores them in the fragment's fields, and attaches debounced click
 * listeners to the cover image and the open label. Those two views are also kept in holder fields.
 * unbind() can then detach their listeners after it nulls the fragment's fields. The binding can
 * be unbound only once.
 */
package eu.weldador.mozabook.ui.publications.booklet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class BookletDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() reads it to reject a second call.
   */
  private BookletDetailFragment target;

  /**
   * Kept only so that unbind() can remove the listener. The fragment field pointing at the same
   * view is already null by then.
   */
  private View bookCoverClickView;

  private View bookOpenClickView;

  public BookletDetailFragment_ViewBinding(final BookletDetailFragment target, View source) {
    this.target = target;

    View view;
    // A layout without this id makes the lookup throw. The description string then names the field
    // and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.book_cover, "field 'bookCover' and method 'onCoverClick'");
    target.bookCover = Utils.castView(view, R.id.book_cover, "field 'bookCover'", ImageView.class);
    bookCoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the QR and registration handlers, this one receives the clicked view.
        target.onCoverClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_open, "field 'bookOpen' and method 'onBookletOpenClick'");
    target.bookOpen = Utils.castView(view, R.id.book_open, "field 'bookOpen'", TranslatedTextView.class);
    bookOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookletOpenClick(p0);
      }
    });
    // These two views get no listener, so they need no holder field.
    target.bookInfoButton = Utils.findRequiredViewAsType(source, R.id.book_info_btn, "field 'bookInfoButton'", TranslatedTextView.class);
    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BookletDetailFragment target = this.target;
    // Calling unbind() twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookCover = null;
    target.bookOpen = null;
    target.bookInfoButton = null;
    target.bookTitle = null;

    // Listeners are cleared so the views stop pointing back at the fragment through the anonymous
    // listeners. The holder fields are then dropped.
    bookCoverClickView.setOnClickListener(null);
    bookCoverClickView = null;
    bookOpenClickView.setOnClickListener(null);
    bookOpenClickView = null;
  }
}
