/*
 * Wires up the objects used by the document selector activity and the log display fragment. Each
 * subcomponent keeps a reference to the app-level AppComponentImpl and takes long-lived
 * dependencies from that component's providers. Use cases, repositories and mappers are built
 * fresh by small factory methods on every call. A factory's create checks its argument and returns
 * a subcomponent; inject then sets fields on the target through the *_MembersInjector helpers and
 * builds the presenter and its whole use-case tree at that moment. The document selector
 * subcomponent also passes itself to the fragment and dialog subcomponent factories, so child
 * graphs resolve through it.
 */
package eu.weldador.mozabook.di;

import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.books.GuidesRepository;
import eu.weldador.mozabook.data.filters.FiltersRepository;
import eu.weldador.mozabook.data.filters.LocalFiltersDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.data.mappers.MwBookToMbBookMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindDocumentSelectorActivity;
import eu.weldador.mozabook.domain.file.GetFileContentUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase;
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase;
import eu.weldador.mozabook.domain.publications.FilteredPublicationsUseCase;
import eu.weldador.mozabook.domain.publications.GetBookByQrUseCase;
import eu.weldador.mozabook.domain.publications.GetBookletsUseCase;
import eu.weldador.mozabook.domain.publications.GetBooksByIdsUseCase;
import eu.weldador.mozabook.domain.publications.GetBooksFromBidGroupsUseCase;
import eu.weldador.mozabook.domain.publications.GetDemoBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadingBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetGuidesUseCase;
import eu.weldador.mozabook.domain.publications.GetPurchasedBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetRecentlyOpenedPublicationsUseCase;
import eu.weldador.mozabook.domain.search.SearchUseCase;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.ui.BaseNavigationActivity_MembersInjector;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideBookDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideLayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideUpdateBookDialogFragment;
import eu.weldador.mozabook.ui.DocumentFragmentProvider_ProvideBookletDetailFragment;
import eu.weldador.mozabook.ui.DocumentFragmentProvider_ProvideDocumentDetailFragment;
import eu.weldador.mozabook.ui.log.ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment;
import eu.weldador.mozabook.ui.log.DisplayLogFragment;
import eu.weldador.mozabook.ui.log.DisplayLogFragment_MembersInjector;
import eu.weldador.mozabook.ui.log.DisplayLogPresenter;
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity;
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity_MembersInjector;
import eu.weldador.mozabook.ui.publications.DocumentSelectorPresenter;
import eu.weldador.mozabook.ui.publications.PublicationsToListItemMapper;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

/**
 * Holds the nested subcomponent and factory classes. Each nested class is static and gets the
 * components it depends on through its constructor instead of from an outer instance.
 */
public final class DaggerAppComponent {
  /**
   * Object graph for one DocumentSelectorActivity. Every method here that returns a use case,
   * repository or data source builds a new object on each call, so two consumers inside this graph
   * never share one of them. Objects read through appComponentImpl providers are whatever those
   * providers return.
   */
  private static final class DocumentSelectorActivitySubcomponentImpl implements ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent {
    /**
     * Kept as a field so the anonymous providers in initialize can pass this subcomponent to the
     * child factories, which then resolve through this activity's bindings.
     */
    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl = this;

    /**
     * This and the five factory providers below are assigned only in initialize, which the
     * constructor runs, so they are set before any inject call.
     */
    private Provider<DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent.Factory> bookDetailFragmentSubcomponentFactoryProvider;

    private Provider<DocumentFragmentProvider_ProvideBookletDetailFragment.BookletDetailFragmentSubcomponent.Factory> bookletDetailFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * The parent is assigned before initialize runs, because the providers built there read
     * appComponentImpl whenever their get() is called.
     */
    private DocumentSelectorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentSelectorActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    /**
     * Combines the book repository, the downloaded-books repository and the licence use case. The
     * mapper is constructed here, so each use case gets its own mapper.
     */
    private GetBookByQrUseCase getBookByQrUseCase() {
      return new GetBookByQrUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private DownloadBookUseCase downloadBookUseCase() {
      return new DownloadBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.deviceHelperProvider.get(), new MwBookToMbBookMapper());
    }

    private LocalFiltersDataSource localFiltersDataSource() {
      // DoubleCheck.lazy wraps the preference provider in a Lazy that calls get() at most once, on
      // first use, and caches the result. The data source therefore does not touch the saved
      // filter preference until it needs it.
      return new LocalFiltersDataSource(DoubleCheck.lazy(appComponentImpl.provideSavedFilterPreferenceProvider));
    }

    private FiltersRepository filtersRepository() {
      // Each call builds a new LocalFiltersDataSource, so repositories from separate calls do not
      // share a Lazy preference holder.
      return new FiltersRepository(localFiltersDataSource(), appComponentImpl.downloadManagerProvider.get());
    }

    private GetBookletsUseCase getBookletsUseCase() {
      // Called by searchUseCase, getRecentlyOpenedPublicationsUseCase and
      // filteredPublicationsUseCase, and each of those calls gets its own instance.
      return new GetBookletsUseCase(appComponentImpl.bookletsRepositoryProvider.get(), mbBookletMapper(), appComponentImpl.loginRepositoryProvider.get());
    }

    private SearchUseCase searchUseCase() {
      return new SearchUseCase(appComponentImpl.searchManagerProvider.get(), appComponentImpl.booksRepositoryProvider.get(), getBookletsUseCase(), appComponentImpl.getBookLicensesUseCase(), appComponentImpl.downloadedBooksRepositoryProvider.get(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private DeleteBookUseCase deleteBookUseCase() {
      return new DeleteBookUseCase(appComponentImpl.fileManagerProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.provideExtrasDaoProvider.get());
    }

    private GetBooksFromBidGroupsUseCase getBooksFromBidGroupsUseCase() {
      // Also required by getDemoBooksUseCase and filteredPublicationsUseCase. One
      // filteredPublicationsUseCase call therefore builds two of these: one directly and one
      // inside the demo books use case.
      return new GetBooksFromBidGroupsUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDemoBooksUseCase getDemoBooksUseCase() {
      // Chains getAllBookUseCase and getBooksFromBidGroupsUseCase with the login repository.
      return new GetDemoBooksUseCase(getAllBookUseCase(), getBooksFromBidGroupsUseCase(), appComponentImpl.loginRepositoryProvider.get());
    }

    private GuidesRepository guidesRepository() {
      // Repository over the Moza book DAO from the app component, rebuilt on every
      // getGuidesUseCase call.
      return new GuidesRepository(appComponentImpl.provideMozaBookDaoProvider.get());
    }

    private GetGuidesUseCase getGuidesUseCase() {
      return new GetGuidesUseCase(guidesRepository(), appComponentImpl.bidGroupsProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetBooksByIdsUseCase getBooksByIdsUseCase() {
      // Building block for the recently opened and downloading books use cases, each of which gets
      // a separate instance.
      return new GetBooksByIdsUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetRecentlyOpenedPublicationsUseCase getRecentlyOpenedPublicationsUseCase() {
      return new GetRecentlyOpenedPublicationsUseCase(getBooksByIdsUseCase(), getBookletsUseCase(), appComponentImpl.loginRepositoryProvider.get());
    }

    private GetPurchasedBooksUseCase getPurchasedBooksUseCase() {
      return new GetPurchasedBooksUseCase(getAllBookUseCase());
    }

    private GetDownloadingBooksUseCase getDownloadingBooksUseCase() {
      return new GetDownloadingBooksUseCase(getBooksByIdsUseCase(), appComponentImpl.downloadManagerProvider.get());
    }

    private FilteredPublicationsUseCase filteredPublicationsUseCase() {
      // Builds eleven use cases, each one fresh, so a single call creates a large tree. For
      // example, getAllBookUseCase is called three times: once directly, and once more inside each
      // of getDemoBooksUseCase and getPurchasedBooksUseCase.
      return new FilteredPublicationsUseCase(getDemoBooksUseCase(), getBookletsUseCase(), getAllBookUseCase(), getBookletsUseCase(), getGuidesUseCase(), getBooksFromBidGroupsUseCase(), getUpdatableBooksUseCase(), getRecentlyOpenedPublicationsUseCase(), getPurchasedBooksUseCase(), getDownloadingBooksUseCase(), getDownloadedBooksUseCase());
    }

    private DocumentSelectorPresenter documentSelectorPresenter() {
      // Builds the presenter with every dependency the selector screen uses. Most dependencies are
      // resolved at once with get(). The last-open-book code, the delete and stop-download warning
      // preferences and the email activation check time are wrapped in DoubleCheck.lazy, so they
      // resolve only when the presenter first reads them. The db-initialized preference, by
      // contrast, is fetched right away.
      return new DocumentSelectorPresenter(refreshPublicationsUseCase(), openPublicationUseCase(), getPublicationUseCase(), appComponentImpl.getBookUseCase(), getBookByQrUseCase(), getUpdatableBooksUseCase(), downloadBookUseCase(), logoutUseCase(), filtersRepository(), searchUseCase(), deleteBookUseCase(), getDownloadedBooksUseCase(), filteredPublicationsUseCase(), appComponentImpl.loginRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.provideLastOpenBookCodeProvider), DoubleCheck.lazy(appComponentImpl.provideDeleteWarningPreferenceProvider), DoubleCheck.lazy(appComponentImpl.provideStopDownloadWarningPreferenceProvider), appComponentImpl.provideDbInitializedPreferenceProvider.get(), DoubleCheck.lazy(appComponentImpl.emailActivationCheckTimePreferenceProvider), appComponentImpl.namedBoolean(), appComponentImpl.createHomeworkNotificationUseCase(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.homeworkRepository(), appComponentImpl.updateWarningHelperProvider.get(), new PublicationsToListItemMapper(), appComponentImpl.providesMbSchedulerProvider.get(), appComponentImpl.provideEventBusProvider.get());
    }

    /**
     * Installs one provider per child fragment or dialog subcomponent factory. Each get() returns
     * a new factory bound to the app component and to this activity subcomponent. Nothing is
     * cached, so two calls give two factories.
     */
    private void initialize(final DocumentSelectorActivity activity) {
      this.bookDetailFragmentSubcomponentFactoryProvider = new Provider<DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent.Factory>() {
        @Override
        public DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent.Factory get() {
          return new BookDetailFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
      this.bookletDetailFragmentSubcomponentFactoryProvider = new Provider<DocumentFragmentProvider_ProvideBookletDetailFragment.BookletDetailFragmentSubcomponent.Factory>() {
        @Override
        public DocumentFragmentProvider_ProvideBookletDetailFragment.BookletDetailFragmentSubcomponent.Factory get() {
          return new BookletDetailFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
      this.updateBookDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory get() {
          return new DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point once the activity exists. It hands off to injectDocumentSelectorActivity and
     * ignores the instance that method returns.
     */
    @Override
    public void inject(DocumentSelectorActivity activity) {
      injectDocumentSelectorActivity(activity);
    }

    /**
     * Sets the web API field on a use case that was constructed without it, and returns the same
     * instance for chaining.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills fields from base class to subclass: BaseActivity members first, then
     * BaseNavigationActivity, then DocumentSelectorActivity's own. This call also builds
     * documentSelectorPresenter and its whole use-case tree, so the cost of injection grows with
     * that graph.
     */
    private DocumentSelectorActivity injectDocumentSelectorActivity(DocumentSelectorActivity instance) {
      // The classwork helper, its server preferences and the licences repository are injected as
      // Lazy values, so their providers are not called until the activity first reads them.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // The activity gets a newly constructed MbSchedulerProvider. This is a different instance
      // from the one the presenter gets from providesMbSchedulerProvider.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      // The dispatching injector is how fragments hosted in this activity obtain their own
      // injectors.
      DocumentSelectorActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      DocumentSelectorActivity_MembersInjector.injectLatestAppVersionCodePreference(instance, appComponentImpl.provideLastAppVersionCodeProvider.get());
      DocumentSelectorActivity_MembersInjector.injectPresenter(instance, documentSelectorPresenter());
      DocumentSelectorActivity_MembersInjector.injectVersionInfo(instance, appComponentImpl.provideVersionInfoProvider.get());
      return instance;
    }
  }

  /**
   * Entry factory for the activity graph. It holds only the app component and creates a fresh
   * subcomponent for each activity passed in.
   */
  private static final class DocumentSelectorActivitySubcomponentFactory implements ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DocumentSelectorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent create(
        DocumentSelectorActivity activity) {
      // A null activity fails here with a NullPointerException before anything is built.
      Preconditions.checkNotNull(activity);
      return new DocumentSelectorActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Object graph for DisplayLogFragment, nested under the logs activity subcomponent and using
   * that parent for the fragment's Android injector.
   */
  private static final class DisplayLogFragmentSubcomponentImpl implements ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment.DisplayLogFragmentSubcomponent {
    private final DisplayLogFragmentSubcomponentImpl displayLogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final LogsActivitySubcomponentImpl logsActivitySubcomponentImpl;

    private DisplayLogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LogsActivitySubcomponentImpl logsActivitySubcomponentImpl,
        DisplayLogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.logsActivitySubcomponentImpl = logsActivitySubcomponentImpl;
    }

    private DisplayLogPresenter displayLogPresenter() {
      // A new GetFileContentUseCase is made for each presenter, while the scheduler provider comes
      // from the app component.
      return new DisplayLogPresenter(new GetFileContentUseCase(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    @Override
    public void inject(DisplayLogFragment fragment) {
      injectDisplayLogFragment(fragment);
    }

    /**
     * Sets DaggerFragment's injector first, then the BaseFragment fields, then the fragment's own
     * presenter, following the class hierarchy from base to subclass.
     */
    private DisplayLogFragment injectDisplayLogFragment(DisplayLogFragment instance) {
      // Takes the dispatching injector from the parent logs activity subcomponent, so this
      // fragment's child fragments resolve through the activity's bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, logsActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      DisplayLogFragment_MembersInjector.injectPresenter(instance, displayLogPresenter());
      return instance;
    }
  }

  /**
   * Keeps both parents, so every subcomponent it creates is tied to the same app graph and logs
   * activity graph.
   */
  private static final class DisplayLogFragmentSubcomponentFactory implements ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment.DisplayLogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final LogsActivitySubcomponentImpl logsActivitySubcomponentImpl;

    private DisplayLogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        LogsActivitySubcomponentImpl logsActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.logsActivitySubcomponentImpl = logsActivitySubcomponentImpl;
    }

    @Override
    public ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment.DisplayLogFragmentSubcomponent create(DisplayLogFragment fragment) {
      // A null fragment fails here with a NullPointerException instead of producing a
      // subcomponent.
      Preconditions.checkNotNull(fragment);
      return new DisplayLogFragmentSubcomponentImpl(appComponentImpl, logsActivitySubcomponentImpl, fragment);
    }
  }
}
