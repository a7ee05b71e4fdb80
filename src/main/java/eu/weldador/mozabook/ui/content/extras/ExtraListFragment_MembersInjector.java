/*
 * Fills the injectable fields of an ExtraListFragment from fifteen Dagger providers. The providers
 * are stored at construction or through create, and none is asked for a value until injectMembers
 * runs. Each injectMembers call takes one value from every provider and writes it into the
 * fragment. It starts with the fields handled by the DaggerFragment, BaseFragment and
 * UniversalFragment injectors and ends with the five fields of ExtraListFragment itself, set
 * through this class's static setters. The injector keeps no state besides the providers, so one
 * instance can fill any number of fragments.
 */
package eu.weldador.mozabook.ui.content.extras;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.data.ExtrasRepository;
import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.extras.DeleteExtrasUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.ui.content.UniversalFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

public final class ExtraListFragment_MembersInjector
    implements MembersInjector<ExtraListFragment> {
  /**
   * Like every provider field here, it stays unresolved until injectMembers, which calls get() on
   * it again for each fragment it fills.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<LocalBooksRepository> localBooksRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ExtraManager> extraManagerProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<MbSchedulerProvider> schedulersProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<MozaWebApi> apiProvider;

  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  private final Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency; a null provider is accepted here and fails with a NullPointerException only when
   * injectMembers calls get() on it.
   */
  public ExtraListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<LocalBooksRepository> localBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<MbSchedulerProvider> schedulersProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ExtraPlayerFactory> extraPlayerFactoryProvider,
      Provider<MozaWebApi> apiProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.localBooksRepositoryProvider = localBooksRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.extraManagerProvider = extraManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.extraPlayerFactoryProvider = extraPlayerFactoryProvider;
    this.apiProvider = apiProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
    this.deleteExtrasUseCaseProvider = deleteExtrasUseCaseProvider;
  }

  /**
   * Gives the same injector as the constructor, but typed as MembersInjector, so callers depend
   * only on the interface and not on this class.
   */
  public static MembersInjector<ExtraListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<LocalBooksRepository> localBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<MbSchedulerProvider> schedulersProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ExtraPlayerFactory> extraPlayerFactoryProvider,
      Provider<MozaWebApi> apiProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider) {
    return new ExtraListFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, getBookUseCaseProvider, localBooksRepositoryProvider, loginRepositoryProvider, extraManagerProvider, eventBusProvider, schedulersProvider, apiHelperProvider, extraPlayerFactoryProvider, apiProvider, extrasRepositoryProvider, deleteExtrasUseCaseProvider);
  }

  @Override
  public void injectMembers(ExtraListFragment instance) {
    // Fields handled by the parent injectors come first, in the order DaggerFragment,
    // BaseFragment, UniversalFragment; each provider is asked exactly once per call in the order
    // written, and if one get() throws, the fields above it are already assigned while those below
    // stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    UniversalFragment_MembersInjector.injectGetBookUseCase(instance, getBookUseCaseProvider.get());
    UniversalFragment_MembersInjector.injectLocalBooksRepository(instance, localBooksRepositoryProvider.get());
    UniversalFragment_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    UniversalFragment_MembersInjector.injectExtraManager(instance, extraManagerProvider.get());
    UniversalFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    UniversalFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // From here on the fields belong to ExtraListFragment and are set through the setters of this
    // class rather than through a parent injector.
    injectApiHelper(instance, apiHelperProvider.get());
    injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
    injectApi(instance, apiProvider.get());
    injectExtrasRepository(instance, extrasRepositoryProvider.get());
    injectDeleteExtrasUseCase(instance, deleteExtrasUseCaseProvider.get());
  }

  /**
   * Each setter assigns one field directly, so that field must be visible from this package. Being
   * public and static, the setters can be reused by an injector of a subclass, the way this class
   * reuses the parent injectors. A null instance makes the assignment throw a
   * NullPointerException, while a null value is stored as is.
   */
  public static void injectApiHelper(ExtraListFragment instance, eu.weldador.mozabook.net.ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static void injectExtraPlayerFactory(ExtraListFragment instance,
      ExtraPlayerFactory extraPlayerFactory) {
    instance.extraPlayerFactory = extraPlayerFactory;
  }

  public static void injectApi(ExtraListFragment instance, MozaWebApi api) {
    instance.api = api;
  }

  public static void injectExtrasRepository(ExtraListFragment instance,
      ExtrasRepository extrasRepository) {
    instance.extrasRepository = extrasRepository;
  }

  public static void injectDeleteExtrasUseCase(ExtraListFragment instance,
      DeleteExtrasUseCase deleteExtrasUseCase) {
    instance.deleteExtrasUseCase = deleteExtrasUseCase;
  }
}
