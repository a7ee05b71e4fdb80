/*
 * Supplies CreateHomeworkNotificationUseCaseImpl from four providers: an Android Context, a
 * WorkManager, a homework repository and a HomeworkNotificationsDao. create stores the providers.
 * Each get resolves all four in declaration order and passes them to newInstance, which only
 * forwards them to the constructor. No dependency is resolved when the factory is built, and no
 * value is kept between get calls.
 */
package eu.weldador.mozabook.domain.homeworknotifications;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.homework.HomeworkRepository;
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao;

import javax.inject.Provider;

public final class CreateHomeworkNotificationUseCaseImpl_Factory implements Factory<CreateHomeworkNotificationUseCaseImpl> {
  /**
   * The Context is taken from whatever the graph binds for Context; this factory does not choose
   * between an application or activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<HomeworkRepository> homeworkRepositoryProvider;

  private final Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider;

  public CreateHomeworkNotificationUseCaseImpl_Factory(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider) {
    this.contextProvider = contextProvider;
    this.workManagerProvider = workManagerProvider;
    this.homeworkRepositoryProvider = homeworkRepositoryProvider;
    this.homeworkNotificationsDaoProvider = homeworkNotificationsDaoProvider;
  }

  @Override
  public CreateHomeworkNotificationUseCaseImpl get() {
    // All four providers are called on each get, left to right; if one throws, the providers after
    // it are not called and no use case is built.
    return newInstance(contextProvider.get(), workManagerProvider.get(), homeworkRepositoryProvider.get(), homeworkNotificationsDaoProvider.get());
  }

  public static CreateHomeworkNotificationUseCaseImpl_Factory create(
      Provider<Context> contextProvider, Provider<WorkManager> workManagerProvider,
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider) {
    return new CreateHomeworkNotificationUseCaseImpl_Factory(contextProvider, workManagerProvider, homeworkRepositoryProvider, homeworkNotificationsDaoProvider);
  }

  /**
   * The argument order must match the CreateHomeworkNotificationUseCaseImpl constructor. All four
   * values pass through unchanged.
   */
  public static CreateHomeworkNotificationUseCaseImpl newInstance(Context context,
      WorkManager workManager, HomeworkRepository homeworkRepository,
      HomeworkNotificationsDao homeworkNotificationsDao) {
    return new CreateHomeworkNotificationUseCaseImpl(context, workManager, homeworkRepository, homeworkNotificationsDao);
  }
}
