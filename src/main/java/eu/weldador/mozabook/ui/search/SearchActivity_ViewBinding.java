/*
 * Binds the search screen's views onto a SearchActivity and wires its two icon clicks. The
 * constructor looks up each required view in the source hierarchy and stores it in the activity's
 * fields. It attaches debounced click handlers to the filter and buy icons, and reads the grid
 * column count from resources. unbind clears those fields and detaches both listeners, and it may
 * run only once per binding.
 */
package eu.weldador.mozabook.ui.search;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableEditText;
import eu.weldador.mozabook.ui.views.StatefulImageView;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view7f090162;

    private View view7f0900a4;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field in its message, if the id is absent from
        // the hierarchy or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
            Toolbar.class);
        target.documentSearchEdit = Utils.findRequiredViewAsType(source, R.id.document_search_edit, "field 'documentSearchEdit'",
            ClearableEditText.class);
        target.documentsGrid = Utils.findRequiredViewAsType(source, R.id.publications_grid, "field 'documentsGrid'",
            RecyclerView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'info'",
            TranslatedTextView.class);
        view = Utils.findRequiredView(source, R.id.filter_icon, "field 'filterIcon' and method 'onFilterClick'");
        target.filterIcon = Utils.castView(view, R.id.filter_icon, "field 'filterIcon'", StatefulImageView.class);
        // The view is kept in a field so that unbind can remove the click listener set on the next
        // line.
        view7f090162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The anonymous listener captures the activity passed to the constructor, so it
                // keeps that activity reachable until unbind detaches it.
                target.onFilterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_icon, "field 'webShopIcon' and method 'onBuyIconClick'");
        target.webShopIcon = Utils.castView(view, R.id.buy_icon, "field 'webShopIcon'", StatefulImageView.class);
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBuyIconClick();
            }
        });
        // The column count comes from an integer resource, so it follows the current configuration
        // rather than a fixed value.
        target.gridColumns = source.getContext().getResources().getInteger(R.integer.grid_column_number);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // The target is nulled straight after this check, so a second unbind call fails here
        // instead of dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.documentSearchEdit = null;
        target.documentsGrid = null;
        target.info = null;
        target.filterIcon = null;
        target.webShopIcon = null;

        // Removing the listeners drops their captured reference to the activity.
        view7f090162.setOnClickListener(null);
        view7f090162 = null;
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
    }
}
