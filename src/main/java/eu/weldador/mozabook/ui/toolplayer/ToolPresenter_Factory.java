/*
 * Builds ToolPresenter objects from six providers kept since construction. get pulls one value
 * from each provider and passes them to newInstance, which calls the ToolPresenter constructor.
 * The static create and newInstance give ways to build the factory, or a presenter directly,
 * without an existing factory.
 */
package eu.weldador.mozabook.ui.toolplayer;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.properties.AppProperties;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

/**
 * No presenter is stored between calls, so each get returns a newly constructed ToolPresenter.
 */
public final class ToolPresenter_Factory implements Factory<ToolPresenter> {
  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<AppProperties> appPropertiesProvider;

  private final Provider<RxEventBus> eventBusProvider;

  /**
   * Plain String, so only its position in the arguments tells it apart from any other String the
   * caller might have.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ToolPresenter_Factory(
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AppProperties> appPropertiesProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<String> userAgentProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.appPropertiesProvider = appPropertiesProvider;
    this.eventBusProvider = eventBusProvider;
    this.userAgentProvider = userAgentProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ToolPresenter get() {
    // Providers are called in constructor-argument order on every call; a provider that makes a
    // new object per call gives each presenter its own copy.
    return newInstance(toolsRepositoryProvider.get(), fileManagerProvider.get(), appPropertiesProvider.get(), eventBusProvider.get(), userAgentProvider.get(), schedulersProvider.get());
  }

  public static ToolPresenter_Factory create(
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AppProperties> appPropertiesProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<String> userAgentProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ToolPresenter_Factory(toolsRepositoryProvider, fileManagerProvider, appPropertiesProvider, eventBusProvider, userAgentProvider, schedulersProvider);
  }

  /**
   * Lets a caller that already holds the six values build a presenter with no providers involved.
   */
  public static ToolPresenter newInstance(ToolsRepository toolsRepository,
      FileManager fileManager, AppProperties appProperties, RxEventBus eventBus,
      String userAgent, BaseSchedulerProvider schedulers) {
    // Argument order mirrors the ToolPresenter constructor, and nothing here checks the values for
    // null.
    return new ToolPresenter(toolsRepository, fileManager, appProperties, eventBus, userAgent, schedulers);
  }
}
