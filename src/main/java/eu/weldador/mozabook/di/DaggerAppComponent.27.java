/*
 * Wires the app's dependencies into its activities, services and fragments through Dagger's
 * Android injection. A factory receives the Android object being created and returns a
 * subcomponent bound to it. The subcomponent's inject method then fills that object's fields from
 * providers held by the shared AppComponentImpl and, for fragments, by the enclosing
 * ContentActivitySubcomponentImpl. Each nested subcomponent keeps references to its parents so it
 * can reach both app-wide and per-activity bindings. It also builds its own class-keyed table of
 * injector factories, so that dialog fragments opened inside it can be injected in turn. That
 * table reads provider fields set in initialize, so the constructor must finish before the table
 * is built.
 */
package eu.weldador.mozabook.di;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindBookletActivity;
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase;
import eu.weldador.mozabook.services.DownloadService;
import eu.weldador.mozabook.services.ToolsService;
import eu.weldador.mozabook.services.ToolsUpdateService;
import eu.weldador.mozabook.services.classwork.ClassworkService;
import eu.weldador.mozabook.tools.ToolsListActivity;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.ChangePasswordActivity;
import eu.weldador.mozabook.ui.ContentViewerActivity;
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
import eu.weldador.mozabook.ui.booklet.BookletActivity_MembersInjector;
import eu.weldador.mozabook.ui.booklet.BookletInfoActivity;
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity;
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity;
import eu.weldador.mozabook.ui.content.ContentActivity;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideBookInfoFragment;
import eu.weldador.mozabook.ui.content.TocModule;
import eu.weldador.mozabook.ui.content.TocModule_ProvidesDownloadedDocumentRepositoryFactory;
import eu.weldador.mozabook.ui.content.extras.ExtraListFragment;
import eu.weldador.mozabook.ui.content.info.BookInfoFragment;
import eu.weldador.mozabook.ui.content.layers.LayersFragment;
import eu.weldador.mozabook.ui.content.toc.TableOfContentsFragment;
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
import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.ToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment;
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
 * Top-level holder for the component implementation; the nested classes shown here are static, so
 * each gets its parent components passed in explicitly instead of capturing an outer instance.
 */
public final class DaggerAppComponent {
  /**
   * Per-BookletActivity injection scope; it holds no providers of its own and reads every shared
   * binding from appComponentImpl.
   */
  private static final class BookletActivitySubcomponentImpl implements ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent {
    /**
     * Source of every application-wide provider used below; one AppComponentImpl is shared by all
     * subcomponents created from it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Fills the BaseActivity fields first and the BookletActivity-specific fields last, then
     * returns the same instance it was given so callers can chain.
     */
    private BookletActivity injectBookletActivity(BookletActivity instance) {
      // DoubleCheck.lazy wraps the provider in a Lazy that calls get() only on first use and then
      // caches the result, so the classwork helper is not built unless the activity asks for it.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      // Unlike the lazy fields above, these call get() right away, so each dependency is resolved,
      // or created if unscoped, during injection.
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A fresh MbSchedulerProvider is constructed on every injection rather than taken from a
      // shared provider, so two activities never receive the same scheduler-provider instance.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // These two helpers are methods of this subcomponent rather than app-level providers, so
      // their results are obtained anew each time an activity is injected.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Subclass members are injected after all base-class members, matching Java's field order
      // from superclass to subclass.
      BookletActivity_MembersInjector.injectBookletPresenter(instance, bookletPresenter());
      // The user agent comes from appComponentImpl.namedString(); it is a plain String resolved
      // once at injection time.
      BookletActivity_MembersInjector.injectUserAgent(instance, appComponentImpl.namedString());
      return instance;
    }
  }

  /**
   * Builds one BookletActivitySubcomponentImpl for each BookletActivity handed to it; the factory
   * itself is stateless apart from the shared appComponentImpl.
   */
  private static final class BookletActivitySubcomponentFactory implements ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BookletActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Called by the dispatching injector when a BookletActivity asks to be injected.
     */
    @Override
    public ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent create(
        BookletActivity activity) {
      // Rejects a null activity with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      // A new subcomponent is returned on every call, so two BookletActivity instances never share
      // a subcomponent.
      return new BookletActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injection scope for a single BookInfoFragment living inside a ContentActivity; it can resolve
   * app-wide bindings, bindings of its parent activity scope, and its own TocModule bindings.
   */
  private static final class BookInfoFragmentSubcomponentImpl implements ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Parent activity scope, needed for the fragment-level factory providers and the msCode
     * provider used in initialize.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Self-reference assigned by the field initializer, which runs before the constructor body;
     * the anonymous providers in initialize use it to pass this subcomponent to the
     * dialog-fragment factories they create.
     */
    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl = this;

    /**
     * The four dialog-fragment factory providers are assigned only in initialize; until then they
     * are null.
     */
    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

    /**
     * Repository provider built from TocModule; it is also assigned only in initialize.
     */
    private Provider<LocalBooksRepository> providesDownloadedDocumentRepositoryProvider;

    /**
     * The caller supplies both parent scopes plus the module instance and the fragment being
     * injected.
     */
    private BookInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        TocModule tocModuleParam, BookInfoFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;

      // initialize must run here, before any map or injector method, because
      // mapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads the fields it sets, and Guava's
      // ImmutableMap rejects null values with a NullPointerException.
      initialize(tocModuleParam, fragmentParam);

    }

    /**
     * Builds a new immutable table on every call, mapping each injectable class to the provider of
     * its injector factory, so a lookup by an object's class finds how to build its subcomponent.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 52 matches the entries exactly: 40 activities and 4 services from
      // appComponentImpl, 4 content fragments from the activity scope, and 4 dialog fragments from
      // this scope. Repeating a class key would make build() throw IllegalArgumentException, so a
      // new entry needs a class not already listed.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(52).put(ContentActivity.class, appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(ExtraListFragment.class, contentActivitySubcomponentImpl.extraListFragmentSubcomponentFactoryProvider).put(TableOfContentsFragment.class, contentActivitySubcomponentImpl.tableOfContentsFragmentSubcomponentFactoryProvider).put(LayersFragment.class, contentActivitySubcomponentImpl.layersFragmentSubcomponentFactoryProvider).put(BookInfoFragment.class, contentActivitySubcomponentImpl.bookInfoFragmentSubcomponentFactoryProvider).put(BookDownloadDialogFragment.class, bookDownloadDialogFragmentSubcomponentFactoryProvider).put(LayerDownloadDialogFragment.class, layerDownloadDialogFragmentSubcomponentFactoryProvider).put(ToolDownloadDialogFragment.class, toolDownloadDialogFragmentSubcomponentFactoryProvider).put(UpdateBookDialogFragment.class, updateBookDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Produces a new DispatchingAndroidInjector over the table above; an object whose class has no
     * entry there cannot be injected through it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map passed is empty, so every lookup depends only on the class-keyed entries
      // from the first map.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Builds a new OpenPublicationUseCase on each call, from the logger, analytics and
     * event-logger bindings of the app scope.
     */
    private OpenPublicationUseCase openPublicationUseCase() {
      return new OpenPublicationUseCase(appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), appComponentImpl.eventLoggerProvider.get());
    }

    /**
     * Assigns all provider fields; the unchecked suppression covers the generic provider
     * assignments.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TocModule tocModuleParam,
        final BookInfoFragment fragmentParam) {
      // Each anonymous provider returns a new factory on every get() call instead of caching one.
      // Each factory carries the app scope, the activity scope and this scope, so dialog
      // subcomponents can reach all three.
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory get() {
          // DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentFactory is used under its own name;
          // its code does not appear here.
          return new DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl);
        }
      };
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl);
        }
      };
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl);
        }
      };
      this.updateBookDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory get() {
          return new DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl);
        }
      };
      // Combines the TocModule instance with the app context, the activity-scoped msCode provider,
      // the extras DAO, the file manager and the tools repository. The result is not wrapped in
      // DoubleCheck here, so this subcomponent does not cache the repository between get() calls.
      this.providesDownloadedDocumentRepositoryProvider = TocModule_ProvidesDownloadedDocumentRepositoryFactory.create(tocModuleParam, appComponentImpl.provideContextProvider, contentActivitySubcomponentImpl.provideMsCodeProvider, appComponentImpl.provideExtrasDaoProvider, appComponentImpl.fileManagerProvider, appComponentImpl.toolsRepositoryProvider);
    }

    /**
     * Entry point used by the fragment's AndroidInjector; it delegates to injectBookInfoFragment
     * and returns nothing, since the fragment is filled in place.
     */
    @Override
    public void inject(BookInfoFragment fragment) {
      injectBookInfoFragment(fragment);
    }
  }
}
