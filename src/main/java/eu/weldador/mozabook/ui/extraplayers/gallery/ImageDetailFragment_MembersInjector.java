/*
 * Sets the four injectable members of an already constructed ImageDetailFragment from Providers.
 * injectMembers first sets the Android injector through DaggerFragment_MembersInjector, then the
 * login repository, API helper and file manager through the static helpers below, which assign the
 * fragment's fields directly. Every provider is called eagerly, once per injection, and the
 * helpers can also be used alone with ready-made values.
 */
package eu.weldador.mozabook.ui.extraplayers.gallery;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.ApiHelper;

import javax.inject.Provider;

public final class ImageDetailFragment_MembersInjector implements MembersInjector<ImageDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Only stores the providers; the injector keeps no per-fragment state and can inject any number
   * of fragments.
   */
  public ImageDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<FileManager> fileManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<ImageDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<FileManager> fileManagerProvider) {
    return new ImageDetailFragment_MembersInjector(androidInjectorProvider, loginRepositoryProvider, apiHelperProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(ImageDetailFragment instance) {
    // The base-class injector is set before the fragment's own fields, following the class
    // hierarchy.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
  }

  /**
   * Direct field assignment, so the field must be reachable from this package; null is stored as
   * given.
   */
  public static void injectLoginRepository(ImageDetailFragment instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectApiHelper(ImageDetailFragment instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static void injectFileManager(ImageDetailFragment instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }
}
