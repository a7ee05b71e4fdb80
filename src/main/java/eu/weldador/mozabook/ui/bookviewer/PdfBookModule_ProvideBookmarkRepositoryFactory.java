/*
 * Produces the BookmarksRepository binding by calling PdfBookModule.provideBookmarkRepository with
 * the msCode String and a BookmarksDao, both fetched from providers on each get(). The static
 * provideBookmarkRepository wrapper makes sure the module never hands Dagger a null repository.
 */
package eu.weldador.mozabook.ui.bookviewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.BookmarksRepository;
import eu.weldador.mozabook.database.BookmarksDao;

import javax.inject.Provider;

public final class PdfBookModule_ProvideBookmarkRepositoryFactory implements Factory<BookmarksRepository> {
    private final PdfBookModule module;

    private final Provider<String> msCodeProvider;

    private final Provider<BookmarksDao> bookmarksDaoProvider;

    public PdfBookModule_ProvideBookmarkRepositoryFactory(PdfBookModule module,
                                                          Provider<String> msCodeProvider,
                                                          Provider<BookmarksDao> bookmarksDaoProvider) {
        this.module = module;
        this.msCodeProvider = msCodeProvider;
        this.bookmarksDaoProvider = bookmarksDaoProvider;
    }

    @Override
    public BookmarksRepository get() {
        // Both arguments are resolved again on every call, and the result is not cached here, so
        // scoping decides whether callers share one repository.
        return provideBookmarkRepository(module, msCodeProvider.get(), bookmarksDaoProvider.get());
    }

    /**
     * create only stores its arguments. No provider is called until get().
     */
    public static PdfBookModule_ProvideBookmarkRepositoryFactory create(PdfBookModule module,
                                                                        Provider<String> msCodeProvider,
                                                                        Provider<BookmarksDao> bookmarksDaoProvider) {
        return new PdfBookModule_ProvideBookmarkRepositoryFactory(module, msCodeProvider, bookmarksDaoProvider);
    }

    public static BookmarksRepository provideBookmarkRepository(PdfBookModule instance,
                                                                String msCode,
                                                                BookmarksDao bookmarksDao) {
        // A null return from the module makes Preconditions throw a NullPointerException, instead
        // of null being injected into a dependent.
        return Preconditions.checkNotNullFromProvides(instance.provideBookmarkRepository(msCode, bookmarksDao));
    }
}
