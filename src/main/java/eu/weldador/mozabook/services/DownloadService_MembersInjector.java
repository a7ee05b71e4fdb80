/*
 * Fills the fields of a DownloadService that already exists, because the service is constructed
 * outside this class and only then handed over for injection. The injector keeps twenty-three
 * providers, one for each field. injectMembers reads each provider and stores the result through a
 * matching static inject method that assigns the field directly. Those fields must therefore be
 * visible from this package. The service must be injected before it uses any of them. The static
 * inject methods also let one field be set on its own.
 */
package eu.weldador.mozabook.services;

import dagger.MembersInjector;

import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.layers.LayersRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.domain.SendFeedbackUseCase;
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.managers.LayersDownloadManager;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.downloader.LayerDownloader;
import eu.weldador.mozabook.notifications.MbNotification;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.MozaBookRequestBuilder;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  /**
   * One provider per injected field. None is read in the constructor; each is read only inside
   * injectMembers.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<LayersDownloadManager> layersDownloadManagerProvider;

  private final Provider<ExtraManager> extraManagerProvider;

  private final Provider<MbNotification> notificationProvider;

  private final Provider<MozaBookRequestBuilder> mbRequestBuilderProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<LayersRepository> layersRepositoryProvider;

  private final Provider<LayerDownloader> layerDownloaderProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider;

  private final Provider<DeleteBookUseCase> deleteBookUseCaseProvider;

  /**
   * This is the only String dependency. Its binding is the one named "user-agent", matching the
   * qualifier on injectUserAgent, so it is kept apart from any other String binding in the graph.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  /**
   * Only stores the providers, so the injector can exist before any of its dependencies can be
   * built; nothing is fetched until injectMembers runs.
   */
  public DownloadService_MembersInjector(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ExtrasDao> extrasDaoProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<LayersDownloadManager> layersDownloadManagerProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<MbNotification> notificationProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<LayersRepository> layersRepositoryProvider,
      Provider<LayerDownloader> layerDownloaderProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider,
      Provider<DeleteBookUseCase> deleteBookUseCaseProvider,
      Provider<String> userAgentProvider,
      Provider<MozaWebApi> mozaWebApiProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.extrasDaoProvider = extrasDaoProvider;
    this.eventBusProvider = eventBusProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.layersDownloadManagerProvider = layersDownloadManagerProvider;
    this.extraManagerProvider = extraManagerProvider;
    this.notificationProvider = notificationProvider;
    this.mbRequestBuilderProvider = mbRequestBuilderProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.httpClientProvider = httpClientProvider;
    this.layersRepositoryProvider = layersRepositoryProvider;
    this.layerDownloaderProvider = layerDownloaderProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.sendFeedbackUseCaseProvider = sendFeedbackUseCaseProvider;
    this.deleteBookUseCaseProvider = deleteBookUseCaseProvider;
    this.userAgentProvider = userAgentProvider;
    this.mozaWebApiProvider = mozaWebApiProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers. The
   * twenty-three providers must arrive in the same order as the constructor's parameters. Because
   * their types all differ, a mismatch fails to compile.
   */
  public static MembersInjector<DownloadService> create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ExtrasDao> extrasDaoProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<LayersDownloadManager> layersDownloadManagerProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<MbNotification> notificationProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<LayersRepository> layersRepositoryProvider,
      Provider<LayerDownloader> layerDownloaderProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider,
      Provider<DeleteBookUseCase> deleteBookUseCaseProvider,
      Provider<String> userAgentProvider,
      Provider<MozaWebApi> mozaWebApiProvider) {
    return new DownloadService_MembersInjector(loginRepositoryProvider, extrasDaoProvider, eventBusProvider, downloadManagerProvider, layersDownloadManagerProvider, extraManagerProvider, notificationProvider, mbRequestBuilderProvider, toolsRepositoryProvider, fileManagerProvider, mozaBookLoggerProvider, eventLoggerProvider, httpClientProvider, layersRepositoryProvider, layerDownloaderProvider, schedulersProvider, apiConfigProvider, downloadedBooksRepositoryProvider, getBookUseCaseProvider, sendFeedbackUseCaseProvider, deleteBookUseCaseProvider, userAgentProvider, mozaWebApiProvider);
  }

  /**
   * Each provider is read once per call. Injecting the same service a second time therefore reads
   * every provider again and overwrites every field with the new values.
   */
  @Override
  public void injectMembers(DownloadService instance) {
    // Fields are set one after another in this fixed order. If a provider throws, the fields
    // before it are already assigned and the fields after it are left as they were.
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectExtrasDao(instance, extrasDaoProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectLayersDownloadManager(instance, layersDownloadManagerProvider.get());
    injectExtraManager(instance, extraManagerProvider.get());
    injectNotification(instance, notificationProvider.get());
    injectMbRequestBuilder(instance, mbRequestBuilderProvider.get());
    injectToolsRepository(instance, toolsRepositoryProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectLayersRepository(instance, layersRepositoryProvider.get());
    injectLayerDownloader(instance, layerDownloaderProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectApiConfig(instance, apiConfigProvider.get());
    injectDownloadedBooksRepository(instance, downloadedBooksRepositoryProvider.get());
    injectGetBookUseCase(instance, getBookUseCaseProvider.get());
    injectSendFeedbackUseCase(instance, sendFeedbackUseCaseProvider.get());
    injectDeleteBookUseCase(instance, deleteBookUseCaseProvider.get());
    // The user agent is read like any other value. No check for null or empty text is made before
    // it is stored.
    injectUserAgent(instance, userAgentProvider.get());
    injectMozaWebApi(instance, mozaWebApiProvider.get());
  }

  /**
   * Each static inject method writes one field with no check, so passing null clears that field.
   * These methods can be called on their own to replace a single dependency, for example in a
   * test.
   */
  public static void injectLoginRepository(DownloadService instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectExtrasDao(DownloadService instance, ExtrasDao extrasDao) {
    instance.extrasDao = extrasDao;
  }

  public static void injectEventBus(DownloadService instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDownloadManager(DownloadService instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectLayersDownloadManager(DownloadService instance,
      LayersDownloadManager layersDownloadManager) {
    instance.layersDownloadManager = layersDownloadManager;
  }

  public static void injectExtraManager(DownloadService instance, ExtraManager extraManager) {
    instance.extraManager = extraManager;
  }

  public static void injectNotification(DownloadService instance, MbNotification notification) {
    instance.notification = notification;
  }

  public static void injectMbRequestBuilder(DownloadService instance,
      MozaBookRequestBuilder mbRequestBuilder) {
    instance.mbRequestBuilder = mbRequestBuilder;
  }

  public static void injectToolsRepository(DownloadService instance,
      ToolsRepository toolsRepository) {
    instance.toolsRepository = toolsRepository;
  }

  public static void injectFileManager(DownloadService instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectMozaBookLogger(DownloadService instance,
      MozaBookLogger mozaBookLogger) {
    instance.mozaBookLogger = mozaBookLogger;
  }

  public static void injectEventLogger(DownloadService instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The service receives an OkHttp client directly, and MozaWebApi_Factory also takes its own
   * client provider. Whether both end up as the same client depends on how OkHttpClient is bound.
   */
  public static void injectHttpClient(DownloadService instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectLayersRepository(DownloadService instance,
      LayersRepository layersRepository) {
    instance.layersRepository = layersRepository;
  }

  public static void injectLayerDownloader(DownloadService instance,
      LayerDownloader layerDownloader) {
    instance.layerDownloader = layerDownloader;
  }

  /**
   * The same BaseSchedulerProvider type that NetworkConnectivityPublisher_Factory receives as
   * schedulerProvider is stored here in the field schedulers.
   */
  public static void injectSchedulers(DownloadService instance,
      BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectApiConfig(DownloadService instance, ApiConfig apiConfig) {
    instance.apiConfig = apiConfig;
  }

  public static void injectDownloadedBooksRepository(DownloadService instance,
      DownloadedBooksRepository downloadedBooksRepository) {
    instance.downloadedBooksRepository = downloadedBooksRepository;
  }

  public static void injectGetBookUseCase(DownloadService instance,
      GetBookUseCase getBookUseCase) {
    instance.getBookUseCase = getBookUseCase;
  }

  public static void injectSendFeedbackUseCase(DownloadService instance,
      SendFeedbackUseCase sendFeedbackUseCase) {
    instance.sendFeedbackUseCase = sendFeedbackUseCase;
  }

  public static void injectDeleteBookUseCase(DownloadService instance,
      DeleteBookUseCase deleteBookUseCase) {
    instance.deleteBookUseCase = deleteBookUseCase;
  }

  /**
   * The qualifier marks which String binding feeds this field, so the String provider handed to
   * the constructor has to be the one bound under "user-agent".
   */
  @Named("user-agent")
  public static void injectUserAgent(DownloadService instance, String userAgent) {
    instance.userAgent = userAgent;
  }

  /**
   * When this provider is backed by MozaWebApi_Factory, storing it here means injectMembers builds
   * a MozaWebApi from that factory's six providers each time it runs.
   */
  public static void injectMozaWebApi(DownloadService instance, MozaWebApi mozaWebApi) {
    instance.mozaWebApi = mozaWebApi;
  }
}
