/*
 * Fills the dependency fields of a LayersFragment from thirteen Providers that are stored when the
 * injector is built. injectMembers walks the class chain from the top down. It gives one value to
 * the DaggerFragment setter, three to the BaseFragment setters and six to the UniversalFragment
 * setters, then uses this class's three static setters for the layers, download-manager and books
 * fields. Each Provider is asked once per injectMembers call, so dependencies are built at
 * injection time and not when the injector is made.
 */
package eu.weldador.mozabook.ui.content.layers;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.layers.LayersRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.managers.LayersDownloadManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.ui.content.UniversalFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

/**
 * Holds only Providers and no per-fragment state, so one instance can inject many fragments; each
 * one gets whatever its Providers return at the moment of injection.
 */
public final class LayersFragment_MembersInjector implements MembersInjector<LayersFragment> {
	private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
	private final Provider<MbAnalytics> analyticsUtilProvider;
	private final Provider<FileManager> fileManagerProvider;
	private final Provider<MozaBookLogger> mozaBookLoggerProvider;
	private final Provider<GetBookUseCase> getBookUseCaseProvider;
	private final Provider<LocalBooksRepository> localBooksRepositoryProvider;
	private final Provider<LoginRepository> loginRepositoryProvider;
	private final Provider<ExtraManager> extraManagerProvider;
	private final Provider<RxEventBus> eventBusProvider;
	private final Provider<MbSchedulerProvider> schedulersProvider;
	private final Provider<LayersRepository> layersRepositoryProvider;
	private final Provider<LayersDownloadManager> layersDownloadManagerProvider;
	private final Provider<BooksRepository> booksRepositoryProvider;

	/**
	 * Stores the thirteen Providers without calling get(), so nothing is built here. A null
	 * argument is not rejected; it would only fail later, when injectMembers calls get() on it.
	 */
	public LayersFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
			Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
			Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<GetBookUseCase> getBookUseCaseProvider,
			Provider<LocalBooksRepository> localBooksRepositoryProvider,
			Provider<LoginRepository> loginRepositoryProvider, Provider<ExtraManager> extraManagerProvider,
			Provider<RxEventBus> eventBusProvider, Provider<MbSchedulerProvider> schedulersProvider,
			Provider<LayersRepository> layersRepositoryProvider,
			Provider<LayersDownloadManager> layersDownloadManagerProvider,
			Provider<BooksRepository> booksRepositoryProvider) {
		this.androidInjectorProvider = androidInjectorProvider;
		this.analyticsUtilProvider = analyticsUtilProvider;
		this.fileManagerProvider = fileManagerProvider;
		this.mozaBookLoggerProvider = mozaBookLoggerProvider;
		this.getBookUseCaseProvider = getBookUseCaseProvider;
		this.localBooksRepositoryProvider = localBooksRepositoryProvider;
		this.loginRepositoryProvider = loginRepositoryProvider;
		this.extraManagerProvider = extraManagerProvider;
		this.eventBusProvider = eventBusProvider;
		this.schedulersProvider = schedulersProvider;
		this.layersRepositoryProvider = layersRepositoryProvider;
		this.layersDownloadManagerProvider = layersDownloadManagerProvider;
		this.booksRepositoryProvider = booksRepositoryProvider;
	}

	/**
	 * Static factory that passes its arguments to the constructor unchanged and in the same order.
	 * It returns the MembersInjector interface, so callers never name this class.
	 */
	public static MembersInjector<LayersFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider, Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<GetBookUseCase> getBookUseCaseProvider, Provider<LocalBooksRepository> localBooksRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<ExtraManager> extraManagerProvider, Provider<RxEventBus> eventBusProvider, Provider<MbSchedulerProvider> schedulersProvider, Provider<LayersRepository> layersRepositoryProvider, Provider<LayersDownloadManager> layersDownloadManagerProvider, Provider<BooksRepository> booksRepositoryProvider) {
		return new LayersFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, getBookUseCaseProvider, localBooksRepositoryProvider, loginRepositoryProvider, extraManagerProvider, eventBusProvider, schedulersProvider, layersRepositoryProvider, layersDownloadManagerProvider, booksRepositoryProvider);
	}

	@Override
	public void injectMembers(LayersFragment instance) {
		DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
		BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
		BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
		BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
		UniversalFragment_MembersInjector.injectGetBookUseCase(instance, getBookUseCaseProvider.get());
		UniversalFragment_MembersInjector.injectLocalBooksRepository(instance, localBooksRepositoryProvider.get());
		UniversalFragment_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
		UniversalFragment_MembersInjector.injectExtraManager(instance, extraManagerProvider.get());
		UniversalFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
		UniversalFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
		// The three fields that LayersFragment declares itself come last, through the static
		// setters below, so all inherited fields are already assigned by then.
		injectLayersRepository(instance, layersRepositoryProvider.get());
		injectLayersDownloadManager(instance, layersDownloadManagerProvider.get());
		injectBooksRepository(instance, booksRepositoryProvider.get());
	}

	/**
	 * Plain field write with no null check. A null value is stored as it is, and a null instance
	 * throws NullPointerException. The field must stay visible to this package, or the assignment
	 * stops compiling.
	 */
	public static void injectLayersRepository(LayersFragment instance, LayersRepository layersRepository) {
		instance.layersRepository = layersRepository;
	}

	/**
	 * Same direct write as injectLayersRepository. Being public and static, it lets other code set
	 * just this one field without running injectMembers.
	 */
	public static void injectLayersDownloadManager(LayersFragment instance, LayersDownloadManager layersDownloadManager) {
		instance.layersDownloadManager = layersDownloadManager;
	}

	/**
	 * Last step of injectMembers, and the same kind of unchecked direct write as the two setters
	 * above.
	 */
	public static void injectBooksRepository(LayersFragment instance, BooksRepository booksRepository) {
		instance.booksRepository = booksRepository;
	}
}
