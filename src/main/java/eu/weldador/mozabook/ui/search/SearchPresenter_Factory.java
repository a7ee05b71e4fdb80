/*
 * Creates SearchPresenter instances from eighteen dependencies, covering publication use cases,
 * filters, search, preferences, downloads, the API helper, schedulers and the event bus. The
 * constructor and the static create method store one Provider per dependency without calling any
 * of them. get() resolves every provider and hands the values to newInstance, which calls the
 * presenter's constructor, so each get() yields a separate presenter. newInstance can also be
 * called with ready-made values, bypassing the providers entirely.
 */
package eu.weldador.mozabook.ui.search;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.filters.FiltersRepository;
import eu.weldador.mozabook.data.preferences.BooleanPreference;
import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.preferences.StringPreference;
import eu.weldador.mozabook.data.publications.UpdateWarningHelper;
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase;
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase;
import eu.weldador.mozabook.domain.publications.FilteredPublicationsUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase;
import eu.weldador.mozabook.domain.publications.RefreshPublicationsUseCase;
import eu.weldador.mozabook.domain.search.SearchUseCase;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  /**
   * Fields are declared in the same order as the presenter's constructor parameters, and that
   * order is what ties each provider to its argument.
   */
  private final Provider<RefreshPublicationsUseCase> refreshPublicationsUseCaseProvider;

  private final Provider<OpenPublicationUseCase> openPublicationUseCaseProvider;

  private final Provider<DownloadBookUseCase> downloadBookUseCaseProvider;

  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<DeleteBookUseCase> deleteBookUseCaseProvider;

  private final Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider;

  private final Provider<FilteredPublicationsUseCase> filteredPublicationsUseCaseProvider;

  /**
   * Three preference providers follow, each with a different type: a StringPreference, a
   * BooleanPreferenceType and a BooleanPreference. Each value is passed unchanged to the matching
   * presenter parameter.
   */
  private final Provider<StringPreference> activePublicationPreferenceProvider;

  private final Provider<BooleanPreferenceType> showDeleteWarningPreferenceProvider;

  private final Provider<BooleanPreference> showStopDownloadWarningProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  /**
   * Typed as BaseSchedulerProvider, so any object of that type can be supplied and the presenter
   * sees only that type.
   */
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<UpdateWarningHelper> updateWarningHelperProvider;

  private final Provider<RxEventBus> eventBusProvider;

  /**
   * Only stores the eighteen providers; the dependencies are not built until get() runs.
   */
  public SearchPresenter_Factory(
      Provider<RefreshPublicationsUseCase> refreshPublicationsUseCaseProvider,
      Provider<OpenPublicationUseCase> openPublicationUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<DeleteBookUseCase> deleteBookUseCaseProvider,
      Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider,
      Provider<FilteredPublicationsUseCase> filteredPublicationsUseCaseProvider,
      Provider<StringPreference> activePublicationPreferenceProvider,
      Provider<BooleanPreferenceType> showDeleteWarningPreferenceProvider,
      Provider<BooleanPreference> showStopDownloadWarningProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<UpdateWarningHelper> updateWarningHelperProvider,
      Provider<RxEventBus> eventBusProvider) {
    this.refreshPublicationsUseCaseProvider = refreshPublicationsUseCaseProvider;
    this.openPublicationUseCaseProvider = openPublicationUseCaseProvider;
    this.downloadBookUseCaseProvider = downloadBookUseCaseProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.deleteBookUseCaseProvider = deleteBookUseCaseProvider;
    this.getDownloadedBooksUseCaseProvider = getDownloadedBooksUseCaseProvider;
    this.filteredPublicationsUseCaseProvider = filteredPublicationsUseCaseProvider;
    this.activePublicationPreferenceProvider = activePublicationPreferenceProvider;
    this.showDeleteWarningPreferenceProvider = showDeleteWarningPreferenceProvider;
    this.showStopDownloadWarningProvider = showStopDownloadWarningProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.schedulersProvider = schedulersProvider;
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.updateWarningHelperProvider = updateWarningHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Calls each of the eighteen providers once, in parameter order, and then constructs the
   * presenter. If a provider throws, no presenter is created, although the providers before it
   * have already run. Nothing is cached, so two calls give two presenters; whether those
   * presenters share dependencies depends on each provider's own scope.
   */
  @Override
  public SearchPresenter get() {
    return newInstance(refreshPublicationsUseCaseProvider.get(), openPublicationUseCaseProvider.get(), downloadBookUseCaseProvider.get(), filtersRepositoryProvider.get(), searchUseCaseProvider.get(), deleteBookUseCaseProvider.get(), getDownloadedBooksUseCaseProvider.get(), filteredPublicationsUseCaseProvider.get(), activePublicationPreferenceProvider.get(), showDeleteWarningPreferenceProvider.get(), showStopDownloadWarningProvider.get(), downloadManagerProvider.get(), apiHelperProvider.get(), serverPreferencesProvider.get(), schedulersProvider.get(), getBookUseCaseProvider.get(), updateWarningHelperProvider.get(), eventBusProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same arguments in the same order.
   */
  public static SearchPresenter_Factory create(
      Provider<RefreshPublicationsUseCase> refreshPublicationsUseCaseProvider,
      Provider<OpenPublicationUseCase> openPublicationUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<DeleteBookUseCase> deleteBookUseCaseProvider,
      Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider,
      Provider<FilteredPublicationsUseCase> filteredPublicationsUseCaseProvider,
      Provider<StringPreference> activePublicationPreferenceProvider,
      Provider<BooleanPreferenceType> showDeleteWarningPreferenceProvider,
      Provider<BooleanPreference> showStopDownloadWarningProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<UpdateWarningHelper> updateWarningHelperProvider,
      Provider<RxEventBus> eventBusProvider) {
    // Arguments are positional: this call, the constructor signature and the field assignments
    // must list the providers in the same order, or a provider could feed the wrong parameter
    // wherever the types allow it.
    return new SearchPresenter_Factory(refreshPublicationsUseCaseProvider, openPublicationUseCaseProvider, downloadBookUseCaseProvider, filtersRepositoryProvider, searchUseCaseProvider, deleteBookUseCaseProvider, getDownloadedBooksUseCaseProvider, filteredPublicationsUseCaseProvider, activePublicationPreferenceProvider, showDeleteWarningPreferenceProvider, showStopDownloadWarningProvider, downloadManagerProvider, apiHelperProvider, serverPreferencesProvider, schedulersProvider, getBookUseCaseProvider, updateWarningHelperProvider, eventBusProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, without any provider, for example
   * when all eighteen objects are already at hand. It is the only place in this class that calls
   * the SearchPresenter constructor.
   */
  public static SearchPresenter newInstance(
      RefreshPublicationsUseCase refreshPublicationsUseCase,
      OpenPublicationUseCase openPublicationUseCase, DownloadBookUseCase downloadBookUseCase,
      FiltersRepository filtersRepository, SearchUseCase searchUseCase,
      DeleteBookUseCase deleteBookUseCase,
      GetDownloadedBooksUseCase getDownloadedBooksUseCase,
      FilteredPublicationsUseCase filteredPublicationsUseCase,
      StringPreference activePublicationPreference,
      BooleanPreferenceType showDeleteWarningPreference,
      BooleanPreference showStopDownloadWarning, DownloadManager downloadManager,
      ApiHelper apiHelper, ServerPreferences serverPreferences,
      BaseSchedulerProvider schedulers, GetBookUseCase getBookUseCase,
      UpdateWarningHelper updateWarningHelper, RxEventBus eventBus) {
    // Passes every argument straight through; this class performs no checks or conversions on the
    // values.
    return new SearchPresenter(refreshPublicationsUseCase, openPublicationUseCase, downloadBookUseCase, filtersRepository, searchUseCase, deleteBookUseCase, getDownloadedBooksUseCase, filteredPublicationsUseCase, activePublicationPreference, showDeleteWarningPreference, showStopDownloadWarning, downloadManager, apiHelper, serverPreferences, schedulers, getBookUseCase, updateWarningHelper, eventBus);
  }
}
