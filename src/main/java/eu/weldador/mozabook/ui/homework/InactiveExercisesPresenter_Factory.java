/*
 * Constructs InactiveExercisesPresenter from five providers: the homework and login repositories,
 * the exercise mapper, the connectivity publisher and the schedulers. It follows the same pattern
 * as the homework list presenter factory but has no notification use case. get pulls one value
 * from each provider and passes them to newInstance, which calls the constructor. Each get
 * produces a new presenter.
 */
package eu.weldador.mozabook.ui.homework;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.homework.HomeworkRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class InactiveExercisesPresenter_Factory implements Factory<InactiveExercisesPresenter> {
  private final Provider<HomeworkRepository> homeworkRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<HomeworkExerciseToExerciseItemMapper> exerciseMapperProvider;

  private final Provider<NetworkConnectivityPublisher> networkConnectivityPublisherProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public InactiveExercisesPresenter_Factory(
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<HomeworkExerciseToExerciseItemMapper> exerciseMapperProvider,
      Provider<NetworkConnectivityPublisher> networkConnectivityPublisherProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.homeworkRepositoryProvider = homeworkRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.exerciseMapperProvider = exerciseMapperProvider;
    this.networkConnectivityPublisherProvider = networkConnectivityPublisherProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InactiveExercisesPresenter get() {
    // Arguments are evaluated left to right, so a failing provider prevents the providers after it
    // from being called and no presenter is built.
    return newInstance(homeworkRepositoryProvider.get(), loginRepositoryProvider.get(), exerciseMapperProvider.get(), networkConnectivityPublisherProvider.get(), schedulersProvider.get());
  }

  /**
   * Stores the providers without calling them. Building the factory has no side effects on the
   * dependencies.
   */
  public static InactiveExercisesPresenter_Factory create(
      Provider<HomeworkRepository> homeworkRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<HomeworkExerciseToExerciseItemMapper> exerciseMapperProvider,
      Provider<NetworkConnectivityPublisher> networkConnectivityPublisherProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new InactiveExercisesPresenter_Factory(homeworkRepositoryProvider, loginRepositoryProvider, exerciseMapperProvider, networkConnectivityPublisherProvider, schedulersProvider);
  }

  /**
   * Usable without providers when all five dependencies are at hand. The parameter order mirrors
   * the presenter constructor, and because the types are distinct, a reordering here would be a
   * compile error.
   */
  public static InactiveExercisesPresenter newInstance(HomeworkRepository homeworkRepository,
      LoginRepository loginRepository, HomeworkExerciseToExerciseItemMapper exerciseMapper,
      NetworkConnectivityPublisher networkConnectivityPublisher,
      BaseSchedulerProvider schedulers) {
    return new InactiveExercisesPresenter(homeworkRepository, loginRepository, exerciseMapper, networkConnectivityPublisher, schedulers);
  }
}
