/*
 * Holds the result of a TOC load: the entries to list and whether any of them is a chapter. NO_TOC
 * returns one shared empty instance, so callers detect it by identity.
 */
package eu.weldador.mozabook.ui.content.toc;

import java.util.Collections;
import java.util.List;

final class TocState {
    private static final TocState NO_TOC_STATE = new TocState(Collections.emptyList(), false);

    private List<ContentItem> tocItems;
    private boolean hasChapters;

    TocState(List<ContentItem> tocItems, boolean hasChapters) {
        this.tocItems = tocItems;
        this.hasChapters = hasChapters;
    }

    List<ContentItem> getTocItems() {
        return tocItems;
    }

    boolean hasChapters() {
        return hasChapters;
    }

    static TocState NO_TOC() {
        return NO_TOC_STATE;
    }
}
