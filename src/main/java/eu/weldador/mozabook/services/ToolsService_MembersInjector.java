/*
 * Fills the five dependency fields of an existing ToolsService. The constructor, or create, only
 * stores one Provider per dependency. injectMembers later asks each provider for a value and hands
 * it to a public static setter that writes the matching field directly. The setters are static, so
 * a caller that already holds a value can set one field without building this injector. Because
 * every write is a plain field assignment, the five ToolsService fields must be non-private and
 * visible from this package, and their names must match these setters.
 */
package eu.weldador.mozabook.services;

import dagger.MembersInjector;

import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.managers.ToolDownloadManager;
import eu.weldador.mozabook.notifications.MbNotification;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class ToolsService_MembersInjector implements MembersInjector<ToolsService> {
  private final Provider<ToolDownloadManager> toolDownloadManagerProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<MbNotification> notificationsProvider;

  public ToolsService_MembersInjector(Provider<ToolDownloadManager> toolDownloadManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider, Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<MbNotification> notificationsProvider) {
    this.toolDownloadManagerProvider = toolDownloadManagerProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulersProvider = schedulersProvider;
    this.notificationsProvider = notificationsProvider;
  }

  /**
   * Returns a new injector on every call and stores the providers without calling them, so nothing
   * is fetched until injectMembers runs.
   */
  public static MembersInjector<ToolsService> create(
      Provider<ToolDownloadManager> toolDownloadManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider, Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<MbNotification> notificationsProvider) {
    return new ToolsService_MembersInjector(toolDownloadManagerProvider, toolsRepositoryProvider,
        eventBusProvider, schedulersProvider, notificationsProvider);
  }

  @Override
  public void injectMembers(ToolsService instance) {
    // Each provider's get() runs once per injectMembers call, in this fixed order. Whether a
    // second call returns the same objects depends on how each binding is scoped, not on this
    // class.
    injectToolDownloadManager(instance, toolDownloadManagerProvider.get());
    injectToolsRepository(instance, toolsRepositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectNotifications(instance, notificationsProvider.get());
  }

  public static void injectToolDownloadManager(ToolsService instance,
      ToolDownloadManager toolDownloadManager) {
    instance.toolDownloadManager = toolDownloadManager;
  }

  public static void injectToolsRepository(ToolsService instance,
      ToolsRepository toolsRepository) {
    instance.toolsRepository = toolsRepository;
  }

  public static void injectEventBus(ToolsService instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSchedulers(ToolsService instance,
      BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectNotifications(ToolsService instance,
      MbNotification notifications) {
    instance.notifications = notifications;
  }
}
