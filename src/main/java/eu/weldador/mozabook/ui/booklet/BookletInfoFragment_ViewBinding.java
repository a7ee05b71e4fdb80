/*
 * Connects BookletInfoFragment's scroll view, cover, title, booklet id, author and edition fields
 * to views in the fragment's layout and sends taps on booklet_open to onBookletOpenClick. unbind
 * clears the fields and that listener, and throws if it is called again.
 */
package eu.weldador.mozabook.ui.booklet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public final class BookletInfoFragment_ViewBinding implements Unbinder {
    private BookletInfoFragment target;

    private View bookletOpenView;

    /**
     * The only constructor takes the source view, so the fragment must pass its own inflated root;
     * required views missing from it throw here.
     */
    public BookletInfoFragment_ViewBinding(final BookletInfoFragment target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.bookletIdTv = Utils.findRequiredViewAsType(source, R.id.book_id, "field 'bookletIdTv'", TextView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.edition = Utils.findRequiredViewAsType(source, R.id.edition, "field 'edition'", TextView.class);
        // booklet_open is bound to a method only, with no matching fragment field, so
        // bookletOpenView is the only reference unbind can use to remove the listener.
        View view = Utils.findRequiredView(source, R.id.booklet_open, "method 'onBookletOpenClick'");
        bookletOpenView = view;
        // The debouncing listener ignores repeated taps that arrive before the first has been
        // handled, so the booklet is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookletOpenClick();
            }
        });
    }

    @Override
    public void unbind() {
        BookletInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.cover = null;
        target.title = null;
        target.bookletIdTv = null;
        target.author = null;
        target.edition = null;

        // Removing the listener lets the view stop holding a reference to the fragment after
        // unbinding.
        bookletOpenView.setOnClickListener(null);
        bookletOpenView = null;
    }
}
