/*
 * Builds ContentPresenter instances for Dagger from seven providers, one per constructor argument.
 * The providers are stored once at creation. Each get call resolves every provider in constructor
 * order and hands the values to newInstance, which calls the presenter's constructor. Whether two
 * presenters share a dependency depends on how each provider is scoped, not on this class.
 */
package eu.weldador.mozabook.ui.content;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase;
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class ContentPresenter_Factory implements Factory<ContentPresenter> {
  /**
   * Supplies the book id string passed as the presenter's first constructor argument.
   */
  private final Provider<String> bookIdProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<DownloadBookUseCase> downloadBookUseCaseProvider;

  private final Provider<DeleteBookUseCase> deleteBookUseCaseProvider;

  /**
   * Supplies the boolean preference passed to the presenter as its showDeleteWarningPreference
   * argument.
   */
  private final Provider<BooleanPreferenceType> showDeleteWarningPreferenceProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ContentPresenter_Factory(
      Provider<String> bookIdProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<DeleteBookUseCase> deleteBookUseCaseProvider,
      Provider<BooleanPreferenceType> showDeleteWarningPreferenceProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.bookIdProvider = bookIdProvider;
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.downloadBookUseCaseProvider = downloadBookUseCaseProvider;
    this.deleteBookUseCaseProvider = deleteBookUseCaseProvider;
    this.showDeleteWarningPreferenceProvider = showDeleteWarningPreferenceProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ContentPresenter get() {
    // Every provider is resolved on each call, so each call builds a new ContentPresenter unless
    // the caller keeps the result.
    return newInstance(bookIdProvider.get(), getBookUseCaseProvider.get(), downloadBookUseCaseProvider.get(), deleteBookUseCaseProvider.get(), showDeleteWarningPreferenceProvider.get(), eventBusProvider.get(), schedulersProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It only stores the providers and resolves
   * none of them.
   */
  public static ContentPresenter_Factory create(
      Provider<String> bookIdProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<DeleteBookUseCase> deleteBookUseCaseProvider,
      Provider<BooleanPreferenceType> showDeleteWarningPreferenceProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ContentPresenter_Factory(bookIdProvider, getBookUseCaseProvider, downloadBookUseCaseProvider, deleteBookUseCaseProvider, showDeleteWarningPreferenceProvider, eventBusProvider, schedulersProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, skipping the providers. The argument
   * order must match the presenter's constructor exactly.
   */
  public static ContentPresenter newInstance(String bookId, GetBookUseCase getBookUseCase,
      DownloadBookUseCase downloadBookUseCase, DeleteBookUseCase deleteBookUseCase,
      BooleanPreferenceType showDeleteWarningPreference, RxEventBus eventBus,
      BaseSchedulerProvider schedulers) {
    return new ContentPresenter(bookId, getBookUseCase, downloadBookUseCase, deleteBookUseCase, showDeleteWarningPreference, eventBus, schedulers);
  }
}
