/*
 * Constructs WarningPresenter instances for Dagger from six providers: the extras DAO, the file
 * manager, the extras deletion use case, a boolean preference for old scenes, the scene file
 * helper and the schedulers. get resolves every provider and passes the results to the constructor
 * in a fixed order, creating a new presenter on each call. create wraps the providers into a
 * factory, while newInstance builds a presenter from dependencies that are already resolved.
 */
package eu.weldador.mozabook.ui.warning;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.domain.extras.DeleteExtrasUseCase;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.utils.extra.SceneFileHelper;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class WarningPresenter_Factory implements Factory<WarningPresenter> {
  /**
   * Providers are stored unresolved, and nothing is fetched from them until get runs.
   */
  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider;

  private final Provider<BooleanPreferenceType> oldScenesCheckedPreferenceProvider;

  private final Provider<SceneFileHelper> sceneFileHelperProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public WarningPresenter_Factory(Provider<ExtrasDao> extrasDaoProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider,
      Provider<BooleanPreferenceType> oldScenesCheckedPreferenceProvider,
      Provider<SceneFileHelper> sceneFileHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.extrasDaoProvider = extrasDaoProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.deleteExtrasUseCaseProvider = deleteExtrasUseCaseProvider;
    this.oldScenesCheckedPreferenceProvider = oldScenesCheckedPreferenceProvider;
    this.sceneFileHelperProvider = sceneFileHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public WarningPresenter get() {
    // Every provider is queried on each call, so unscoped dependencies are created anew for each
    // presenter. The argument order must match the WarningPresenter constructor.
    return new WarningPresenter(extrasDaoProvider.get(), fileManagerProvider.get(), deleteExtrasUseCaseProvider.get(), oldScenesCheckedPreferenceProvider.get(), sceneFileHelperProvider.get(), schedulersProvider.get());
  }

  /**
   * Only stores the providers and resolves none of them, so it can be called before the
   * dependencies are available.
   */
  public static WarningPresenter_Factory create(Provider<ExtrasDao> extrasDaoProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider,
      Provider<BooleanPreferenceType> oldScenesCheckedPreferenceProvider,
      Provider<SceneFileHelper> sceneFileHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new WarningPresenter_Factory(extrasDaoProvider, fileManagerProvider, deleteExtrasUseCaseProvider, oldScenesCheckedPreferenceProvider, sceneFileHelperProvider, schedulersProvider);
  }

  /**
   * Skips the providers for callers that already hold the dependencies, and does no null checks of
   * its own.
   */
  public static WarningPresenter newInstance(ExtrasDao extrasDao, FileManager fileManager,
      DeleteExtrasUseCase deleteExtrasUseCase, BooleanPreferenceType oldScenesCheckedPreference,
      SceneFileHelper sceneFileHelper, BaseSchedulerProvider schedulers) {
    return new WarningPresenter(extrasDao, fileManager, deleteExtrasUseCase, oldScenesCheckedPreference, sceneFileHelper, schedulers);
  }
}
