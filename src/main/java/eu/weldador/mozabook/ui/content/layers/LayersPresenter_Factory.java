/*
 * Dagger factory for LayersPresenter. It holds one provider for each of the eleven constructor
 * arguments, and on each get it reads all of them in constructor order and builds a new presenter
 * through newInstance. The static create builds the factory from providers, and the static
 * newInstance calls the package-private constructor from within the same package. The presenter
 * starts loading its book in its constructor, so every get starts a new load.
 */
package eu.weldador.mozabook.ui.content.layers;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.layers.LayersRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.managers.LayersDownloadManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

public final class LayersPresenter_Factory implements Factory<LayersPresenter> {
  /**
   * Supplies the book code that the presenter's constructor receives under the name
   * content_ms_code.
   */
  private final Provider<String> bookCodeProvider;

  private final Provider<LayersRepository> layersRepositoryProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<LocalBooksRepository> localBooksRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Supplies the download manager that the presenter queries for progress sizes and for the layer
   * currently downloading.
   */
  private final Provider<LayersDownloadManager> layersDownloadManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ExtraManager> extraManagerProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<MbSchedulerProvider> schedulersProvider;

  /**
   * Only stores the providers; none of them is read until get.
   */
  public LayersPresenter_Factory(Provider<String> bookCodeProvider,
      Provider<LayersRepository> layersRepositoryProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<LocalBooksRepository> localBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LayersDownloadManager> layersDownloadManagerProvider,
      Provider<FileManager> fileManagerProvider, Provider<ExtraManager> extraManagerProvider,
      Provider<RxEventBus> eventBusProvider, Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<MbSchedulerProvider> schedulersProvider) {
    this.bookCodeProvider = bookCodeProvider;
    this.layersRepositoryProvider = layersRepositoryProvider;
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.localBooksRepositoryProvider = localBooksRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.layersDownloadManagerProvider = layersDownloadManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.extraManagerProvider = extraManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call returns a new presenter; whether its dependencies are shared depends on the
   * providers passed in.
   */
  @Override
  public LayersPresenter get() {
    // Argument order must match the constructor exactly: eventBus comes before mozaBookLogger
    // here, the reverse of their field order in the presenter.
    return newInstance(bookCodeProvider.get(), layersRepositoryProvider.get(), getBookUseCaseProvider.get(), localBooksRepositoryProvider.get(), loginRepositoryProvider.get(), layersDownloadManagerProvider.get(), fileManagerProvider.get(), extraManagerProvider.get(), eventBusProvider.get(), mozaBookLoggerProvider.get(), schedulersProvider.get());
  }

  /**
   * Static entry point that builds a factory from the providers, the same as calling the
   * constructor.
   */
  public static LayersPresenter_Factory create(Provider<String> bookCodeProvider,
      Provider<LayersRepository> layersRepositoryProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<LocalBooksRepository> localBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LayersDownloadManager> layersDownloadManagerProvider,
      Provider<FileManager> fileManagerProvider, Provider<ExtraManager> extraManagerProvider,
      Provider<RxEventBus> eventBusProvider, Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<MbSchedulerProvider> schedulersProvider) {
    return new LayersPresenter_Factory(bookCodeProvider, layersRepositoryProvider, getBookUseCaseProvider, localBooksRepositoryProvider, loginRepositoryProvider, layersDownloadManagerProvider, fileManagerProvider, extraManagerProvider, eventBusProvider, mozaBookLoggerProvider, schedulersProvider);
  }

  /**
   * Builds the presenter straight from resolved values, without providers.
   */
  public static LayersPresenter newInstance(String bookCode, LayersRepository layersRepository,
      GetBookUseCase getBookUseCase, LocalBooksRepository localBooksRepository,
      LoginRepository loginRepository, LayersDownloadManager layersDownloadManager,
      FileManager fileManager, ExtraManager extraManager, RxEventBus eventBus,
      MozaBookLogger mozaBookLogger, MbSchedulerProvider schedulers) {
    return new LayersPresenter(bookCode, layersRepository, getBookUseCase, localBooksRepository, loginRepository, layersDownloadManager, fileManager, extraManager, eventBus, mozaBookLogger, schedulers);
  }
}
