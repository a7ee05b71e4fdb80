/*
 * Callbacks the bookmarks presenter uses to switch the screen between the loader, the list and the
 * empty-list message.
 */
package eu.weldador.mozabook.ui.content.bookmarks;

import eu.weldador.mozabook.database.entities.Bookmark;

import java.util.List;

interface BookmarksView {
    void displayBookmarks(List<Bookmark> bookmarks);

    void displayLoader();

    void hideLoader();

    void hideBookmarks();

    void displayEmptyListMessage();

    void hideEmptyListMessage();
}
