/*
 * Builds HomeworkListPresenter objects from six providers: two repositories, the exercise mapper,
 * the notification use case, the connectivity publisher and the schedulers. get resolves every
 * provider and hands the six values to newInstance, which calls the presenter constructor. create
 * is the static way to build the factory itself. get makes a new presenter on every call, so any
 * sharing of one presenter has to come from whatever holds this factory.
 */
package eu.weldador.mozabook.ui.homework;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.homework.HomeworkRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.homeworknotifications.CreateHomeworkNotificationUseCase;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class HomeworkListPresenter_Factory implements Factory<HomeworkListPresenter> {
  private final Provider<HomeworkRepository> homeworkRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<HomeworkExerciseToExerciseItemMapper> exerciseMapperProvider;

  private final Provider<CreateHomeworkNotificationUseCase> createHomeworkNotificationUseCaseProvider;

  private final Provider<NetworkConnectivityPublisher> networkConnectivityPublisherProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public HomeworkListPresenter_Factory(
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<HomeworkExerciseToExerciseItemMapper> exerciseMapperProvider,
      Provider<CreateHomeworkNotificationUseCase> createHomeworkNotificationUseCaseProvider,
      Provider<NetworkConnectivityPublisher> networkConnectivityPublisherProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.homeworkRepositoryProvider = homeworkRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.exerciseMapperProvider = exerciseMapperProvider;
    this.createHomeworkNotificationUseCaseProvider = createHomeworkNotificationUseCaseProvider;
    this.networkConnectivityPublisherProvider = networkConnectivityPublisherProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in constructor order. If
   * one throws, the providers after it are never called and no presenter is built.
   */
  @Override
  public HomeworkListPresenter get() {
    return newInstance(homeworkRepositoryProvider.get(), loginRepositoryProvider.get(), exerciseMapperProvider.get(), createHomeworkNotificationUseCaseProvider.get(), networkConnectivityPublisherProvider.get(), schedulersProvider.get());
  }

  /**
   * Same as the constructor. No provider is called here; each is first used when get runs.
   */
  public static HomeworkListPresenter_Factory create(
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<HomeworkExerciseToExerciseItemMapper> exerciseMapperProvider,
      Provider<CreateHomeworkNotificationUseCase> createHomeworkNotificationUseCaseProvider,
      Provider<NetworkConnectivityPublisher> networkConnectivityPublisherProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new HomeworkListPresenter_Factory(homeworkRepositoryProvider, loginRepositoryProvider, exerciseMapperProvider, createHomeworkNotificationUseCaseProvider, networkConnectivityPublisherProvider, schedulersProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies build a presenter without providers.
   * Every parameter has a distinct type, so reordering the arguments fails to compile instead of
   * silently swapping values.
   */
  public static HomeworkListPresenter newInstance(HomeworkRepository homeworkRepository,
      LoginRepository loginRepository, HomeworkExerciseToExerciseItemMapper exerciseMapper,
      CreateHomeworkNotificationUseCase createHomeworkNotificationUseCase,
      NetworkConnectivityPublisher networkConnectivityPublisher,
      BaseSchedulerProvider schedulers) {
    return new HomeworkListPresenter(homeworkRepository, loginRepository, exerciseMapper, createHomeworkNotificationUseCase, networkConnectivityPublisher, schedulers);
  }
}
