/*
 * Connects BookletActivity's web view and progress bar to the views with the matching ids, and
 * clears both fields when unbind is called once.
 */
package eu.weldador.mozabook.ui.booklet;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public class BookletActivity_ViewBinding implements Unbinder {
    private BookletActivity target;


    public BookletActivity_ViewBinding(BookletActivity target) {
        // Uses the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public BookletActivity_ViewBinding(BookletActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        BookletActivity target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
