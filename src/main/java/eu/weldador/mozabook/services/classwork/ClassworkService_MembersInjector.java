/*
 * Sets the collaborators of a ClassworkService after the service object exists, apart from its
 * construction. The constructor and create store one Provider per field without calling any of
 * them. injectMembers later calls every provider and hands each value to a public static setter
 * that makes a single field write. Five collaborator types come from this package and have their
 * own factory classes: ClassworkHelper, ClassworkCommandParser, ClassworkCommandExecutor,
 * CommandReader and ExtraDownloader. Because a Factory is a Provider, those factories fit the
 * matching constructor parameters.
 */
package eu.weldador.mozabook.services.classwork;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.domain.publications.GetPublicationUseCase;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.managers.ToolManager;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.FileZipper;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Injects 24 fields into an already created ClassworkService. Every field is written directly, so
 * all of them must be non-private and in this package. Renaming a field in the service means
 * renaming it here too.
 */
public final class ClassworkService_MembersInjector implements MembersInjector<ClassworkService> {
  /**
   * Every provider field is final and set only by the constructor, and the injector keeps no other
   * state, so one injector can fill any number of ClassworkService objects.
   */
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ToolManager> toolManagerProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<ClassworkHelper> classworkHelperProvider;

  private final Provider<GetPublicationUseCase> getPublicationUseCaseProvider;

  private final Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<ClassworkCommandParser> classworkCommandParserProvider;

  /**
   * ClassworkCommandExecutor is built from a vote starter and an RxEventBus. The service's
   * eventBus and the executor's bus are therefore one object only when the RxEventBus binding
   * returns the same instance each time.
   */
  private final Provider<ClassworkCommandExecutor> classworkCommandExecutorProvider;

  private final Provider<NetworkConnectivityPublisher> networkConnectivityPublisherProvider;

  /**
   * CommandReader_Factory builds a new CommandReader on each get(). If that factory is passed
   * here, every injectMembers call gives the service a fresh reader.
   */
  private final Provider<CommandReader> bufferCommandReaderProvider;

  private final Provider<ExtraDownloader> extraDownloaderProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  /**
   * Provider<String> is a broad type. The only marker of which String is meant is the
   * mb_session_id qualifier on injectMbSessionId, and nothing in this class checks which provider
   * it was given.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<FileZipper> fileZipperProvider;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Each of the 24 parameters has a different Provider type, so two arguments in swapped positions
   * fail to compile. The order must still match create, which forwards its arguments by position.
   */
  public ClassworkService_MembersInjector(Provider<RxEventBus> eventBusProvider,
      Provider<FileManager> fileManagerProvider, Provider<ToolManager> toolManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<ClassworkHelper> classworkHelperProvider,
      Provider<GetPublicationUseCase> getPublicationUseCaseProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<ClassworkCommandParser> classworkCommandParserProvider,
      Provider<ClassworkCommandExecutor> classworkCommandExecutorProvider,
      Provider<NetworkConnectivityPublisher> networkConnectivityPublisherProvider,
      Provider<CommandReader> bufferCommandReaderProvider,
      Provider<ExtraDownloader> extraDownloaderProvider, Provider<ExtrasDao> extrasDaoProvider,
      Provider<String> mbSessionIdProvider,
      Provider<ExtraPlayerFactory> extraPlayerFactoryProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<FileZipper> fileZipperProvider, Provider<MozaWebApi> mozaWebApiProvider,
      Provider<Moshi> moshiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.toolManagerProvider = toolManagerProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.classworkHelperProvider = classworkHelperProvider;
    this.getPublicationUseCaseProvider = getPublicationUseCaseProvider;
    this.classworkServerPreferencesProvider = classworkServerPreferencesProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.classworkCommandParserProvider = classworkCommandParserProvider;
    this.classworkCommandExecutorProvider = classworkCommandExecutorProvider;
    this.networkConnectivityPublisherProvider = networkConnectivityPublisherProvider;
    this.bufferCommandReaderProvider = bufferCommandReaderProvider;
    this.extraDownloaderProvider = extraDownloaderProvider;
    this.extrasDaoProvider = extrasDaoProvider;
    this.mbSessionIdProvider = mbSessionIdProvider;
    this.extraPlayerFactoryProvider = extraPlayerFactoryProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.fileZipperProvider = fileZipperProvider;
    this.mozaWebApiProvider = mozaWebApiProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Returns a new injector on each call, which the caller sees only through the MembersInjector
   * interface; the static setters stay reachable through the class name.
   */
  public static MembersInjector<ClassworkService> create(Provider<RxEventBus> eventBusProvider,
      Provider<FileManager> fileManagerProvider, Provider<ToolManager> toolManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<ClassworkHelper> classworkHelperProvider,
      Provider<GetPublicationUseCase> getPublicationUseCaseProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<ClassworkCommandParser> classworkCommandParserProvider,
      Provider<ClassworkCommandExecutor> classworkCommandExecutorProvider,
      Provider<NetworkConnectivityPublisher> networkConnectivityPublisherProvider,
      Provider<CommandReader> bufferCommandReaderProvider,
      Provider<ExtraDownloader> extraDownloaderProvider, Provider<ExtrasDao> extrasDaoProvider,
      Provider<String> mbSessionIdProvider,
      Provider<ExtraPlayerFactory> extraPlayerFactoryProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<FileZipper> fileZipperProvider, Provider<MozaWebApi> mozaWebApiProvider,
      Provider<Moshi> moshiProvider) {
    // Arguments pass straight through in the same positions. No get() is called, so building the
    // injector constructs none of the collaborators.
    return new ClassworkService_MembersInjector(eventBusProvider, fileManagerProvider, toolManagerProvider, toolsRepositoryProvider, apiHelperProvider, loginRepositoryProvider, mozaBookLoggerProvider, classworkHelperProvider, getPublicationUseCaseProvider, classworkServerPreferencesProvider, schedulersProvider, analyticsUtilProvider, classworkCommandParserProvider, classworkCommandExecutorProvider, networkConnectivityPublisherProvider, bufferCommandReaderProvider, extraDownloaderProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, apiConfigProvider, fileZipperProvider, mozaWebApiProvider, moshiProvider);
  }

  /**
   * Pulls one value from every provider and writes it, in declaration order, on each call. If any
   * get() throws, the fields before it are already set and the rest keep whatever they held
   * before. A second call fetches all 24 values again; whether they are the same objects depends
   * on each binding's scope.
   */
  @Override
  public void injectMembers(ClassworkService instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    // ToolsRepository is also injected into ToolsService and ToolsUpdateService, so all three
    // services hold one repository only if that binding returns the same instance.
    injectToolManager(instance, toolManagerProvider.get());
    injectToolsRepository(instance, toolsRepositoryProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    // This logger is fetched separately from the MozaBookLogger that ExtraDownloader_Factory
    // passes to the downloader; the two are shared only under a scoped binding.
    injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    injectClassworkHelper(instance, classworkHelperProvider.get());
    injectGetPublicationUseCase(instance, getPublicationUseCaseProvider.get());
    // These preferences are fetched independently of any that a ClassworkHelper receives. The
    // service and its helper share one preferences object only if that binding returns the same
    // instance.
    injectClassworkServerPreferences(instance, classworkServerPreferencesProvider.get());
    // ExtraDownloader_Factory and both tools injectors fetch BaseSchedulerProvider separately, so
    // these objects share schedulers only when that binding is scoped.
    injectSchedulers(instance, schedulersProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectClassworkCommandParser(instance, classworkCommandParserProvider.get());
    injectClassworkCommandExecutor(instance, classworkCommandExecutorProvider.get());
    injectNetworkConnectivityPublisher(instance, networkConnectivityPublisherProvider.get());
    injectBufferCommandReader(instance, bufferCommandReaderProvider.get());
    // ExtraDownloader is fetched before ExtrasDao, and the two fetches are independent. The DAO
    // stored on the service matches the one inside the downloader only if that binding returns one
    // instance; the same holds for FileManager.
    injectExtraDownloader(instance, extraDownloaderProvider.get());
    injectExtrasDao(instance, extrasDaoProvider.get());
    // Like every other field, the session id is fetched again on each injectMembers call, so a
    // second injection stores whatever String the provider returns at that moment.
    injectMbSessionId(instance, mbSessionIdProvider.get());
    injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
    injectApiConfig(instance, apiConfigProvider.get());
    injectFileZipper(instance, fileZipperProvider.get());
    // MozaWebApi is also the first argument ExtraDownloader_Factory fetches, so the API object
    // here and the one inside the downloader are separate fetches.
    injectMozaWebApi(instance, mozaWebApiProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  /**
   * Each setter is one unchecked field write. A null argument leaves that field null, and calling
   * a setter after injection replaces an object the service may already be using.
   */
  public static void injectEventBus(ClassworkService instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectFileManager(ClassworkService instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectToolManager(ClassworkService instance, ToolManager toolManager) {
    instance.toolManager = toolManager;
  }

  public static void injectToolsRepository(ClassworkService instance,
      ToolsRepository toolsRepository) {
    instance.toolsRepository = toolsRepository;
  }

  public static void injectApiHelper(ClassworkService instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static void injectLoginRepository(ClassworkService instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectMozaBookLogger(ClassworkService instance,
      MozaBookLogger mozaBookLogger) {
    instance.mozaBookLogger = mozaBookLogger;
  }

  public static void injectClassworkHelper(ClassworkService instance,
      ClassworkHelper classworkHelper) {
    instance.classworkHelper = classworkHelper;
  }

  public static void injectGetPublicationUseCase(ClassworkService instance,
      GetPublicationUseCase getPublicationUseCase) {
    instance.getPublicationUseCase = getPublicationUseCase;
  }

  public static void injectClassworkServerPreferences(ClassworkService instance,
      ClassworkServerPreferences classworkServerPreferences) {
    instance.classworkServerPreferences = classworkServerPreferences;
  }

  public static void injectSchedulers(ClassworkService instance,
      BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectAnalyticsUtil(ClassworkService instance,
      MbAnalytics analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectClassworkCommandParser(ClassworkService instance,
      ClassworkCommandParser classworkCommandParser) {
    instance.classworkCommandParser = classworkCommandParser;
  }

  public static void injectClassworkCommandExecutor(ClassworkService instance,
      ClassworkCommandExecutor classworkCommandExecutor) {
    instance.classworkCommandExecutor = classworkCommandExecutor;
  }

  public static void injectNetworkConnectivityPublisher(ClassworkService instance,
      NetworkConnectivityPublisher networkConnectivityPublisher) {
    instance.networkConnectivityPublisher = networkConnectivityPublisher;
  }

  /**
   * The parameter type is CommandReader, while the setter and field carry the bufferCommandReader
   * name, which must match the service field exactly.
   */
  public static void injectBufferCommandReader(ClassworkService instance,
      CommandReader bufferCommandReader) {
    instance.bufferCommandReader = bufferCommandReader;
  }

  public static void injectExtraDownloader(ClassworkService instance,
      ExtraDownloader extraDownloader) {
    instance.extraDownloader = extraDownloader;
  }

  public static void injectExtrasDao(ClassworkService instance, ExtrasDao extrasDao) {
    instance.extrasDao = extrasDao;
  }

  /**
   * The qualifier records which String binding the field expects. The body accepts any String,
   * null included, and stores it unchanged.
   */
  @Named("mb_session_id")
  public static void injectMbSessionId(ClassworkService instance, String mbSessionId) {
    instance.mbSessionId = mbSessionId;
  }

  public static void injectExtraPlayerFactory(ClassworkService instance,
      ExtraPlayerFactory extraPlayerFactory) {
    instance.extraPlayerFactory = extraPlayerFactory;
  }

  public static void injectApiConfig(ClassworkService instance, ApiConfig apiConfig) {
    instance.apiConfig = apiConfig;
  }

  public static void injectFileZipper(ClassworkService instance, FileZipper fileZipper) {
    instance.fileZipper = fileZipper;
  }

  public static void injectMozaWebApi(ClassworkService instance, MozaWebApi mozaWebApi) {
    instance.mozaWebApi = mozaWebApi;
  }

  /**
   * ClassworkCommandParser_Factory also builds the parser from a Moshi, so the service's Moshi and
   * the parser's are one object only if the Moshi binding returns the same instance.
   */
  public static void injectMoshi(ClassworkService instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
