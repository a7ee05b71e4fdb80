/*
 * Builds and injects the app's activities through one subcomponent per activity type. Each
 * activity's factory rejects a null activity and creates a subcomponent that keeps a reference to
 * the shared AppComponentImpl. The subcomponent's inject method then fills the activity's fields.
 * App-wide dependencies are read from providers on AppComponentImpl, while use cases, data sources
 * and scheduler providers are built anew on every call. DoubleCheck.lazy handles put off creating
 * an object until its first get and then reuse that one result. The PDF book subcomponent also
 * builds providers of its own, for an activity-scoped repository and for child fragment factories,
 * in a fixed order inside initialize.
 */
package eu.weldador.mozabook.di;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindMediaPlayerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindMozaBookSettingsActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindOnlineImageViewerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindPdfBookActivity;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideBookDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideLayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideUpdateBookDialogFragment;
import eu.weldador.mozabook.ui.MozaBookSettingsActivity;
import eu.weldador.mozabook.ui.MozaBookSettingsActivity_MembersInjector;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragmentProvider_ProvideBookPartFragment;
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity;
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity_MembersInjector;
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule;
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule_DownloadedDocumentRepositoryFactory;
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule_ProvideMsCodeFactory;
import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity_MembersInjector;
import eu.weldador.mozabook.ui.extraplayers.image.OnlineImageViewerActivity;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

/**
 * Holds the activity subcomponents and their factories as private nested classes, so the rest of
 * the app reaches them only through the interfaces they implement.
 */
public final class DaggerAppComponent {

  /**
   * Subcomponent for one PdfBookActivity. Unlike the other activity subcomponents, it keeps
   * per-activity providers, and the fragment factories it hands out are tied to this activity.
   */
  private static final class PdfBookActivitySubcomponentImpl
      implements ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent {
    /**
     * Yields a String that PdfBookModule derives from the activity held in instanceProvider. It is
     * the first argument of the repository provider below.
     */
    private Provider<String> provideMsCodeProvider;

    /**
     * Wraps the activity passed to initialize so that module factories can take it as a provider
     * like any other dependency.
     */
    private Provider<PdfBookActivity> instanceProvider;

    /**
     * LocalBooksRepository scoped to this activity. PdfBookModule builds it from the string above
     * plus the app-wide context, extras DAO, file manager and tools repository providers.
     */
    private Provider<LocalBooksRepository> downloadedDocumentRepositoryProvider;

    /**
     * Providers for the four dialog fragment factories and the book part fragment factory. They
     * are assigned only in initialize and stay null until it runs.
     */
    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

    private Provider<BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent.Factory> bookPartFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference handed to every child fragment factory, so a fragment subcomponent can reach
     * both this activity's bindings and the app-wide ones.
     */
    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl = this;

    /**
     * Parent component that supplies every app-wide provider this subcomponent reads.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Order matters here. instanceProvider must be set before the string provider is created, and
     * that provider before the repository provider. Each factory receives the current field value,
     * so reordering these steps would pass null providers along. The fragment factory providers
     * depend on nothing set here and could go in any order after them.
     */
    private void initialize(final PdfBookModule pdfBookModule, final PdfBookActivity activity) {
      this.instanceProvider = InstanceFactory.create(activity);
      this.provideMsCodeProvider =
          PdfBookModule_ProvideMsCodeFactory.create(pdfBookModule, instanceProvider);
      this.downloadedDocumentRepositoryProvider =
          PdfBookModule_DownloadedDocumentRepositoryFactory.create(
              pdfBookModule,
              provideMsCodeProvider,
              appComponentImpl.provideContextProvider,
              appComponentImpl.provideExtrasDaoProvider,
              appComponentImpl.fileManagerProvider,
              appComponentImpl.toolsRepositoryProvider);
      // Each get returns a new factory object, with no caching. Every factory carries both the
      // parent component and this activity subcomponent.
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              DialogFragmentProvider_ProvideBookDownloadDialogFragment
                  .BookDownloadDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideBookDownloadDialogFragment
                    .BookDownloadDialogFragmentSubcomponent.Factory
                get() {
              return new DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentFactory(
                  appComponentImpl, pdfBookActivitySubcomponentImpl);
            }
          };
      // Follows the same pattern as the book download factory provider: a new layer download
      // factory on every get.
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              DialogFragmentProvider_ProvideLayerDownloadDialogFragment
                  .LayerDownloadDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideLayerDownloadDialogFragment
                    .LayerDownloadDialogFragmentSubcomponent.Factory
                get() {
              return new DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentFactory(
                  appComponentImpl, pdfBookActivitySubcomponentImpl);
            }
          };
      // Creates a new tool download factory on every get, tied to this activity subcomponent.
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              DialogFragmentProvider_ProvideToolDownloadDialogFragment
                  .ToolDownloadDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideToolDownloadDialogFragment
                    .ToolDownloadDialogFragmentSubcomponent.Factory
                get() {
              return new DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentFactory(
                  appComponentImpl, pdfBookActivitySubcomponentImpl);
            }
          };
      // Creates a new update book factory on every get, tied to this activity subcomponent.
      this.updateBookDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              DialogFragmentProvider_ProvideUpdateBookDialogFragment
                  .UpdateBookDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideUpdateBookDialogFragment
                    .UpdateBookDialogFragmentSubcomponent.Factory
                get() {
              return new DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentFactory(
                  appComponentImpl, pdfBookActivitySubcomponentImpl);
            }
          };
      // Creates a new book part fragment factory on every get. It shares this activity's bindings
      // with the dialog factories above.
      this.bookPartFragmentSubcomponentFactoryProvider =
          new Provider<
              BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent
                  .Factory>() {
            @Override
            public BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent
                    .Factory
                get() {
              return new BPFP_PBPF_BookPartFragmentSubcomponentFactory(
                  appComponentImpl, pdfBookActivitySubcomponentImpl);
            }
          };
    }

    /**
     * Delegates to the member injection below and discards its return value. The activity given
     * here is filled in place.
     */
    @Override
    public void inject(final PdfBookActivity activity) {
      injectPdfBookActivity(activity);
    }

    /**
     * Runs field injection after construction, so that the API is set on a use case whose
     * constructor does not take it. It returns the same instance so the call can wrap a
     * constructor call directly.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(final AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the BaseActivity fields first and then the PdfBookActivity ones. Plain get calls
     * resolve their dependency now, at injection time. Fields given DoubleCheck.lazy handles
     * resolve only when the activity first calls get on them.
     */
    private PdfBookActivity injectPdfBookActivity(final PdfBookActivity instance) {
      // The classwork helper, classwork server preferences and licenses repository are all passed
      // lazily. Creating them is put off until the activity first needs one, and after that the
      // first result is returned every time.
      BaseActivity_MembersInjector.injectClassworkHelper(
          instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(
          instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(
          instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(
          instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(
          instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(
          instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(
          instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(
          instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(
          instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // Each injected activity gets its own new MbSchedulerProvider rather than a shared one.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(
          instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(
          instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(
          instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(
          instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(
          instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Builds a whole new use case chain for each activity. The same applies to the session data
      // source on the next line.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(
          instance, phpSessionRemoteDataSource());
      // The presenter and the remaining PdfBookActivity fields are set only after all base fields,
      // so any base dependency is already in place when they are assigned.
      PdfBookActivity_MembersInjector.injectPresenter(instance, pdfBookPresenter());
      PdfBookActivity_MembersInjector.injectToolManager(
          instance, appComponentImpl.toolManagerProvider.get());
      PdfBookActivity_MembersInjector.injectToolsRepository(
          instance, appComponentImpl.toolsRepository());
      PdfBookActivity_MembersInjector.injectFragmentInjector(
          instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Builds one PdfBookActivity subcomponent per activity. Each call creates a new PdfBookModule,
   * so the module's bindings are never shared between two activities.
   */
  private static final class PdfBookActivitySubcomponentFactory
      implements ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PdfBookActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent create(
        final PdfBookActivity activity) {
      // Throws NullPointerException for a null activity, before any module or subcomponent is
      // created.
      Preconditions.checkNotNull(activity);
      return new PdfBookActivitySubcomponentImpl(appComponentImpl, new PdfBookModule(), activity);
    }
  }

  /**
   * Subcomponent for OnlineImageViewerActivity. The activity passed to the constructor is not
   * stored, so the activity is reached only through inject.
   */
  private static final class OnlineImageViewerActivitySubcomponentImpl
      implements ActivityBuilder_BindOnlineImageViewerActivity.OnlineImageViewerActivitySubcomponent {
    /**
     * Self-reference that this class keeps but that none of the methods here read.
     */
    private final OnlineImageViewerActivitySubcomponentImpl
        onlineImageViewerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps only the parent component. All dependencies are resolved on demand from its providers.
     */
    private OnlineImageViewerActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, final OnlineImageViewerActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Combines the books and downloaded books repositories with the book licenses use case and a
     * new data mapper. A new use case is created on every call.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(
          appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a new GetAllBookUseCase. Each call therefore rebuilds the chain from the repositories
     * upward.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Innermost dependency of the auto-login chain: downloaded books use case, then the logger. It
     * is rebuilt for every auto-login use case.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(
          getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Constructs the use case with six collaborators, then passes it through
     * injectAutoLoginUseCase so the API field is set before it is returned. The licenses
     * repository stays lazy here as well, so it is not created just to build this use case.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(
          AutoLoginUseCase_Factory.newInstance(
              appComponentImpl.loginRepositoryProvider.get(),
              appComponentImpl.userRepositoryProvider.get(),
              DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),
              appComponentImpl.provideLastAppVersionCodeProvider.get(),
              appComponentImpl.logEndpointsRepository(),
              logDownloadedBooksUseCase()));
    }

    /**
     * Pairs the web API with the PHP session data source from the parent. A new instance is
     * created for each injected activity.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(
          appComponentImpl.mozaWebApiProvider.get(),
          appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Delegates to the member injection below. Fields are written directly into the passed
     * activity.
     */
    @Override
    public void inject(final OnlineImageViewerActivity activity) {
      injectOnlineImageViewerActivity(activity);
    }

    /**
     * Identical to the PDF book version: it sets the API field on the already constructed use case
     * and returns it.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(final AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Sets the same BaseActivity fields as the PDF book injection, in the same order, and then
     * adds the two image viewer preferences.
     */
    private OnlineImageViewerActivity injectOnlineImageViewerActivity(
        final OnlineImageViewerActivity instance) {
      BaseActivity_MembersInjector.injectClassworkHelper(
          instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(
          instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(
          instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(
          instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(
          instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(
          instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(
          instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(
          instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(
          instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(
          instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(
          instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(
          instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(
          instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(
          instance, appComponentImpl.extraPlayerFactoryProvider.get());
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(
          instance, phpSessionRemoteDataSource());
      // Thickness and color come from two separate int preference methods on the parent component,
      // so the two settings are stored independently.
      ImageViewerActivity_MembersInjector.injectPencilThickPreference(
          instance, appComponentImpl.namedIntPreferenceType2());
      ImageViewerActivity_MembersInjector.injectPencilColorPreference(
          instance, appComponentImpl.namedIntPreferenceType3());
      return instance;
    }
  }

  /**
   * Factory for the image viewer subcomponent. It holds only the parent component, so many
   * subcomponents can be created from one factory.
   */
  private static final class OnlineImageViewerActivitySubcomponentFactory
      implements ActivityBuilder_BindOnlineImageViewerActivity.OnlineImageViewerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnlineImageViewerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindOnlineImageViewerActivity.OnlineImageViewerActivitySubcomponent create(
        final OnlineImageViewerActivity activity) {
      // A null activity fails here with NullPointerException rather than later, inside inject.
      Preconditions.checkNotNull(activity);
      return new OnlineImageViewerActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for MozaBookSettingsActivity. Its injection sets only MozaBookSettingsActivity
   * fields and none of the BaseActivity ones that the other two activities receive.
   */
  private static final class MozaBookSettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindMozaBookSettingsActivity.MozaBookSettingsActivitySubcomponent {
    /**
     * Self-reference that this class keeps but does not read.
     */
    private final MozaBookSettingsActivitySubcomponentImpl
        mozaBookSettingsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MozaBookSettingsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, final MozaBookSettingsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Gathers every collaborator that logout touches: login and user state, booklets, licenses,
     * search, homework notifications, API, classwork, event bus, loggers and schedulers. Licenses
     * and the classwork helper are passed lazily, so logout creates them only if it actually uses
     * them. A new use case is built for each settings activity.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(
          appComponentImpl.loginRepositoryProvider.get(),
          appComponentImpl.userRepositoryProvider.get(),
          appComponentImpl.bookletsRepositoryProvider.get(),
          DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),
          appComponentImpl.searchManagerProvider.get(),
          appComponentImpl.deleteHomeworkNotificationsUseCase(),
          appComponentImpl.mozaWebApiProvider.get(),
          DoubleCheck.lazy(appComponentImpl.classworkHelperProvider),
          appComponentImpl.provideEventBusProvider.get(),
          appComponentImpl.mozaBookLoggerProvider.get(),
          appComponentImpl.eventLoggerProvider.get(),
          appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Delegates to the member injection below.
     */
    @Override
    public void inject(final MozaBookSettingsActivity activity) {
      injectMozaBookSettingsActivity(activity);
    }

    /**
     * Fills every settings field from the parent component. The logout use case is the only one
     * built through a local method in this subcomponent.
     */
    private MozaBookSettingsActivity injectMozaBookSettingsActivity(
        final MozaBookSettingsActivity instance) {
      MozaBookSettingsActivity_MembersInjector.injectLastRequestsDao(
          instance, appComponentImpl.lastRequestsDao());
      // Unlike the other activities, which get a new MbSchedulerProvider, this one receives the
      // scheduler provider held by the parent.
      MozaBookSettingsActivity_MembersInjector.injectSchedulers(
          instance, appComponentImpl.providesMbSchedulerProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectUploadLogTimePreference(
          instance, appComponentImpl.provideUploadLogTimePreferenceProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectUploadEventLogTimePreference(
          instance, appComponentImpl.provideUploadEventLogTimePreferenceProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectAppUuidPreference(
          instance, appComponentImpl.provideAppUuidPreferenceProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      MozaBookSettingsActivity_MembersInjector.injectServerPreferences(
          instance, appComponentImpl.provideServerPreferencesProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectFileManager(
          instance, appComponentImpl.fileManagerProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectMozaWebApi(
          instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the settings subcomponent. It rejects a null activity before creating anything.
   */
  private static final class MozaBookSettingsActivitySubcomponentFactory
      implements ActivityBuilder_BindMozaBookSettingsActivity.MozaBookSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MozaBookSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindMozaBookSettingsActivity.MozaBookSettingsActivitySubcomponent create(
        final MozaBookSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MozaBookSettingsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for MediaPlayerActivity. It stores only the parent component, and its constructor
   * ignores the activity argument.
   */
  private static final class MediaPlayerActivitySubcomponentImpl
      implements ActivityBuilder_BindMediaPlayerActivity.MediaPlayerActivitySubcomponent {
    /**
     * Self-reference that this class keeps but does not read.
     */
    private final MediaPlayerActivitySubcomponentImpl mediaPlayerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps the parent component. The activity argument is accepted but not stored.
     */
    private MediaPlayerActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, final MediaPlayerActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
