/*
 * Builds the object graphs for a content activity, a classwork background service and a classwork
 * join activity, each inside its own nested subcomponent that keeps a reference to the shared
 * AppComponentImpl. Each factory rejects a null target, then builds the matching subcomponent,
 * whose inject method hands dependencies to the generated members injectors in a fixed order.
 * App-wide objects come from the parent's provider fields through get(), while use cases, mappers
 * and helpers are built anew by private methods on each call. Several dependencies are wrapped
 * with DoubleCheck.lazy, so they are created only on first use and then reused by that Lazy
 * handle.
 */
package eu.weldador.mozabook.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.data.mappers.MbBookletMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindClassworkJoinActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindContentActivity;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideVoteActivityStarterFactory;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindClassworkService;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookletUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetPublicationUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.services.classwork.ClassworkCommandExecutor;
import eu.weldador.mozabook.services.classwork.ClassworkCommandParser;
import eu.weldador.mozabook.services.classwork.ClassworkService;
import eu.weldador.mozabook.services.classwork.ClassworkService_MembersInjector;
import eu.weldador.mozabook.services.classwork.CommandReader;
import eu.weldador.mozabook.services.classwork.ExtraDownloader;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideBookDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideLayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideUpdateBookDialogFragment;
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity;
import eu.weldador.mozabook.ui.content.ContentActivity;
import eu.weldador.mozabook.ui.content.ContentActivity_MembersInjector;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideBookInfoFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideExtraListFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideLayersFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideTableOfContentsFragment;
import eu.weldador.mozabook.ui.content.ContentParamsModule;
import eu.weldador.mozabook.ui.content.ContentParamsModule_ProvideMsCodeFactory;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

public final class DaggerAppComponent {
  /**
   * Subcomponent for one ContentActivity, created by ContentActivitySubcomponentFactory with that
   * activity and a fresh ContentParamsModule. It serves field injection of the activity and hands
   * out factories for the fragment and dialog subcomponents the activity hosts.
   */
  private static final class ContentActivitySubcomponentImpl implements ActivityBuilder_BindContentActivity.ContentActivitySubcomponent {
    /**
     * Reference to this subcomponent that the anonymous providers in initialize pass on. Fragment
     * and dialog subcomponents therefore see the activity's bindings as well as the app's.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl = this;

    /**
     * Parent component that owns every app-wide provider read here; it is shared by all
     * subcomponents and is never replaced.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Wraps the activity passed in at creation, so bindings that depend on the activity, such as
     * the ms code, can take it as a Provider.
     */
    private Provider<ContentActivity> instanceProvider;

    /**
     * Unlike a DoubleCheck-wrapped provider, each of these factory providers returns a new factory
     * object on every get() and caches nothing.
     */
    private Provider<ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent.Factory> extraListFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent.Factory> tableOfContentsFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent.Factory> layersFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent.Factory> bookInfoFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

    /**
     * Derived from the ContentParamsModule and the wrapped activity instance, so its value depends
     * on which activity this subcomponent was built for.
     */
    private Provider<String> provideMsCodeProvider;

    /**
     * Sets up the provider fields once, before any injection. inject and the fragment injector
     * read these fields, so calling them before initialize has run would dereference null
     * providers.
     */
    private void initialize(final ContentParamsModule contentParamsModuleParam,
        final ContentActivity contentActivityParam) {
      // Each anonymous provider defers building a fragment subcomponent factory until a fragment
      // of that type asks for one, and gives it both the parent and this activity subcomponent.
      this.extraListFragmentSubcomponentFactoryProvider = new Provider<ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent.Factory>() {
        @Override
        public ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent.Factory get() {
          return new ExtraListFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.tableOfContentsFragmentSubcomponentFactoryProvider = new Provider<ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent.Factory>() {
        @Override
        public ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent.Factory get() {
          return new TableOfContentsFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.layersFragmentSubcomponentFactoryProvider = new Provider<ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent.Factory>() {
        @Override
        public ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent.Factory get(
            ) {
          return new LayersFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.bookInfoFragmentSubcomponentFactoryProvider = new Provider<ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent.Factory>() {
        @Override
        public ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent.Factory get(
            ) {
          return new BookInfoFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      // The four dialog fragment factories follow the same pattern as the content fragments above
      // and are also scoped under this activity subcomponent.
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory get(
            ) {
          return new DFP_PBDDF_BookDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory get(
            ) {
          return new DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory get(
            ) {
          return new DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.updateBookDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory get(
            ) {
          return new DFP_PUBDF_UpdateBookDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      // Must be assigned before provideMsCodeProvider is created on the next line, because that
      // factory captures the current value of instanceProvider. Reversing the two lines would
      // capture null.
      this.instanceProvider = InstanceFactory.create(contentActivityParam);
      this.provideMsCodeProvider = ContentParamsModule_ProvideMsCodeFactory.create(contentParamsModuleParam, instanceProvider);
    }

    /**
     * Entry point used to inject the activity; all the work is delegated to injectContentActivity.
     */
    @Override
    public void inject(ContentActivity activity) {
      injectContentActivity(activity);
    }

    /**
     * Completes an AutoLoginUseCase after construction by setting its api field from the shared
     * provider. It returns the same instance, so a caller can construct and inject in a single
     * expression.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the BaseActivity fields first and then the ContentActivity ones on the given instance,
     * then returns it. Each call makes new Lazy wrappers and new use case objects, so two
     * activities never share them, while objects from the parent's providers are shared whenever
     * those providers cache.
     */
    private ContentActivity injectContentActivity(ContentActivity instance) {
      // The classwork helper, the classwork server preferences and the licenses repository are
      // handed over as Lazy values, so they are not built until the activity first calls get() on
      // them.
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
      // The BaseActivity scheduler field gets a freshly constructed MbSchedulerProvider, while the
      // ContentActivity schedulers field below is read from the parent's
      // providesMbSchedulerProvider, so the two fields may hold different objects.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Both the auto-login use case and the PHP session data source are built fresh for this
      // injection rather than taken from the parent.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      ContentActivity_MembersInjector.injectSchedulers(instance, appComponentImpl.providesMbSchedulerProvider.get());
      ContentActivity_MembersInjector.injectGetBookUseCase(instance, getBookUseCase());
      ContentActivity_MembersInjector.injectDownloadBookUseCase(instance, downloadBookUseCase());
      ContentActivity_MembersInjector.injectDeleteBookUseCase(instance, deleteBookUseCase());
      // The pager adapter and the fragment injector are created for each injection. The fragment
      // injector resolves fragment types through the factory providers set up in initialize.
      ContentActivity_MembersInjector.injectPagerAdapter(instance, contentPagerAdapter());
      ContentActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Creates one ContentActivitySubcomponentImpl per ContentActivity, always tied to the single
   * parent component given at construction.
   */
  private static final class ContentActivitySubcomponentFactory implements ActivityBuilder_BindContentActivity.ContentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindContentActivity.ContentActivitySubcomponent create(
        ContentActivity activity) {
      // A null activity fails here with a NullPointerException, before any module or subcomponent
      // is built.
      Preconditions.checkNotNull(activity);
      // A new ContentParamsModule is made for each activity, so module state is never carried from
      // one activity to the next.
      return new ContentActivitySubcomponentImpl(appComponentImpl, new ContentParamsModule(), activity);
    }
  }

  /**
   * Subcomponent used to inject a ClassworkService; it keeps only the parent component and builds
   * the service's helper objects on demand.
   */
  private static final class ClassworkServiceSubcomponentImpl implements ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent {
    private final ClassworkServiceSubcomponentImpl classworkServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ClassworkServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        ClassworkService classworkServiceParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Combines the parent's book use case with a booklet use case built here, so a publication can
     * be looked up as either a book or a booklet.
     */
    private GetPublicationUseCase getPublicationUseCase() {
      return new GetPublicationUseCase(appComponentImpl.getBookUseCase(), getBookletUseCase());
    }

    /**
     * Pairs the shared booklets repository with a new MbBookletMapper each time it is called.
     */
    private GetBookletUseCase getBookletUseCase() {
      return new GetBookletUseCase(appComponentImpl.bookletsRepositoryProvider.get(), mbBookletMapper());
    }

    /**
     * The mapper depends only on the shared api helper.
     */
    private MbBookletMapper mbBookletMapper() {
      return new MbBookletMapper(appComponentImpl.apiHelperProvider.get());
    }

    /**
     * Builds a parser around the app's shared Moshi instance.
     */
    private ClassworkCommandParser classworkCommandParser() {
      return new ClassworkCommandParser(appComponentImpl.provideMoshiProvider.get());
    }

    /**
     * The vote activity starter comes from calling the provide method directly on the parent's
     * coreModule, not from a provider field, so that method runs each time an executor is built.
     */
    private ClassworkCommandExecutor classworkCommandExecutor() {
      return new ClassworkCommandExecutor(CoreModule_ProvideVoteActivityStarterFactory.provideVoteActivityStarter(appComponentImpl.coreModule), appComponentImpl.provideEventBusProvider.get());
    }

    /**
     * Gathers six shared app-level objects into a new ExtraDownloader on every call; nothing here
     * caches the downloader.
     */
    private ExtraDownloader extraDownloader() {
      return new ExtraDownloader(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.extraManagerProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.provideExtrasDaoProvider.get(), appComponentImpl.fileManagerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Entry point for the service; the work is delegated to injectClassworkService.
     */
    @Override
    public void inject(ClassworkService service) {
      injectClassworkService(service);
    }

    /**
     * Sets every ClassworkService field and returns the instance. Unlike the content activity, the
     * classwork helper is resolved at once with get() rather than wrapped in Lazy. The tools
     * repository and the classwork server preferences come from method calls on the parent rather
     * than from provider fields.
     */
    private ClassworkService injectClassworkService(ClassworkService instance) {
      ClassworkService_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      ClassworkService_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      ClassworkService_MembersInjector.injectToolManager(instance, appComponentImpl.toolManagerProvider.get());
      ClassworkService_MembersInjector.injectToolsRepository(instance, appComponentImpl.toolsRepository());
      ClassworkService_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      ClassworkService_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      ClassworkService_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      ClassworkService_MembersInjector.injectClassworkHelper(instance, appComponentImpl.classworkHelperProvider.get());
      ClassworkService_MembersInjector.injectGetPublicationUseCase(instance, getPublicationUseCase());
      ClassworkService_MembersInjector.injectClassworkServerPreferences(instance, appComponentImpl.classworkServerPreferences());
      ClassworkService_MembersInjector.injectSchedulers(instance, appComponentImpl.providesMbSchedulerProvider.get());
      ClassworkService_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      ClassworkService_MembersInjector.injectClassworkCommandParser(instance, classworkCommandParser());
      ClassworkService_MembersInjector.injectClassworkCommandExecutor(instance, classworkCommandExecutor());
      ClassworkService_MembersInjector.injectNetworkConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // The buffer command reader is a new CommandReader for each injected service, so its state
      // is never shared between services.
      ClassworkService_MembersInjector.injectBufferCommandReader(instance, new CommandReader());
      ClassworkService_MembersInjector.injectExtraDownloader(instance, extraDownloader());
      ClassworkService_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      ClassworkService_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      ClassworkService_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      ClassworkService_MembersInjector.injectApiConfig(instance, appComponentImpl.apiConfigProvider.get());
      ClassworkService_MembersInjector.injectFileZipper(instance, appComponentImpl.fileZipperProvider.get());
      return instance;
    }
  }

  /**
   * Creates one ClassworkServiceSubcomponentImpl per service instance, using the single parent
   * component.
   */
  private static final class ClassworkServiceSubcomponentFactory implements ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ClassworkServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent create(
        ClassworkService service) {
      // A null service is rejected with a NullPointerException before the subcomponent is created.
      Preconditions.checkNotNull(service);
      return new ClassworkServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Subcomponent for ClassworkJoinActivity. Its private methods build login, logout and
   * downloaded-books use cases from the parent's shared repositories.
   */
  private static final class ClassworkJoinActivitySubcomponentImpl implements ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent {
    private final ClassworkJoinActivitySubcomponentImpl classworkJoinActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ClassworkJoinActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ClassworkJoinActivity classworkJoinActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Forms a chain of new objects: a GetAllBookUseCase inside a GetDownloadedBooksUseCase inside
     * this logging use case, which also gets the shared logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Merges the books and downloaded-books repositories with book license data, using a new
     * MbBookWithDownloadAndLicenseDataMapper for each call.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Constructs the use case through AutoLoginUseCase_Factory and then passes it through
     * injectAutoLoginUseCase to set its api field. The licenses repository is passed as a Lazy, so
     * it is created only if the use case asks for it.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Combines the shared web API with the shared PHP session data source; a new remote data
     * source is made on each call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Collects twelve dependencies. The licenses repository and the classwork helper are wrapped
     * with DoubleCheck.lazy, so logging out does not build them unless the use case calls get() on
     * them.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.bookletsRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.searchManagerProvider.get(), appComponentImpl.deleteHomeworkNotificationsUseCase(), appComponentImpl.mozaWebApiProvider.get(), DoubleCheck.lazy(appComponentImpl.classworkHelperProvider), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.eventLoggerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }
  }
}
