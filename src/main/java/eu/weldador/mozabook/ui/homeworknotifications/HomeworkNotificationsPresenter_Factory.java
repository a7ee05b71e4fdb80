/*
 * Builds HomeworkNotificationsPresenter instances from three providers: one for the create use
 * case, one for the delete use case and one for the scheduler. The constructor and create only
 * store the providers, so nothing is resolved until get() runs. get() then pulls one value from
 * each provider and passes them to newInstance. No presenter is cached here, so any sharing of
 * instances depends on the providers handed in.
 */
package eu.weldador.mozabook.ui.homeworknotifications;

import dagger.internal.Factory;

import eu.weldador.mozabook.domain.homeworknotifications.CreateHomeworkNotificationUseCase;
import eu.weldador.mozabook.domain.homeworknotifications.DeleteHomeworkNotificationsUseCase;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class HomeworkNotificationsPresenter_Factory implements Factory<HomeworkNotificationsPresenter> {
  private final Provider<CreateHomeworkNotificationUseCase> createHomeworkNotificationUseCaseProvider;

  private final Provider<DeleteHomeworkNotificationsUseCase> deleteHomeworkNotificationsUseCaseProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public HomeworkNotificationsPresenter_Factory(
      Provider<CreateHomeworkNotificationUseCase> createHomeworkNotificationUseCaseProvider,
      Provider<DeleteHomeworkNotificationsUseCase> deleteHomeworkNotificationsUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.createHomeworkNotificationUseCaseProvider = createHomeworkNotificationUseCaseProvider;
    this.deleteHomeworkNotificationsUseCaseProvider = deleteHomeworkNotificationsUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeworkNotificationsPresenter get() {
    // Each call asks all three providers again and constructs a new presenter, even when the
    // providers return shared objects; the values are passed in constructor order.
    return newInstance(createHomeworkNotificationUseCaseProvider.get(), deleteHomeworkNotificationsUseCaseProvider.get(), schedulerProvider.get());
  }

  public static HomeworkNotificationsPresenter_Factory create(
      Provider<CreateHomeworkNotificationUseCase> createHomeworkNotificationUseCaseProvider,
      Provider<DeleteHomeworkNotificationsUseCase> deleteHomeworkNotificationsUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    // Equivalent to calling the constructor; it exists so callers can build the factory without
    // naming the constructor.
    return new HomeworkNotificationsPresenter_Factory(createHomeworkNotificationUseCaseProvider, deleteHomeworkNotificationsUseCaseProvider, schedulerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the presenter without any
   * providers.
   */
  public static HomeworkNotificationsPresenter newInstance(
      CreateHomeworkNotificationUseCase createHomeworkNotificationUseCase,
      DeleteHomeworkNotificationsUseCase deleteHomeworkNotificationsUseCase,
      BaseSchedulerProvider schedulerProvider) {
    return new HomeworkNotificationsPresenter(createHomeworkNotificationUseCase, deleteHomeworkNotificationsUseCase, schedulerProvider);
  }
}
