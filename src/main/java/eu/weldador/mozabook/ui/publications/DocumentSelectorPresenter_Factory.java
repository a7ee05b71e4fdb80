/*
 * Builds DocumentSelectorPresenter objects for Dagger from twenty-eight providers, one for each
 * presenter constructor argument. The constructor and create() only store the providers and
 * resolve nothing. Each get() pulls a value from the providers in constructor order and passes
 * them to newInstance(), which calls the presenter constructor. Four preference dependencies are
 * not resolved at that point but wrapped with DoubleCheck.lazy, so their providers run only when
 * the presenter first reads them. newInstance() can also be called directly with dependencies that
 * are already built, skipping the providers entirely.
 */
package eu.weldador.mozabook.ui.publications;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.filters.FiltersRepository;
import eu.weldador.mozabook.data.homework.HomeworkRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.preferences.BooleanPreference;
import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.preferences.StringPreference;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.data.publications.UpdateWarningHelper;
import eu.weldador.mozabook.domain.homeworknotifications.CreateHomeworkNotificationUseCase;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase;
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase;
import eu.weldador.mozabook.domain.publications.FilteredPublicationsUseCase;
import eu.weldador.mozabook.domain.publications.GetBookByQrUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetPublicationUseCase;
import eu.weldador.mozabook.domain.publications.GetUpdatableBooksUseCase;
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase;
import eu.weldador.mozabook.domain.publications.RefreshPublicationsUseCase;
import eu.weldador.mozabook.domain.search.SearchUseCase;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is itself a Provider, so this object can be passed wherever a
 * Provider<DocumentSelectorPresenter> is expected. It keeps no presenter of its own, and each
 * get() builds a separate one.
 */
public final class DocumentSelectorPresenter_Factory implements Factory<DocumentSelectorPresenter> {
  /**
   * Each provider field is final, set once in the constructor and read only in get(), so a given
   * factory always resolves from the same providers.
   */
  private final Provider<RefreshPublicationsUseCase> refreshPublicationsUseCaseProvider;

  private final Provider<OpenPublicationUseCase> openPublicationUseCaseProvider;

  private final Provider<GetPublicationUseCase> getPublicationUseCaseProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<GetBookByQrUseCase> getBookByQrUseCaseProvider;

  private final Provider<GetUpdatableBooksUseCase> getUpdatableBooksUseCaseProvider;

  private final Provider<DownloadBookUseCase> downloadBookUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<DeleteBookUseCase> deleteBookUseCaseProvider;

  private final Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider;

  private final Provider<FilteredPublicationsUseCase> filteredPublicationsUseCaseProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * This field and the fields for the delete warning, the stop-download warning and the email
   * activation check time are the four that get() hands over lazily. Every other dependency is
   * resolved eagerly.
   */
  private final Provider<StringPreference> activeDocumentPreferenceProvider;

  private final Provider<BooleanPreferenceType> showDeleteWarningPreferenceProvider;

  /**
   * Has the same type, Provider<BooleanPreference>, as dbInitializedPreferenceProvider. Swapping
   * the two in a constructor or create() call would still compile but would wire the wrong
   * preference. Of the two, only this one is wrapped lazily.
   */
  private final Provider<BooleanPreference> showStopDownloadWarningProvider;

  /**
   * Unlike showStopDownloadWarningProvider, this is resolved eagerly in get(), so its provider
   * runs as soon as a presenter is built.
   */
  private final Provider<BooleanPreference> dbInitializedPreferenceProvider;

  private final Provider<StringPreferenceType> emailActivationCheckDateTimePreferenceProvider;

  /**
   * Yields a boxed Boolean, which get() unboxes into the primitive boolean parameter of
   * newInstance(). A provider that returned null would make get() throw NullPointerException.
   */
  private final Provider<Boolean> isHomeworkNotificationSettingsEnabledProvider;

  private final Provider<CreateHomeworkNotificationUseCase> createHomeworkNotificationUseCaseProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<HomeworkRepository> homeworkRepositoryProvider;

  private final Provider<UpdateWarningHelper> updateWarningHelperProvider;

  private final Provider<PublicationsToListItemMapper> publicationsMapperProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<RxEventBus> eventBusProvider;

  /**
   * Only assigns the providers. There is no null check and no provider call here, so a null or
   * failing binding surfaces later, on the first get(), not at construction.
   */
  public DocumentSelectorPresenter_Factory(
      Provider<RefreshPublicationsUseCase> refreshPublicationsUseCaseProvider,
      Provider<OpenPublicationUseCase> openPublicationUseCaseProvider,
      Provider<GetPublicationUseCase> getPublicationUseCaseProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<GetBookByQrUseCase> getBookByQrUseCaseProvider,
      Provider<GetUpdatableBooksUseCase> getUpdatableBooksUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<DeleteBookUseCase> deleteBookUseCaseProvider,
      Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider,
      Provider<FilteredPublicationsUseCase> filteredPublicationsUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<StringPreference> activeDocumentPreferenceProvider,
      Provider<BooleanPreferenceType> showDeleteWarningPreferenceProvider,
      Provider<BooleanPreference> showStopDownloadWarningProvider,
      Provider<BooleanPreference> dbInitializedPreferenceProvider,
      Provider<StringPreferenceType> emailActivationCheckDateTimePreferenceProvider,
      Provider<Boolean> isHomeworkNotificationSettingsEnabledProvider,
      Provider<CreateHomeworkNotificationUseCase> createHomeworkNotificationUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<UpdateWarningHelper> updateWarningHelperProvider,
      Provider<PublicationsToListItemMapper> publicationsMapperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider, Provider<RxEventBus> eventBusProvider) {
    this.refreshPublicationsUseCaseProvider = refreshPublicationsUseCaseProvider;
    this.openPublicationUseCaseProvider = openPublicationUseCaseProvider;
    this.getPublicationUseCaseProvider = getPublicationUseCaseProvider;
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.getBookByQrUseCaseProvider = getBookByQrUseCaseProvider;
    this.getUpdatableBooksUseCaseProvider = getUpdatableBooksUseCaseProvider;
    this.downloadBookUseCaseProvider = downloadBookUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.deleteBookUseCaseProvider = deleteBookUseCaseProvider;
    this.getDownloadedBooksUseCaseProvider = getDownloadedBooksUseCaseProvider;
    this.filteredPublicationsUseCaseProvider = filteredPublicationsUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.activeDocumentPreferenceProvider = activeDocumentPreferenceProvider;
    this.showDeleteWarningPreferenceProvider = showDeleteWarningPreferenceProvider;
    this.showStopDownloadWarningProvider = showStopDownloadWarningProvider;
    this.dbInitializedPreferenceProvider = dbInitializedPreferenceProvider;
    this.emailActivationCheckDateTimePreferenceProvider = emailActivationCheckDateTimePreferenceProvider;
    this.isHomeworkNotificationSettingsEnabledProvider = isHomeworkNotificationSettingsEnabledProvider;
    this.createHomeworkNotificationUseCaseProvider = createHomeworkNotificationUseCaseProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.homeworkRepositoryProvider = homeworkRepositoryProvider;
    this.updateWarningHelperProvider = updateWarningHelperProvider;
    this.publicationsMapperProvider = publicationsMapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Resolves every eager dependency again on each call, so two calls produce two distinct
   * presenters. Whether those presenters share dependency objects depends on how each provider is
   * scoped.
   */
  @Override
  public DocumentSelectorPresenter get() {
    // The arguments must follow the exact parameter order of newInstance(). Each call wraps the
    // four preference providers in a fresh DoubleCheck Lazy. That Lazy runs its provider at most
    // once, on the presenter's first Lazy.get(), and returns the cached value afterwards, also
    // across threads. For example, a presenter that never reads the email activation check time
    // never triggers that provider.
    return newInstance(refreshPublicationsUseCaseProvider.get(), openPublicationUseCaseProvider.get(), getPublicationUseCaseProvider.get(), getBookUseCaseProvider.get(), getBookByQrUseCaseProvider.get(), getUpdatableBooksUseCaseProvider.get(), downloadBookUseCaseProvider.get(), logoutUseCaseProvider.get(), filtersRepositoryProvider.get(), searchUseCaseProvider.get(), deleteBookUseCaseProvider.get(), getDownloadedBooksUseCaseProvider.get(), filteredPublicationsUseCaseProvider.get(), loginRepositoryProvider.get(), DoubleCheck.lazy(activeDocumentPreferenceProvider), DoubleCheck.lazy(showDeleteWarningPreferenceProvider), DoubleCheck.lazy(showStopDownloadWarningProvider), dbInitializedPreferenceProvider.get(), DoubleCheck.lazy(emailActivationCheckDateTimePreferenceProvider), isHomeworkNotificationSettingsEnabledProvider.get(), createHomeworkNotificationUseCaseProvider.get(), downloadManagerProvider.get(), serverPreferencesProvider.get(), homeworkRepositoryProvider.get(), updateWarningHelperProvider.get(), publicationsMapperProvider.get(), schedulersProvider.get(), eventBusProvider.get());
  }

  /**
   * The static entry point a component uses. It forwards the same twenty-eight providers, in the
   * same order, to the constructor and caches nothing, so each call returns a new factory.
   */
  public static DocumentSelectorPresenter_Factory create(
      Provider<RefreshPublicationsUseCase> refreshPublicationsUseCaseProvider,
      Provider<OpenPublicationUseCase> openPublicationUseCaseProvider,
      Provider<GetPublicationUseCase> getPublicationUseCaseProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<GetBookByQrUseCase> getBookByQrUseCaseProvider,
      Provider<GetUpdatableBooksUseCase> getUpdatableBooksUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<DeleteBookUseCase> deleteBookUseCaseProvider,
      Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider,
      Provider<FilteredPublicationsUseCase> filteredPublicationsUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<StringPreference> activeDocumentPreferenceProvider,
      Provider<BooleanPreferenceType> showDeleteWarningPreferenceProvider,
      Provider<BooleanPreference> showStopDownloadWarningProvider,
      Provider<BooleanPreference> dbInitializedPreferenceProvider,
      Provider<StringPreferenceType> emailActivationCheckDateTimePreferenceProvider,
      Provider<Boolean> isHomeworkNotificationSettingsEnabledProvider,
      Provider<CreateHomeworkNotificationUseCase> createHomeworkNotificationUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<UpdateWarningHelper> updateWarningHelperProvider,
      Provider<PublicationsToListItemMapper> publicationsMapperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider, Provider<RxEventBus> eventBusProvider) {
    // The arguments are positional, so their order must match the constructor's parameter list
    // exactly. Any mismatch between providers of the same type would pass the compiler unnoticed.
    return new DocumentSelectorPresenter_Factory(refreshPublicationsUseCaseProvider, openPublicationUseCaseProvider, getPublicationUseCaseProvider, getBookUseCaseProvider, getBookByQrUseCaseProvider, getUpdatableBooksUseCaseProvider, downloadBookUseCaseProvider, logoutUseCaseProvider, filtersRepositoryProvider, searchUseCaseProvider, deleteBookUseCaseProvider, getDownloadedBooksUseCaseProvider, filteredPublicationsUseCaseProvider, loginRepositoryProvider, activeDocumentPreferenceProvider, showDeleteWarningPreferenceProvider, showStopDownloadWarningProvider, dbInitializedPreferenceProvider, emailActivationCheckDateTimePreferenceProvider, isHomeworkNotificationSettingsEnabledProvider, createHomeworkNotificationUseCaseProvider, downloadManagerProvider, serverPreferencesProvider, homeworkRepositoryProvider, updateWarningHelperProvider, publicationsMapperProvider, schedulersProvider, eventBusProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing every provider. The four
   * preferences must be given as Lazy wrappers, and the homework notification flag as a primitive
   * boolean, so a null flag cannot reach the presenter by this route.
   */
  public static DocumentSelectorPresenter newInstance(RefreshPublicationsUseCase refreshPublicationsUseCase,
      OpenPublicationUseCase openPublicationUseCase, GetPublicationUseCase getPublicationUseCase,
      GetBookUseCase getBookUseCase, GetBookByQrUseCase getBookByQrUseCase,
      GetUpdatableBooksUseCase getUpdatableBooksUseCase, DownloadBookUseCase downloadBookUseCase,
      LogoutUseCase logoutUseCase, FiltersRepository filtersRepository, SearchUseCase searchUseCase,
      DeleteBookUseCase deleteBookUseCase, GetDownloadedBooksUseCase getDownloadedBooksUseCase,
      FilteredPublicationsUseCase filteredPublicationsUseCase, LoginRepository loginRepository,
      Lazy<StringPreference> activeDocumentPreference,
      Lazy<BooleanPreferenceType> showDeleteWarningPreference,
      Lazy<BooleanPreference> showStopDownloadWarning, BooleanPreference dbInitializedPreference,
      Lazy<StringPreferenceType> emailActivationCheckDateTimePreference,
      boolean isHomeworkNotificationSettingsEnabled,
      CreateHomeworkNotificationUseCase createHomeworkNotificationUseCase,
      DownloadManager downloadManager, ServerPreferences serverPreferences,
      HomeworkRepository homeworkRepository, UpdateWarningHelper updateWarningHelper,
      PublicationsToListItemMapper publicationsMapper, BaseSchedulerProvider schedulers,
      RxEventBus eventBus) {
    // Passes each argument straight through in order. dbInitializedPreference is the only
    // BooleanPreference passed as a plain value, so the presenter can read it at once, while the
    // lazy ones wait for their first Lazy.get().
    return new DocumentSelectorPresenter(refreshPublicationsUseCase, openPublicationUseCase, getPublicationUseCase, getBookUseCase, getBookByQrUseCase, getUpdatableBooksUseCase, downloadBookUseCase, logoutUseCase, filtersRepository, searchUseCase, deleteBookUseCase, getDownloadedBooksUseCase, filteredPublicationsUseCase, loginRepository, activeDocumentPreference, showDeleteWarningPreference, showStopDownloadWarning, dbInitializedPreference, emailActivationCheckDateTimePreference, isHomeworkNotificationSettingsEnabled, createHomeworkNotificationUseCase, downloadManager, serverPreferences, homeworkRepository, updateWarningHelper, publicationsMapper, schedulers, eventBus);
  }
}
