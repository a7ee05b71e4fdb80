/*
 * Pairs a TocItem with the two flags the adapter reads: whether the entry can be opened and
 * whether it marks the current page.
 */
package eu.weldador.mozabook.ui.content.toc;

import eu.weldador.mozabook.beans.TocItem;

public class ContentItem {
    private TocItem tocItem;
    private boolean available;
    private boolean currentPage;

    ContentItem(TocItem tocItem, boolean available) {
        this.tocItem = tocItem;
        this.available = available;
        this.currentPage = false;
    }

    TocItem getTocItem() {
        return tocItem;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isCurrentPage() {
        return currentPage;
    }

    /**
     * The entry is always available, because the adapter checks availability before it applies the
     * current-page styling.
     */
    static ContentItem CURRENT_PAGE_ITEM(TocItem tocItem) {
        ContentItem item = new ContentItem(tocItem, true);
        item.currentPage = true;
        return item;
    }
}
