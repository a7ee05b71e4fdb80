/*
 * Supplies a HomeworkNotificationWorkerFactory through Dagger from a HomeworkRepository, a
 * HomeworkNotificationsDao and an MbNotification. get() resolves each provider, passes the results
 * to the module's provideNotificationsWorker and null-checks what comes back. Nothing is stored,
 * so every get() call builds a new worker factory through the module. The static methods repeat
 * construction and provision for callers that have no factory instance.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.homework.HomeworkRepository;
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao;
import eu.weldador.mozabook.notifications.MbNotification;
import eu.weldador.mozabook.workers.HomeworkNotificationWorkerFactory;

import javax.inject.Provider;

public final class WorkerModule_ProvideNotificationsWorkerFactory implements Factory<HomeworkNotificationWorkerFactory> {
  private final WorkerModule module;

  private final Provider<HomeworkRepository> homeworkRepositoryProvider;

  private final Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider;

  private final Provider<MbNotification> mbNotificationProvider;

  /**
   * Each provider is stored unresolved, and none is touched until get() runs.
   */
  public WorkerModule_ProvideNotificationsWorkerFactory(WorkerModule module,
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider,
      Provider<MbNotification> mbNotificationProvider) {
    this.module = module;
    this.homeworkRepositoryProvider = homeworkRepositoryProvider;
    this.homeworkNotificationsDaoProvider = homeworkNotificationsDaoProvider;
    this.mbNotificationProvider = mbNotificationProvider;
  }

  @Override
  public HomeworkNotificationWorkerFactory get() {
    // Arguments are evaluated left to right, so the repository is resolved first, then the DAO,
    // then the notification object. This order must match the module method's parameter list.
    return provideNotificationsWorker(module, homeworkRepositoryProvider.get(), homeworkNotificationsDaoProvider.get(), mbNotificationProvider.get());
  }

  public static WorkerModule_ProvideNotificationsWorkerFactory create(WorkerModule module,
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider,
      Provider<MbNotification> mbNotificationProvider) {
    return new WorkerModule_ProvideNotificationsWorkerFactory(module, homeworkRepositoryProvider, homeworkNotificationsDaoProvider, mbNotificationProvider);
  }

  public static HomeworkNotificationWorkerFactory provideNotificationsWorker(WorkerModule instance,
      HomeworkRepository homeworkRepository, HomeworkNotificationsDao homeworkNotificationsDao,
      MbNotification mbNotification) {
    // A null from the module leads to a NullPointerException instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsWorker(homeworkRepository, homeworkNotificationsDao, mbNotification));
  }
}
