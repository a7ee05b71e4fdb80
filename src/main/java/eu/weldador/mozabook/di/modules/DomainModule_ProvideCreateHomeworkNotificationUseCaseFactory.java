/*
 * Builds a CreateHomeworkNotificationUseCase from four dependencies: a Context, a WorkManager, a
 * HomeworkRepository and a HomeworkNotificationsDao. The constructor or create() stores the module
 * and the four providers. get() resolves each one and passes them, in that order, to
 * DomainModule.provideCreateHomeworkNotificationUseCase via the static helper. That helper throws
 * NullPointerException on a null result.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.homework.HomeworkRepository;
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao;
import eu.weldador.mozabook.domain.homeworknotifications.CreateHomeworkNotificationUseCase;

import javax.inject.Provider;

public final class DomainModule_ProvideCreateHomeworkNotificationUseCaseFactory implements Factory<CreateHomeworkNotificationUseCase> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<HomeworkRepository> homeworkRepositoryProvider;

  private final Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider;

  /**
   * Only saves references; the WorkManager and the other dependencies are not requested until
   * get() runs.
   */
  public DomainModule_ProvideCreateHomeworkNotificationUseCaseFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<WorkManager> workManagerProvider,
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.workManagerProvider = workManagerProvider;
    this.homeworkRepositoryProvider = homeworkRepositoryProvider;
    this.homeworkNotificationsDaoProvider = homeworkNotificationsDaoProvider;
  }

  @Override
  public CreateHomeworkNotificationUseCase get() {
    // Providers are queried left to right, Context first and the DAO last. An exception from one
    // stops the remaining lookups, and the module method is not reached. Each call repeats all
    // four lookups and the module call, because no use case is cached.
    return provideCreateHomeworkNotificationUseCase(module, contextProvider.get(), workManagerProvider.get(), homeworkRepositoryProvider.get(), homeworkNotificationsDaoProvider.get());
  }

  public static DomainModule_ProvideCreateHomeworkNotificationUseCaseFactory create(
      DomainModule module, Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider) {
    return new DomainModule_ProvideCreateHomeworkNotificationUseCaseFactory(module, contextProvider, workManagerProvider, homeworkRepositoryProvider, homeworkNotificationsDaoProvider);
  }

  public static CreateHomeworkNotificationUseCase provideCreateHomeworkNotificationUseCase(
      DomainModule instance, Context context, WorkManager workManager,
      HomeworkRepository homeworkRepository, HomeworkNotificationsDao homeworkNotificationsDao) {
    // Callers that already hold all four dependencies can use this directly; the null check still
    // applies.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateHomeworkNotificationUseCase(context, workManager, homeworkRepository, homeworkNotificationsDao));
  }
}
