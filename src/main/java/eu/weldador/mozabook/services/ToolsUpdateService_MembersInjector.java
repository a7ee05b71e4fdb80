/*
 * Injects into an already built ToolsUpdateService the same five dependency types that
 * ToolsService_MembersInjector injects into ToolsService: download manager, repository, event bus,
 * schedulers and notifications. The constructor, or create, keeps one Provider for each.
 * injectMembers fetches a value from each provider in a fixed order and passes it to a public
 * static setter that assigns the field. The service's fields therefore need package-level
 * visibility or wider, and must keep the names these setters write.
 */
package eu.weldador.mozabook.services;

import dagger.MembersInjector;

import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.managers.ToolDownloadManager;
import eu.weldador.mozabook.notifications.MbNotification;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class ToolsUpdateService_MembersInjector implements MembersInjector<ToolsUpdateService> {
  private final Provider<ToolDownloadManager> toolDownloadManagerProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<MbNotification> notificationsProvider;

  /**
   * Only keeps the providers. None is called here, so building this injector constructs no
   * dependency.
   */
  public ToolsUpdateService_MembersInjector(
      Provider<ToolDownloadManager> toolDownloadManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider, Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<MbNotification> notificationsProvider) {
    this.toolDownloadManagerProvider = toolDownloadManagerProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulersProvider = schedulersProvider;
    this.notificationsProvider = notificationsProvider;
  }

  public static MembersInjector<ToolsUpdateService> create(
      Provider<ToolDownloadManager> toolDownloadManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider, Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<MbNotification> notificationsProvider) {
    return new ToolsUpdateService_MembersInjector(toolDownloadManagerProvider, toolsRepositoryProvider,
        eventBusProvider, schedulersProvider, notificationsProvider);
  }

  @Override
  public void injectMembers(ToolsUpdateService instance) {
    // If a provider throws, injection stops there. Fields set on earlier lines keep their new
    // values, and later fields keep whatever they held before.
    injectToolDownloadManager(instance, toolDownloadManagerProvider.get());
    injectToolsRepository(instance, toolsRepositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectNotifications(instance, notificationsProvider.get());
  }

  public static void injectToolDownloadManager(ToolsUpdateService instance,
      ToolDownloadManager toolDownloadManager) {
    instance.toolDownloadManager = toolDownloadManager;
  }

  public static void injectToolsRepository(ToolsUpdateService instance,
      ToolsRepository toolsRepository) {
    instance.toolsRepository = toolsRepository;
  }

  /**
   * A caller can use a static setter to write one field with a value it already holds, without
   * going through any provider; nothing checks that value for null.
   */
  public static void injectEventBus(ToolsUpdateService instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSchedulers(ToolsUpdateService instance,
      BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectNotifications(ToolsUpdateService instance,
      MbNotification notifications) {
    instance.notifications = notifications;
  }
}
