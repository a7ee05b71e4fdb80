/*
 * Supplies MediaLibraryViewModel instances to a Dagger object graph. It keeps six providers for
 * the repositories, API helper, connectivity publisher and schedulers, and on each get() asks
 * every provider for a value and forwards the six values through newInstance to the view model's
 * constructor. The static create method builds the factory from the same providers, and
 * newInstance serves callers that hold the dependencies directly. No view model is cached, so
 * repeated get() calls produce distinct view models.
 */
package eu.weldador.mozabook.ui.medialibrary;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.ExtrasRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.medialibrary.MediaLibraryRepository;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

/**
 * As a dagger.internal.Factory this is also a javax.inject.Provider<MediaLibraryViewModel>, which
 * lets other factories depend on it directly.
 */
public final class MediaLibraryViewModel_Factory implements Factory<MediaLibraryViewModel> {
  private final Provider<MediaLibraryRepository> repositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  private final Provider<NetworkConnectivityPublisher> connectivityPublisherProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  /**
   * Stores the providers without resolving any of them; resolution is deferred to get().
   */
  public MediaLibraryViewModel_Factory(Provider<MediaLibraryRepository> repositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
    this.connectivityPublisherProvider = connectivityPublisherProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MediaLibraryViewModel get() {
    // Each call resolves all six dependencies afresh through their providers, in parameter order;
    // an exception from one provider stops the rest from being asked and no view model is
    // returned.
    return newInstance(repositoryProvider.get(), loginRepositoryProvider.get(), apiHelperProvider.get(), extrasRepositoryProvider.get(), connectivityPublisherProvider.get(), schedulersProvider.get());
  }

  public static MediaLibraryViewModel_Factory create(
      Provider<MediaLibraryRepository> repositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Equivalent to the constructor and keeps the providers in the same parameter order.
    return new MediaLibraryViewModel_Factory(repositoryProvider, loginRepositoryProvider, apiHelperProvider, extrasRepositoryProvider, connectivityPublisherProvider, schedulersProvider);
  }

  public static MediaLibraryViewModel newInstance(MediaLibraryRepository repository,
      LoginRepository loginRepository, ApiHelper apiHelper, ExtrasRepository extrasRepository,
      NetworkConnectivityPublisher connectivityPublisher, BaseSchedulerProvider schedulers) {
    // Passes the dependencies to the constructor unchanged and in the same order, so tests or
    // hand-written code can build a view model without any providers.
    return new MediaLibraryViewModel(repository, loginRepository, apiHelper, extrasRepository, connectivityPublisher, schedulers);
  }
}
