/*
 * Fills the injected fields of a UniversalFragment with values from ten providers. injectMembers
 * asks each provider once per call and assigns the values in a fixed order. The Android injector
 * declared for DaggerFragment comes first, then the analytics, file manager and logger fields
 * through BaseFragment's injector, and last the six fields of UniversalFragment itself. The static
 * inject methods write straight to those fields, so the fields must stay visible to this package,
 * and each call replaces whatever value a field already held. The type parameter T is only passed
 * through, and nothing here depends on it.
 */
package eu.weldador.mozabook.ui.content;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

public final class UniversalFragment_MembersInjector<T> implements MembersInjector<UniversalFragment<T>> {
  /**
   * Provides the dispatching injector that DaggerFragment's own member injector stores; it is the
   * first value set on the fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Provides the value stored through BaseFragment's injector as analyticsUtil.
   */
  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<LocalBooksRepository> localBooksRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ExtraManager> extraManagerProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<MbSchedulerProvider> schedulersProvider;

  /**
   * The ten providers are kept, not their values, so each injectMembers call fetches fresh
   * instances unless a provider itself returns a shared one.
   */
  public UniversalFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<LocalBooksRepository> localBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<MbSchedulerProvider> schedulersProvider) {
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
  }

  /**
   * Generic per call, so one static method serves every T. It builds the same injector the
   * constructor would, with the providers in the same order.
   */
  public static <T> MembersInjector<UniversalFragment<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<LocalBooksRepository> localBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<MbSchedulerProvider> schedulersProvider) {
    return new UniversalFragment_MembersInjector<T>(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, getBookUseCaseProvider, localBooksRepositoryProvider, loginRepositoryProvider, extraManagerProvider, eventBusProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(UniversalFragment<T> instance) {
    // Superclass fields are set before this class's own, so by the time the UniversalFragment
    // fields are written, the DaggerFragment and BaseFragment ones already hold values.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    // From here on, each value goes through this class's static setters rather than another
    // class's injector.
    injectGetBookUseCase(instance, getBookUseCaseProvider.get());
    injectLocalBooksRepository(instance, localBooksRepositoryProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectExtraManager(instance, extraManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * Each static setter assigns without a null check, so a null passed in is stored as it is. The
   * setters can also be called on their own to set a single field without running injectMembers.
   */
  public static <T> void injectGetBookUseCase(UniversalFragment<T> instance,
      GetBookUseCase getBookUseCase) {
    instance.getBookUseCase = getBookUseCase;
  }

  public static <T> void injectLocalBooksRepository(UniversalFragment<T> instance,
      LocalBooksRepository localBooksRepository) {
    instance.localBooksRepository = localBooksRepository;
  }

  public static <T> void injectLoginRepository(UniversalFragment<T> instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static <T> void injectExtraManager(UniversalFragment<T> instance,
      ExtraManager extraManager) {
    instance.extraManager = extraManager;
  }

  /**
   * Assigns the event bus field directly, replacing any bus the fragment already held.
   */
  public static <T> void injectEventBus(UniversalFragment<T> instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Called last in injectMembers, so schedulers is the final of the ten fields to receive a value.
   */
  public static <T> void injectSchedulers(UniversalFragment<T> instance,
      MbSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
