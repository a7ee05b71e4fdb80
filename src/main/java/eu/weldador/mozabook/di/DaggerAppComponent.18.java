/*
 * Builds object graphs and injects dependencies into a DeviceLicenceActivity and into
 * UpdateBookDialogFragment instances hosted in several different parent scopes. Each factory
 * checks that the target is non-null and returns a subcomponent bound to the application-level
 * AppComponentImpl and, for fragments, to a parent subcomponent. Calling inject on that
 * subcomponent fills the target's fields: shared objects come from the application component's
 * providers, while use cases, data sources and mappers are built fresh on every call. State is
 * shared only through those parent references, so the parent component must exist before any
 * factory here is created, and a factory's create must run before inject.
 */
package eu.weldador.mozabook.di;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindDeviceLicenceActivity;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.DeviceLicenceActivity;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideUpdateBookDialogFragment;
import eu.weldador.mozabook.ui.fragments.DownloadDialogFragment_MembersInjector;
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

/**
 * Holds the nested subcomponents and factories; every nested type is private and static, so
 * outside code reaches them only through the factory interfaces they implement.
 */
public final class DaggerAppComponent {
  /**
   * Scope for a single DeviceLicenceActivity; it keeps nothing of its own besides the parent
   * reference, so each inject call rebuilds every non-provider dependency from scratch.
   */
  private static final class DeviceLicenceActivitySubcomponentImpl implements ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent {
    private final DeviceLicenceActivitySubcomponentImpl deviceLicenceActivitySubcomponentImpl = this;

    /**
     * Source of all shared providers used below; every get() or lazy lookup in this class goes
     * through it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is accepted to satisfy the factory contract but is not stored.
     */
    private DeviceLicenceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DeviceLicenceActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new AutoLoginUseCase on every call by first constructing it with its constructor
     * arguments and then passing it to injectAutoLoginUseCase to set its api field. The licenses
     * repository is wrapped with DoubleCheck.lazy, so that repository is not resolved until the
     * use case first asks for it, and is then cached for that use case.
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
     * Creates a new GetAllBookUseCase on each call, combining the books and downloaded-books
     * repositories with the license lookup and a fresh mapper instance; nothing here is cached.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built GetAllBookUseCase, so one call here constructs the whole chain beneath
     * it.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Last link of the chain autoLoginUseCase depends on: LogDownloadedBooksUseCase, then
     * GetDownloadedBooksUseCase, then GetAllBookUseCase, plus the shared logger from the
     * application component.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(),
          appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Pairs the shared web API with the shared PHP session data source; the wrapper itself is new
     * per call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(),
          appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Entry point called with the activity; all work is delegated to injectDeviceLicenceActivity.
     */
    @Override
    public void inject(DeviceLicenceActivity activity) {
      injectDeviceLicenceActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      // Runs after construction, so the api field is not available to AutoLoginUseCase's
      // constructor and is set only once this returns.
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills every BaseActivity-level field of the activity in a fixed order and returns the same
     * instance. Fields set with get() receive whatever the application component's provider
     * returns at that moment, while lazy ones defer the lookup.
     */
    private DeviceLicenceActivity injectDeviceLicenceActivity(DeviceLicenceActivity instance) {
      // Lazy wrappers here and below mean the classwork helper, classwork server preferences and
      // licenses repository are resolved only when the activity first calls get on them, then
      // reused for that activity.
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
      // A new scheduler provider is created for each activity rather than taken from the
      // application component.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Triggers a full rebuild of the AutoLoginUseCase chain, so every injected activity receives
      // its own use case objects even though their repositories are shared.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      // Also new per activity; only the API and session data source inside it are shared.
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      return instance;
    }
  }

  /**
   * Factory for the activity subcomponent; it holds only the application component, so one factory
   * instance can create any number of subcomponents.
   */
  private static final class DeviceLicenceActivitySubcomponentFactory implements ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeviceLicenceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent create(
        DeviceLicenceActivity activity) {
      // Dagger's Preconditions.checkNotNull throws a NullPointerException for a null activity, so
      // no subcomponent is ever built without a target.
      Preconditions.checkNotNull(activity);
      return new DeviceLicenceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injection scope for an UpdateBookDialogFragment opened under the content activity; its android
   * injector comes from that activity's subcomponent.
   */
  private static final class DFP_PUBDF_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Parent scope whose dispatching injector is handed to the fragment, which is how children of
     * this fragment are later injected.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private DFP_PUBDF_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      // Delegates to the private injector method; the fragment passed to the constructor is not
      // kept, so the instance passed here is the one filled.
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // The android injector is set first, before the logger, so dispatching for child objects
      // resolves through the parent activity's bindings rather than the application component's.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The logger field is set through DownloadDialogFragment's injector, which only compiles if
      // UpdateBookDialogFragment has that field through DownloadDialogFragment; the value comes
      // from the shared application provider.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Creates content-activity-scoped fragment subcomponents; both parent references are fixed when
   * the factory is built and passed unchanged to every subcomponent it creates.
   */
  private static final class DFP_PUBDF_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private DFP_PUBDF_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(
        UpdateBookDialogFragment fragment) {
      // Same null rule as the activity factory: a null fragment raises NullPointerException before
      // construction.
      Preconditions.checkNotNull(fragment);
      return new DFP_PUBDF_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Same fragment injection as the content-activity variant, except the dispatching injector comes
   * from the media library activity.
   */
  private static final class DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF7_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // Choosing the media library activity's injector here is the only difference from the other
      // variants; changing it would switch which bindings child objects of this fragment can see.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mediaLibraryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Factory tied to one media library activity subcomponent; every fragment subcomponent it
   * creates shares that parent.
   */
  private static final class DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(
        UpdateBookDialogFragment fragment) {
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, mediaLibraryActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for fragments opened under the search activity; the injector for child objects comes
   * from that activity's subcomponent.
   */
  private static final class DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF6_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // Search activity bindings become the dispatching source for this fragment's children; the
      // logger is still the application-wide one.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, searchActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Holds the search activity subcomponent so every created fragment scope reuses the same parent.
   */
  private static final class DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(
        UpdateBookDialogFragment fragment) {
      // Null fragments are rejected before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, searchActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for fragments hosted by the PDF book activity, differing from the others only in the
   * parent whose injector is used.
   */
  private static final class DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF5_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // The PDF book activity's dispatching injector is installed here, so child objects resolve
      // against that activity's bindings.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, pdfBookActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Factory bound to one PDF book activity subcomponent and the application component.
   */
  private static final class DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(
        UpdateBookDialogFragment fragment) {
      // A null fragment causes NullPointerException here.
      Preconditions.checkNotNull(fragment);
      return new DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, pdfBookActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for fragments opened from the document selector activity.
   */
  private static final class DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF4_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // Children of this fragment are dispatched through the document selector activity's
      // bindings.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, documentSelectorActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Keeps the document selector subcomponent so created fragment scopes share its bindings.
   */
  private static final class DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(
        UpdateBookDialogFragment fragment) {
      // Same non-null requirement as the other factories.
      Preconditions.checkNotNull(fragment);
      return new DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, documentSelectorActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Nested one level deeper than the other variants: the fragment sits under a BookInfoFragment
   * subcomponent, which itself sits under the content activity.
   */
  private static final class DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF3_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Stored but not read by the shown injection method; the dispatching injector is taken from
     * the book info fragment instead.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Closest parent scope; its dispatching injector is the one given to the dialog fragment.
     */
    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    private DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // Uses the book info fragment's injector, not the content activity's, so children of this
      // dialog see the innermost scope's bindings, which include whatever that fragment scope adds
      // on top of the activity.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, bookInfoFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Logger comes from the application component as in every other variant, so all dialog
      // fragments share the same provider for it regardless of host.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

}
