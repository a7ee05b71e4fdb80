/*
 * Builds BookDetailPresenter instances for Dagger from five providers: the book use case, download
 * manager, server preferences, event bus and schedulers. get pulls one value from each provider on
 * every call and passes them to newInstance, which runs the presenter constructor. create is the
 * static way to obtain a factory. The factory keeps no presenter of its own, so whether presenters
 * are shared depends on how this factory is bound.
 */
package eu.weldador.mozabook.ui.publications.book;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookDetailPresenter_Factory implements Factory<BookDetailPresenter> {
  // Providers are stored rather than values, so nothing is resolved when the factory is built; the
  // five fields match the presenter constructor parameters one to one.
  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public BookDetailPresenter_Factory(Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<RxEventBus> eventBusProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulerProvider = schedulerProvider;
  }

  // Each call yields a new presenter from fresh get() calls. Java evaluates arguments left to
  // right, so the use-case provider is queried first and the scheduler provider last.
  @Override
  public BookDetailPresenter get() {
    return newInstance(getBookUseCaseProvider.get(), downloadManagerProvider.get(), serverPreferencesProvider.get(), eventBusProvider.get(), schedulerProvider.get());
  }

  public static BookDetailPresenter_Factory create(
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<RxEventBus> eventBusProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
    return new BookDetailPresenter_Factory(getBookUseCaseProvider, downloadManagerProvider, serverPreferencesProvider, eventBusProvider, schedulerProvider);
  }

  // Static so that code already holding the dependencies can build a presenter directly; the
  // argument order must match the BookletDetailPresenter constructor exactly.
  public static BookDetailPresenter newInstance(GetBookUseCase getBookUseCase,
      DownloadManager downloadManager, ServerPreferences serverPreferences, RxEventBus eventBus,
      BaseSchedulerProvider schedulerProvider) {
    return new BookDetailPresenter(getBookUseCase, downloadManager, serverPreferences, eventBus, schedulerProvider);
  }
}
