/*
 * Gives the bookmark fragment's subcomponent the fragment's book code under the name
 * bookmarks_ms_code. It also gives a BookmarksRepository built from that code and the bookmarks
 * DAO, which ties the repository to one book.
 */
package eu.weldador.mozabook.ui.content.bookmarks;

import dagger.Provides;

import eu.weldador.mozabook.data.BookmarksRepository;
import eu.weldador.mozabook.database.BookmarksDao;

import javax.inject.Named;

@dagger.Module
public class BookmarksModule {

    @Provides
    @Named("bookmarks_ms_code")
    public String providesMsCode(BookmarksFragment fragment) {
        // Reads the code from the fragment's arguments, which yields an empty string when none was
        // stored.
        return fragment.getMsCode();
    }

    @Provides
    BookmarksRepository provideBookmarkRepository(@Named("bookmarks_ms_code") String msCode, BookmarksDao bookmarksDao){
        return new BookmarksRepository(msCode, bookmarksDao);
    }
}
