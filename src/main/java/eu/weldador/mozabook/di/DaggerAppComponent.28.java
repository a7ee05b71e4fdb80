/*
 * Wires dependencies into Android fragments through a tree of nested components: one
 * application-wide component holds shared providers, activity-level components sit below it, and
 * fragment-level components sit below those. Each fragment component is built by a small factory
 * that keeps references to the application component and to its parent activity component, then
 * builds the component for one fragment. When a fragment asks to be injected, the component pulls
 * each dependency from the parent that owns it and writes it into the fragment's fields. The
 * fields are filled in class-hierarchy order: the base Android fragment fields first, then the
 * shared base-fragment fields, then the fields of the concrete fragment.
 */
package eu.weldador.mozabook.di;

import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.ExtrasRepository;
import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.booklets.BookletsRepository;
import eu.weldador.mozabook.data.books.BidGroupsProvider;
import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.demoqrpages.DemoQrCodesRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.homework.HomeworkRepository;
import eu.weldador.mozabook.data.layers.ActiveLayersDataSource;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.database.ActiveLayersDao;
import eu.weldador.mozabook.database.DownloadedBooksDao;
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindActivateActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindAddInstituteActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindAlertDialogActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindBookletActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindBookletInfoActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindChangePasswordActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindClassworkJoinActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindContentActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindContentViewerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindDeviceLicenceActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindDocumentSelectorActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindDownloadedExtrasActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindFeedbackActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindGalleryPagerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHomeworkActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHomeworkExerciseActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHomeworkNotificationsActivity;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindClassworkService;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindDownloadService;
import eu.weldador.mozabook.domain.extras.DeleteExpiredExtrasUseCase;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.download.ExtraFileDownloader;
import eu.weldador.mozabook.download.FileDownloader;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.BookService;
import eu.weldador.mozabook.net.BookletsService;
import eu.weldador.mozabook.net.HomeworkService;
import eu.weldador.mozabook.services.classwork.ClassworkHelper;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.ui.DocumentFragmentProvider_ProvideDocumentDetailFragment;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragment;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragmentProvider_ProvideBookPartFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideBookInfoFragment;
import eu.weldador.mozabook.ui.content.TocModule;
import eu.weldador.mozabook.ui.content.info.BookInfoFragment;
import eu.weldador.mozabook.ui.content.info.BookInfoFragment_MembersInjector;
import eu.weldador.mozabook.ui.publications.book.BookDetailFragment;
import eu.weldador.mozabook.ui.publications.book.BookDetailFragment_MembersInjector;
import eu.weldador.mozabook.ui.publications.book.BookDetailPresenter;
import eu.weldador.mozabook.utils.ContextProvider;
import eu.weldador.mozabook.utils.DeviceHelper;
import eu.weldador.mozabook.utils.EventLogParser;
import eu.weldador.mozabook.utils.FileZipper;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.log.EventLogWriter;
import eu.weldador.mozabook.utils.log.EventLogger;

/**
 * Never instantiated itself; it only holds the private component and factory classes that make up
 * the injection graph, so every child keeps a reference back to the application-level instance
 * instead of reaching it statically.
 */
public final class DaggerAppComponent {

  /**
   * Root of the graph, holding one provider per application-wide dependency. Fragment components
   * never copy these providers; they keep a reference to this object and call get() on its fields
   * at injection time, so whatever instance a provider hands out is the one the fragment receives.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<ContextProvider> applicationProvider;

    private Provider<BooksRepository> booksRepositoryProvider;

    private Provider<DownloadManager> downloadManagerProvider;

    /**
     * Exposed as a plain StringPreferenceType, so any code that needs this particular preference
     * depends on this provider rather than building the preference itself.
     */
    private Provider<StringPreferenceType> emailActivationCheckTimePreferenceProvider;

    private Provider<GetBookUseCase> getBookUseCaseProvider;

    private Provider<BookletsService> bookletsServiceProvider;

    private Provider<BookService> bookServiceProvider;

    /**
     * This and the other subcomponent-factory providers have one entry per activity or service
     * type. They hand out factories rather than components, so a new component is only built when
     * one of those Android objects actually needs injecting.
     */
    private Provider<ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent.Factory> addInstitutionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent.Factory> feedbackActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent.Factory> homeworkExerciseActivitySubcomponentFactoryProvider;

    private Provider<ServiceBuilder_BindDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent.Factory> alertDialogActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent.Factory> activateActivitySubcomponentFactoryProvider;

    private Provider<ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent.Factory> classworkServiceSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent.Factory> classworkJoinActivitySubcomponentFactoryProvider;

    private Provider<FileManager> fileManagerProvider;

    private Provider<ExtrasRepository> extrasRepositoryProvider;

    private Provider<ExtraManager> extraManagerProvider;

    private Provider<DownloadedBooksDao> downloadedBooksDaoProvider;

    private Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

    private Provider<ApiHelper> apiHelperProvider;

    private Provider<ApiConfig> apiConfigProvider;

    private Provider<ActiveLayersDataSource> activeLayersDataSourceProvider;

    private Provider<ActiveLayersDao> activeLayersDaoProvider;

    private Provider<ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

    private Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;

    private Provider<ExtraFileDownloader> extraFileDownloaderProvider;

    /**
     * Unlike the neighbouring fields, named after the type without a "Provider" suffix added,
     * because the type name already ends in "Provider".
     */
    private Provider<BidGroupsProvider> bidGroupsProvider;

    private Provider<ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent.Factory> deviceLicenceActivitySubcomponentFactoryProvider;

    private Provider<DeviceHelper> deviceHelperProvider;

    private Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

    private Provider<BookletsRepository> bookletsRepositoryProvider;

    private Provider<DemoQrCodesRepository> demoQrCodesRepositoryProvider;

    private Provider<EventLogWriter> eventLogWriterProvider;

    private Provider<FileZipper> fileZipperProvider;

    private Provider<EventLogger> eventLoggerProvider;

    private Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider;

    private Provider<EventLogParser> eventLogParserProvider;

    private Provider<HomeworkService> homeworkServiceProvider;

    private Provider<FileDownloader> fileDownloaderProvider;

    private Provider<ClassworkHelper> classworkHelperProvider;

    private Provider<DeleteExpiredExtrasUseCase> deleteExpiredExtrasUseCaseProvider;

    private Provider<HomeworkRepository> homeworkRepositoryProvider;

    private Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider;

    private Provider<ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent.Factory> homeworkNotificationsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent.Factory> downloadedExtrasActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent.Factory> bookletActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindBookletInfoActivity.BookletInfoActivitySubcomponent.Factory> bookletInfoActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent.Factory> documentSelectorActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent.Factory> contentViewerActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindContentActivity.ContentActivitySubcomponent.Factory> contentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent.Factory> homeworkActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Factory> galleryPagerActivitySubcomponentFactoryProvider;
  }

  /**
   * Builds the book-info fragment component. It captures the content activity's component so that
   * the child can reach dependencies scoped to that activity, not just application-wide ones.
   */
  private static final class BookInfoFragmentSubcomponentFactory implements ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private BookInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent create(BookInfoFragment fragment) {
      // Fails with a NullPointerException before any component exists, so a null fragment can
      // never end up inside a half-built graph.
      Preconditions.checkNotNull(fragment);
      // A new TocModule is created for each fragment, so module state is never shared between two
      // book-info fragments, even within the same activity.
      return new BookInfoFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, new TocModule(), fragment);
    }
  }

  /**
   * Component for one BookInfoFragment. It combines application-wide dependencies, activity-scoped
   * ones taken from the content activity component, and objects it builds itself.
   */
  private static final class BookInfoFragmentSubcomponentImpl implements ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private Provider<LocalBooksRepository> providesDownloadedDocumentRepositoryProvider;

    private BookInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl, TocModule tocModuleParam,
        BookInfoFragment bookInfoFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;

    }

    /**
     * Entry point called by the Android injection machinery; it delegates to the private helper,
     * which returns the fragment so it can be chained, but that return value is dropped here.
     */
    @Override
    public void inject(BookInfoFragment fragment) {
      injectBookInfoFragment(fragment);
    }

    /**
     * The injector calls run in superclass-to-subclass order. Reordering them does not change
     * which values are assigned, but keeping the order makes it clear that each group matches one
     * level of the fragment's class hierarchy.
     */
    private BookInfoFragment injectBookInfoFragment(BookInfoFragment instance) {
      // The child injector comes from this fragment component itself, whereas the book-detail and
      // book-part components below borrow their parent activity's child injector.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // These three base-fragment fields are set the same way in every fragment component in this
      // graph, always from the application component, so every fragment shares the same analytics,
      // file manager and logger sources.
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      // The book use case is requested from the content activity component, not the application
      // component; BookDetailPresenter below takes its copy from the application component
      // instead.
      BookInfoFragment_MembersInjector.injectGetBookUseCase(instance, contentActivitySubcomponentImpl.getBookUseCase());
      // Built by a local method on this component, so each injection may receive a freshly
      // assembled use case rather than a shared one.
      BookInfoFragment_MembersInjector.injectOpenPublicationUseCase(instance, openPublicationUseCase());
      BookInfoFragment_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BookInfoFragment_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BookInfoFragment_MembersInjector.injectSchedulerProvider(instance, appComponentImpl.providesMbSchedulerProvider.get());
      BookInfoFragment_MembersInjector.injectLazyDownloadedBooksRepository(instance, DoubleCheck.lazy(providesDownloadedDocumentRepositoryProvider));
      // Event bus, schedulers, download manager and update-warning helper all come from the
      // application component, so this fragment shares them with every other screen.
      BookInfoFragment_MembersInjector.injectDownloadManager(instance, appComponentImpl.downloadManagerProvider.get());
      BookInfoFragment_MembersInjector.injectUpdateWarningHelper(instance, appComponentImpl.updateWarningHelperProvider.get());
      // Returning the instance only serves the call chain; the fragment passed in is changed in
      // place.
      return instance;
    }
  }

  /**
   * Factory for the book-detail fragment component. It binds that component to the
   * document-selector activity component, which supplies the child injector.
   */
  private static final class BookDetailFragmentSubcomponentFactory implements DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private BookDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent create(BookDetailFragment fragment) {
      // Same fail-fast null check as the other factories: a null fragment throws here instead of
      // producing a component that holds null.
      Preconditions.checkNotNull(fragment);
      // No module instance is passed, unlike the book-info factory; this component needs nothing
      // beyond its two parents and the fragment.
      return new BookDetailFragmentSubcomponentImpl(appComponentImpl, documentSelectorActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Component for one BookDetailFragment. Besides the shared base-fragment fields, its only
   * fragment-specific field is a presenter that it builds on demand.
   */
  private static final class BookDetailFragmentSubcomponentImpl implements DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private final BookDetailFragmentSubcomponentImpl bookDetailFragmentSubcomponentImpl = this;

    private BookDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl,
        BookDetailFragment bookDetailFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;

    }

    @Override
    public void inject(BookDetailFragment fragment) {
      injectBookDetailFragment(fragment);
    }

    /**
     * Only one field belongs to the concrete fragment; everything else is inherited base-fragment
     * wiring shared with the other components here.
     */
    private BookDetailFragment injectBookDetailFragment(BookDetailFragment instance) {
      // The child injector is borrowed from the document-selector activity component, so any
      // fragments nested inside this one resolve against that activity's graph.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, documentSelectorActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      // A new presenter is built each time the fragment is injected, so a recreated fragment never
      // keeps presenter state from an earlier instance.
      BookDetailFragment_MembersInjector.injectPresenter(instance, bookDetailPresenter());
      return instance;
    }

    /**
     * Builds the presenter from five application-level dependencies. The argument order must match
     * the presenter's constructor, since swapping two arguments of the same type would compile but
     * misroute them.
     */
    private BookDetailPresenter bookDetailPresenter() {
      // getBookUseCase() is called as a method on the application component rather than through a
      // provider field, and the remaining four values are pulled from providers at the moment the
      // presenter is built.
      return new BookDetailPresenter(appComponentImpl.getBookUseCase(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }
  }

  /**
   * Factory for BookPartFragment when it is hosted by the PDF book activity. The same fragment
   * type also has a second factory below for a different host, and which one runs decides which
   * parent graph the fragment sees.
   */
  private static final class BPFP_PBPF_BookPartFragmentSubcomponentFactory implements BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * The parent activity component that supplies this fragment's child injector.
     */
    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private BPFP_PBPF_BookPartFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent create(BookPartFragment fragment) {
      // Rejects a null fragment with a NullPointerException before the component is built.
      Preconditions.checkNotNull(fragment);
      // The fragment is passed on but never stored, since the component only needs it as the
      // target of inject().
      return new BPFP_PBPF_BookPartFragmentSubcomponentImpl(appComponentImpl, pdfBookActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Component for BookPartFragment under the PDF book activity. It fills only the inherited
   * fields, so this fragment declares no injected fields of its own.
   */
  private static final class BPFP_PBPF_BookPartFragmentSubcomponentImpl implements BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private final BPFP_PBPF_BookPartFragmentSubcomponentImpl bPFP_PBPF_BookPartFragmentSubcomponentImpl = this;

    private BPFP_PBPF_BookPartFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl,
        BookPartFragment bookPartFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;

    }

    @Override
    public void inject(BookPartFragment fragment) {
      injectBookPartFragment(fragment);
    }

    /**
     * Apart from the source of the child injector, this body is the same as the content-viewer
     * variant, so a field added to BookPartFragment has to be injected in both places.
     */
    private BookPartFragment injectBookPartFragment(BookPartFragment instance) {
      // The child injector comes from the PDF book activity component, which keeps fragments
      // nested inside this one in that activity's graph.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, pdfBookActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Second factory for BookPartFragment, used when the fragment lives inside the content-viewer
   * activity. It has the same contract as the PDF variant but a different parent component.
   */
  private static final class BPFP_PBPF2_BookPartFragmentSubcomponentFactory implements BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * This parent is the only difference from the PDF variant; it decides which activity graph the
     * fragment's child injector resolves against.
     */
    private final ContentViewerActivitySubcomponentImpl contentViewerActivitySubcomponentImpl;

    private BPFP_PBPF2_BookPartFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentViewerActivitySubcomponentImpl contentViewerActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentViewerActivitySubcomponentImpl = contentViewerActivitySubcomponentImpl;
    }

    @Override
    public BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent create(BookPartFragment fragment) {
      // Same null check as the other factories: a missing fragment throws before a component is
      // created.
      Preconditions.checkNotNull(fragment);
      return new BPFP_PBPF2_BookPartFragmentSubcomponentImpl(appComponentImpl, contentViewerActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Component for BookPartFragment under the content-viewer activity. It fills the same inherited
   * fields as the PDF variant.
   */
  private static final class BPFP_PBPF2_BookPartFragmentSubcomponentImpl implements BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContentViewerActivitySubcomponentImpl contentViewerActivitySubcomponentImpl;

    private final BPFP_PBPF2_BookPartFragmentSubcomponentImpl bPFP_PBPF2_BookPartFragmentSubcomponentImpl = this;

    private BPFP_PBPF2_BookPartFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentViewerActivitySubcomponentImpl contentViewerActivitySubcomponentImpl,
        BookPartFragment bookPartFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.contentViewerActivitySubcomponentImpl = contentViewerActivitySubcomponentImpl;

    }

    @Override
    public void inject(BookPartFragment fragment) {
      injectBookPartFragment(fragment);
    }

    /**
     * Sets the same four inherited fields as the PDF variant, with no fields specific to
     * BookPartFragment.
     */
    private BookPartFragment injectBookPartFragment(BookPartFragment instance) {
      // The child injector is taken from the content-viewer activity component, so the same
      // fragment class ends up in a different graph depending on the activity that hosts it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, contentViewerActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      // Returned only for chaining; inject() ignores it, because the fragment has already been
      // changed in place.
      return instance;
    }
  }

}
