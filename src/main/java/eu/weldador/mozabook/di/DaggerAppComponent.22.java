/*
 * Builds the object graph for the content viewer screen and part of the content screen, wiring
 * app-wide providers from AppComponentImpl into activity-level and fragment-level subcomponents. A
 * factory receives the activity, checks it is not null, and creates a subcomponent holding the
 * shared AppComponentImpl, any module it needs and the activity itself. The subcomponent's inject
 * method then fills the activity's fields in a fixed order: the BaseActivity members first, then
 * the members specific to that activity. Most dependencies are built again on every call. Only
 * values fetched from app-level providers or wrapped in DoubleCheck.lazy can be shared, so a
 * maintainer should not assume that two helper calls return the same object.
 */
package eu.weldador.mozabook.di;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.database.DocumentDao;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindContentActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindContentViewerActivity;
import eu.weldador.mozabook.di.modules.BookModule;
import eu.weldador.mozabook.di.modules.BookModule_ProvideBookDbFactory;
import eu.weldador.mozabook.di.modules.BookModule_ProvideMsCodeFactory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.services.DownloadService;
import eu.weldador.mozabook.services.ToolsService;
import eu.weldador.mozabook.services.ToolsUpdateService;
import eu.weldador.mozabook.services.classwork.ClassworkService;
import eu.weldador.mozabook.tools.ToolsListActivity;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.ChangePasswordActivity;
import eu.weldador.mozabook.ui.ContentViewerActivity;
import eu.weldador.mozabook.ui.ContentViewerActivity_MembersInjector;
import eu.weldador.mozabook.ui.DeviceLicenceActivity;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideBookDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideLayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideUpdateBookDialogFragment;
import eu.weldador.mozabook.ui.Html5AppActivity;
import eu.weldador.mozabook.ui.MozaBookSettingsActivity;
import eu.weldador.mozabook.ui.SettingsActivity;
import eu.weldador.mozabook.ui.activate.ActivateActivity;
import eu.weldador.mozabook.ui.booklet.BookletActivity;
import eu.weldador.mozabook.ui.booklet.BookletInfoActivity;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragment;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragmentProvider_ProvideBookPartFragment;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartViewerPresenter;
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity;
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity;
import eu.weldador.mozabook.ui.content.ContentActivity;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideBookInfoFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideExtraListFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideLayersFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideTableOfContentsFragment;
import eu.weldador.mozabook.ui.content.ContentParamsModule;
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity;
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity;
import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.GalleryPagerActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity;
import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.OnlineImageViewerActivity;
import eu.weldador.mozabook.ui.feedback.FeedbackActivity;
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment;
import eu.weldador.mozabook.ui.homework.HomeworkActivity;
import eu.weldador.mozabook.ui.homework.HomeworkExerciseActivity;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity;
import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity;
import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity;
import eu.weldador.mozabook.ui.log.LogsActivity;
import eu.weldador.mozabook.ui.login.LoginActivity;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity;
import eu.weldador.mozabook.ui.pdfviewer.PdfViewerActivity;
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity;
import eu.weldador.mozabook.ui.qr.QrReaderActivity;
import eu.weldador.mozabook.ui.search.SearchActivity;
import eu.weldador.mozabook.ui.splash.SplashActivity;
import eu.weldador.mozabook.ui.toolplayer.ToolActivity;
import eu.weldador.mozabook.ui.update.UpdateActivity;
import eu.weldador.mozabook.ui.vote.VoteActivity;
import eu.weldador.mozabook.ui.warning.WarningActivity;
import eu.weldador.mozabook.ui.webview.WebViewActivity;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import java.util.Map;

/**
 * Outer holder for the subcomponent implementations. Every nested type is private and static and
 * reaches shared state only through the AppComponentImpl reference it is given.
 */
public final class DaggerAppComponent {
  /**
   * Factory for the book download dialog's subcomponent when that dialog is nested under a layers
   * fragment inside a content activity. It keeps all three enclosing scopes so the created
   * subcomponent can draw on bindings from each level.
   */
  private static final class DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentFactory
      implements DialogFragmentProvider_ProvideBookDownloadDialogFragment
          .BookDownloadDialogFragmentSubcomponent.Factory {
    /**
     * App-level graph, shared by every subcomponent in this chain.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Enclosing content activity scope, passed on unchanged to every dialog subcomponent this
     * factory creates.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Enclosing layers fragment scope, the direct parent of the dialog subcomponent.
     */
    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    /**
     * Only code in this file can build the factory. The three scope references must come from the
     * same chain, because the created subcomponent resolves bindings through them.
     */
    private DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment
            .BookDownloadDialogFragmentSubcomponent
        create(BookDownloadDialogFragment fragment) {
      // Preconditions.checkNotNull throws a NullPointerException on a null fragment, so a null
      // never reaches the subcomponent constructor.
      Preconditions.checkNotNull(fragment);
      // Each call creates a fresh subcomponent. Two dialog fragments therefore never share a
      // subcomponent instance, though both reuse the same parent scopes.
      return new DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentImpl(
          appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl,
          fragment);
    }
  }

  /**
   * Subcomponent for one ContentViewerActivity. It wires the book-part fragment injector and a
   * presenter reading from a per-book DocumentDao. It also assembles the login and logging use
   * cases needed by the BaseActivity fields.
   */
  private static final class ContentViewerActivitySubcomponentImpl
      implements ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent {
    /**
     * Self-reference so the anonymous provider created in initialize can hand this subcomponent to
     * the fragment factory, without relying on the enclosing-instance syntax of an inner class.
     */
    private final ContentViewerActivitySubcomponentImpl contentViewerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Module used for the book-specific bindings in namedString and documentDao. A new one comes
     * from ContentViewerActivitySubcomponentFactory for each activity.
     */
    private final BookModule bookModule;

    /**
     * The activity being injected. namedString reads it, so the ms code depends on this particular
     * activity instance.
     */
    private final ContentViewerActivity instance;

    /**
     * Not final because initialize assigns it after the constructor has set the other fields. It
     * must be assigned before mapOfClassOfAndProviderOfAndroidInjectorFactoryOf runs, or the
     * BookPartFragment entry would hold null.
     */
    private Provider<
            BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent.Factory>
        bookPartFragmentSubcomponentFactoryProvider;

    private ContentViewerActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        BookModule bookModule,
        ContentViewerActivity instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.bookModule = bookModule;
      this.instance = instanceParam;
      // Runs last so appComponentImpl and contentViewerActivitySubcomponentImpl are already set
      // when the anonymous provider later calls get and passes them on.
      initialize(bookModule, instanceParam);
    }

    /**
     * Builds a new GetAllBookUseCase on every call from the book and downloaded-book repositories,
     * the app's license use case and a fresh data mapper. Nothing is cached here.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(
          appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built GetAllBookUseCase, so each call also rebuilds the whole chain beneath
     * it.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Combines a fresh GetDownloadedBooksUseCase with the app logger. autoLoginUseCase calls it
     * once per activity injection.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(
          getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Builds the use case through its factory and then runs field injection on the result. The
     * licenses repository is passed lazily: DoubleCheck.lazy resolves the provider on the first
     * get and returns that same value on later calls, so the repository is not fetched until the
     * use case needs it.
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
     * New remote session source for each call, built from the web API and the session data source.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(
          appComponentImpl.mozaWebApiProvider.get(),
          appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Maps each injectable Android class to the provider of its injector factory. It holds 45
     * entries: 44 taken from AppComponentImpl and BookPartFragment from this subcomponent, which
     * is why the builder is sized to 45. The raw Provider casts let factories of different generic
     * types share one value type. ImmutableMap.Builder.build throws if a class key appears twice.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap
          .<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(45)
          .put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider)
          .put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider)
          .put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider)
          .put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider)
          .put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider)
          .put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider)
          .put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider)
          .put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider)
          .put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider)
          .put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider)
          .put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider)
          .put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider)
          .put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider)
          .put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider)
          .put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider)
          .put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider)
          .put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider)
          .put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider)
          .put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider)
          .put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider)
          .put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider)
          .put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider)
          .put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider)
          .put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider)
          .put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider)
          .put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider)
          .put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider)
          .put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider)
          .put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider)
          .put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider)
          .put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider)
          .put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider)
          .put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider)
          .put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider)
          .put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider)
          .put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider)
          .put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider)
          .put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider)
          .put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider)
          .put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider)
          .put(BookPartFragment.class, (Provider) bookPartFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * DispatchingAndroidInjector picks the factory by the runtime class of the object to inject,
     * using the class-keyed map. The second map, keyed by class name, is left empty, so only exact
     * class entries from the first map are ever matched.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Asks BookModule for the ms code of this activity. Each call queries the module again instead
     * of caching the string.
     */
    private String namedString() {
      return BookModule_ProvideMsCodeFactory.provideMsCode(bookModule, instance);
    }

    /**
     * Opens the book database through BookModule using the context, the ms code from namedString,
     * the extras DAO, the file manager and the tools repository. Each call fetches the ms code
     * again and builds a new DocumentDao.
     */
    private DocumentDao documentDao() {
      return BookModule_ProvideBookDbFactory.provideBookDb(
          bookModule,
          appComponentImpl.provideContextProvider.get(),
          namedString(),
          appComponentImpl.provideExtrasDaoProvider.get(),
          appComponentImpl.fileManagerProvider.get(),
          appComponentImpl.toolsRepository());
    }

    /**
     * Each presenter gets its own DocumentDao from documentDao, plus the app's scheduler provider.
     */
    private BookPartViewerPresenter bookPartViewerPresenter() {
      return new BookPartViewerPresenter(
          documentDao(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Installs a provider that builds a new BookPartFragment subcomponent factory on each get. The
     * factory receives both the app graph and this subcomponent, so fragment subcomponents can
     * reach activity-level bindings. The parameters are unused in the body; the provider reads the
     * fields instead.
     */
    private void initialize(final BookModule bookModule, final ContentViewerActivity instance) {
      this.bookPartFragmentSubcomponentFactoryProvider =
          new Provider<
              BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent
                  .Factory>() {
            @Override
            public BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent
                    .Factory
                get() {
              // No caching: two lookups of the BookPartFragment entry produce two separate factory
              // objects.
              return new BPFP_PBPF2_BookPartFragmentSubcomponentFactory(
                  appComponentImpl, contentViewerActivitySubcomponentImpl);
            }
          };
    }

    /**
     * Entry point called for the activity. The passed activity, not the stored instance, is the
     * one that receives the fields.
     */
    @Override
    public void inject(ContentViewerActivity activity) {
      injectContentViewerActivity(activity);
    }

    /**
     * Sets the API field after construction. It must run before the use case is handed to the
     * activity, which autoLoginUseCase ensures by returning the injected instance.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills BaseActivity fields first and the ContentViewerActivity fields last, then returns the
     * same activity. Fields wrapped with DoubleCheck.lazy get a Lazy that resolves on first use.
     * The others are resolved now through get, and the scheduler provider is a new
     * MbSchedulerProvider for every activity.
     */
    private ContentViewerActivity injectContentViewerActivity(ContentViewerActivity instance) {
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
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Building this use case also builds the whole book-use-case chain through
      // logDownloadedBooksUseCase, so one activity injection triggers several constructions.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // The fragment injector carries the class map, so BookPartFragment instances attached to
      // this activity are injected through bookPartFragmentSubcomponentFactoryProvider.
      ContentViewerActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      // The presenter is built per injection and owns its own DocumentDao, opened with the ms code
      // of the stored instance.
      ContentViewerActivity_MembersInjector.injectPresenter(instance, bookPartViewerPresenter());
      return instance;
    }
  }

  /**
   * Factory that creates one ContentViewerActivity subcomponent per activity. It holds only the
   * app graph and supplies the book module itself.
   */
  private static final class ContentViewerActivitySubcomponentFactory
      implements ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent
          .Factory {
    private final AppComponentImpl appComponentImpl;

    private ContentViewerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent create(
        ContentViewerActivity instance) {
      // Throws NullPointerException on a null activity before any module or subcomponent is
      // created.
      Preconditions.checkNotNull(instance);
      // A new BookModule for each activity keeps book-specific bindings apart between two viewer
      // activities, since the module is never shared.
      return new ContentViewerActivitySubcomponentImpl(appComponentImpl, new BookModule(), instance);
    }
  }

  /**
   * Subcomponent for one ContentActivity. It keeps the content parameters module, the activity and
   * providers for the fragment and dialog subcomponent factories used inside that activity.
   */
  private static final class ContentActivitySubcomponentImpl
      implements ActivityBuilder_BindContentActivity.ContentActivitySubcomponent {
    /**
     * Self-reference for provider callbacks, like the same field in
     * ContentViewerActivitySubcomponentImpl, so nested factories can be handed this activity
     * scope.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Module supplying the content screen parameters, kept for the lifetime of this subcomponent.
     */
    private final ContentParamsModule contentParamsModule;

    /**
     * The ContentActivity this subcomponent was created for.
     */
    private final ContentActivity instance;

    /**
     * Provider form of the activity, set in initialize.
     */
    private Provider<ContentActivity> instanceProvider;

    /**
     * Provider of the ms code string, set in initialize.
     */
    private Provider<String> provideMsCodeProvider;

    /**
     * Providers for the factories of fragments and dialogs hosted by the content activity. They
     * are not final because initialize assigns them after the constructor has stored the scope
     * fields.
     */
    private Provider<ContentFragmentsProvider_ProvideBookInfoFragment
            .BookInfoFragmentSubcomponent.Factory>
        bookInfoFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideTableOfContentsFragment
            .TableOfContentsFragmentSubcomponent.Factory>
        tableOfContentsFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideExtraListFragment
            .ExtraListFragmentSubcomponent.Factory>
        extraListFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideLayersFragment
            .LayersFragmentSubcomponent.Factory>
        layersFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment
            .UpdateBookDialogFragmentSubcomponent.Factory>
        updateBookDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment
            .ToolDownloadDialogFragmentSubcomponent.Factory>
        toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment
            .LayerDownloadDialogFragmentSubcomponent.Factory>
        layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment
            .BookDownloadDialogFragmentSubcomponent.Factory>
        bookDownloadDialogFragmentSubcomponentFactoryProvider;

    /**
     * Stores the app graph, the module and the activity before initialize runs, so providers
     * created there can read these fields.
     */
    private ContentActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        ContentParamsModule contentParamsModule,
        ContentActivity instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.contentParamsModule = contentParamsModule;
      this.instance = instanceParam;
      // Must follow the field assignments, because the providers it sets up work from the stored
      // scope references.
      initialize(contentParamsModule, instanceParam);
    }
  }
}
