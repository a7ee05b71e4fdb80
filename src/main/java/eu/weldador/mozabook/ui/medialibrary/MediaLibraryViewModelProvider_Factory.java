/*
 * Builds MediaLibraryViewModelProvider objects for a Dagger object graph. Six javax.inject
 * providers are stored at construction, and each get() call takes one value from every provider
 * and passes them to newInstance, which calls the constructor. The static create method is another
 * way to build the factory from the same six providers, and newInstance can be called by itself
 * when the dependencies are already resolved. Nothing is cached here, so each get() returns a new
 * object; whether the repositories and helpers inside it are shared depends only on the providers
 * supplied.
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
 * Because dagger.internal.Factory extends javax.inject.Provider, this factory can be handed to any
 * code that expects a Provider<MediaLibraryViewModelProvider>.
 */
public final class MediaLibraryViewModelProvider_Factory implements Factory<MediaLibraryViewModelProvider> {
  private final Provider<MediaLibraryRepository> mediaLibraryRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  private final Provider<NetworkConnectivityPublisher> connectivityPublisherProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get() runs, so building the
   * factory costs nothing and does not resolve the dependency graph.
   */
  public MediaLibraryViewModelProvider_Factory(
      Provider<MediaLibraryRepository> mediaLibraryRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.mediaLibraryRepositoryProvider = mediaLibraryRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
    this.connectivityPublisherProvider = connectivityPublisherProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MediaLibraryViewModelProvider get() {
    // Arguments are evaluated left to right, so the providers are asked in the constructor's
    // parameter order; if one throws, the providers after it are not called and no object is
    // created.
    return newInstance(mediaLibraryRepositoryProvider.get(), loginRepositoryProvider.get(), apiHelperProvider.get(), extrasRepositoryProvider.get(), connectivityPublisherProvider.get(), schedulersProvider.get());
  }

  public static MediaLibraryViewModelProvider_Factory create(
      Provider<MediaLibraryRepository> mediaLibraryRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Same result as calling the constructor directly, with the providers kept in the same order.
    return new MediaLibraryViewModelProvider_Factory(mediaLibraryRepositoryProvider, loginRepositoryProvider, apiHelperProvider, extrasRepositoryProvider, connectivityPublisherProvider, schedulersProvider);
  }

  public static MediaLibraryViewModelProvider newInstance(
      MediaLibraryRepository mediaLibraryRepository, LoginRepository loginRepository,
      ApiHelper apiHelper, ExtrasRepository extrasRepository,
      NetworkConnectivityPublisher connectivityPublisher,
      BaseSchedulerProvider schedulers) {
    // Hands the arguments straight to the constructor in parameter order, with no conversion or
    // checks here, so a caller that already holds the six dependencies skips the providers
    // entirely.
    return new MediaLibraryViewModelProvider(mediaLibraryRepository, loginRepository, apiHelper, extrasRepository, connectivityPublisher, schedulers);
  }
}
