/*
 * Builds MediaLibraryRepository objects for Dagger from five collaborators: the web API, the DAO
 * for recently viewed media items, the login and tools repositories, and the file manager. The
 * factory only stores their providers; each get() resolves all five and hands them to newInstance,
 * which calls the repository constructor. create() wraps providers, while newInstance accepts
 * values that are already built.
 */
package eu.weldador.mozabook.data.medialibrary;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.daos.RecentlyViewedMediaItemsDao;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.MozaWebApi;

import javax.inject.Provider;

public final class MediaLibraryRepository_Factory implements Factory<MediaLibraryRepository> {
  private final Provider<MozaWebApi> apiProvider;

  private final Provider<RecentlyViewedMediaItemsDao> recentlyViewedMediaItemsDaoProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Nothing is resolved here; creating the five dependencies waits until get() runs.
   */
  public MediaLibraryRepository_Factory(Provider<MozaWebApi> apiProvider,
      Provider<RecentlyViewedMediaItemsDao> recentlyViewedMediaItemsDaoProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<FileManager> fileManagerProvider) {
    this.apiProvider = apiProvider;
    this.recentlyViewedMediaItemsDaoProvider = recentlyViewedMediaItemsDaoProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public MediaLibraryRepository get() {
    // Arguments are evaluated left to right, so the API provider is queried first and the file
    // manager provider last; if any provider throws, no repository is built and the providers
    // after it are not queried.
    return newInstance(apiProvider.get(), recentlyViewedMediaItemsDaoProvider.get(), loginRepositoryProvider.get(), toolsRepositoryProvider.get(), fileManagerProvider.get());
  }

  public static MediaLibraryRepository_Factory create(Provider<MozaWebApi> apiProvider,
      Provider<RecentlyViewedMediaItemsDao> recentlyViewedMediaItemsDaoProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<FileManager> fileManagerProvider) {
    return new MediaLibraryRepository_Factory(apiProvider, recentlyViewedMediaItemsDaoProvider, loginRepositoryProvider, toolsRepositoryProvider, fileManagerProvider);
  }

  /**
   * Parameter order must match the MediaLibraryRepository constructor, which receives these values
   * unchanged.
   */
  public static MediaLibraryRepository newInstance(MozaWebApi api,
      RecentlyViewedMediaItemsDao recentlyViewedMediaItemsDao, LoginRepository loginRepository,
      ToolsRepository toolsRepository, FileManager fileManager) {
    return new MediaLibraryRepository(api, recentlyViewedMediaItemsDao, loginRepository, toolsRepository, fileManager);
  }
}
