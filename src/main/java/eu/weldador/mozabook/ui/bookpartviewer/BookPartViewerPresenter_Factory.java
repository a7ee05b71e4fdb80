/*
 * Creates BookPartViewerPresenter instances for Dagger from a DocumentDao and a
 * BaseSchedulerProvider. get() takes one value from each stored provider and passes both to
 * newInstance, which calls the presenter constructor.
 */
package eu.weldador.mozabook.ui.bookpartviewer;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.DocumentDao;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class BookPartViewerPresenter_Factory implements Factory<BookPartViewerPresenter> {
    private final Provider<DocumentDao> bookDbProvider;

    private final Provider<BaseSchedulerProvider> schedulersProvider;

    public BookPartViewerPresenter_Factory(Provider<DocumentDao> bookDbProvider,
            Provider<BaseSchedulerProvider> schedulersProvider) {
        this.bookDbProvider = bookDbProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public BookPartViewerPresenter get() {
        // Each call asks both providers again and caches nothing here, so whether the DAO and the
        // schedulers are shared depends on how those providers are scoped.
        return newInstance(bookDbProvider.get(), schedulersProvider.get());
    }

    public static BookPartViewerPresenter_Factory create(
            Provider<DocumentDao> bookDbProvider,
            Provider<BaseSchedulerProvider> schedulersProvider) {
        return new BookPartViewerPresenter_Factory(bookDbProvider, schedulersProvider);
    }

    public static BookPartViewerPresenter newInstance(DocumentDao bookDb,
            BaseSchedulerProvider schedulers) {
        return new BookPartViewerPresenter(bookDb, schedulers);
    }
}
