/*
 * Builds LogoutUseCase objects for the dependency-injection graph. It keeps one Provider per
 * constructor dependency, and each get() call asks those providers for values and hands them to
 * newInstance, which calls the LogoutUseCase constructor. LicensesRepository and ClassworkHelper
 * are not resolved at that point: they are wrapped in DoubleCheck lazies, so the use case first
 * obtains them when it calls get() on the wrapper. The constructor and create only store
 * providers, so nothing is resolved before get().
 */
package eu.weldador.mozabook.domain.logout;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.booklets.BookletsRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.homeworknotifications.DeleteHomeworkNotificationsUseCase;
import eu.weldador.mozabook.domain.search.SearchManager;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.services.classwork.ClassworkHelper;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BookletsRepository> bookletsRepositoryProvider;

  /**
   * Read only through DoubleCheck.lazy in get(). Building a LogoutUseCase therefore does not call
   * this provider; it is called at most once per built use case, on the first Lazy.get().
   */
  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<SearchManager> searchManagerProvider;

  private final Provider<DeleteHomeworkNotificationsUseCase> deleteHomeworkNotificationsUseCaseProvider;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  /**
   * Deferred in the same way as the licenses repository, through a DoubleCheck lazy created fresh
   * on each get().
   */
  private final Provider<ClassworkHelper> classworkHelperProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  /**
   * Stores the twelve providers with no null check and no resolution. A null or failing provider
   * only shows up later, when get() dereferences it.
   */
  public LogoutUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BookletsRepository> bookletsRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<SearchManager> searchManagerProvider,
      Provider<DeleteHomeworkNotificationsUseCase> deleteHomeworkNotificationsUseCaseProvider,
      Provider<MozaWebApi> mozaWebApiProvider, Provider<ClassworkHelper> classworkHelperProvider,
      Provider<RxEventBus> eventBusProvider, Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.bookletsRepositoryProvider = bookletsRepositoryProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.deleteHomeworkNotificationsUseCaseProvider = deleteHomeworkNotificationsUseCaseProvider;
    this.mozaWebApiProvider = mozaWebApiProvider;
    this.classworkHelperProvider = classworkHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Java evaluates the arguments left to right, so the ten eager providers are asked in the
    // written order. If one throws, the later ones are never asked and no use case is built. Each
    // call builds a new LogoutUseCase with new Lazy wrappers, so a lazily resolved
    // LicensesRepository or ClassworkHelper is cached per use case object, not across calls.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get(), bookletsRepositoryProvider.get(), DoubleCheck.lazy(licensesRepositoryProvider), searchManagerProvider.get(), deleteHomeworkNotificationsUseCaseProvider.get(), mozaWebApiProvider.get(), DoubleCheck.lazy(classworkHelperProvider), eventBusProvider.get(), mozaBookLoggerProvider.get(), eventLoggerProvider.get(), schedulersProvider.get());
  }

  /**
   * Static way to obtain the factory; it behaves exactly like the constructor and resolves
   * nothing.
   */
  public static LogoutUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BookletsRepository> bookletsRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<SearchManager> searchManagerProvider,
      Provider<DeleteHomeworkNotificationsUseCase> deleteHomeworkNotificationsUseCaseProvider,
      Provider<MozaWebApi> mozaWebApiProvider, Provider<ClassworkHelper> classworkHelperProvider,
      Provider<RxEventBus> eventBusProvider, Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LogoutUseCase_Factory(loginRepositoryProvider, userRepositoryProvider, bookletsRepositoryProvider, licensesRepositoryProvider, searchManagerProvider, deleteHomeworkNotificationsUseCaseProvider, mozaWebApiProvider, classworkHelperProvider, eventBusProvider, mozaBookLoggerProvider, eventLoggerProvider, schedulersProvider);
  }

  /**
   * Builds a LogoutUseCase from values already in hand, without any providers. Callers must supply
   * their own Lazy wrappers for the licenses repository and the classwork helper. The parameter
   * order mirrors the LogoutUseCase constructor, which get() depends on.
   */
  public static LogoutUseCase newInstance(LoginRepository loginRepository,
      UserRepository userRepository, BookletsRepository bookletsRepository,
      Lazy<LicensesRepository> licensesRepository, SearchManager searchManager,
      DeleteHomeworkNotificationsUseCase deleteHomeworkNotificationsUseCase,
      MozaWebApi mozaWebApi, Lazy<ClassworkHelper> classworkHelper, RxEventBus eventBus,
      MozaBookLogger mozaBookLogger, EventLogger eventLogger, BaseSchedulerProvider schedulers) {
    return new LogoutUseCase(loginRepository, userRepository, bookletsRepository, licensesRepository, searchManager, deleteHomeworkNotificationsUseCase, mozaWebApi, classworkHelper, eventBus, mozaBookLogger, eventLogger, schedulers);
  }
}
