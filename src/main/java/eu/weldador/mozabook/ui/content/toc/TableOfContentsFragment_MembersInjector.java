/*
 * Fills a TableOfContentsFragment's dependency fields from eight Providers. injectMembers first
 * runs the DaggerFragment and BaseFragment setters. It then runs this class's own static setters
 * for the login repository, the file manager, the tools repository and the schedulers. Because the
 * own file-manager setter runs after the BaseFragment one within the same call, the fragment ends
 * up holding the value from fileManagerProvider2.
 */
package eu.weldador.mozabook.ui.content.toc;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

/**
 * Fills a TableOfContentsFragment's fields. It takes two FileManager providers; both set the one
 * fileManager field, declared in BaseFragment, the second after the first.
 */
public final class TableOfContentsFragment_MembersInjector implements MembersInjector<TableOfContentsFragment> {
	private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
	private final Provider<MbAnalytics> analyticsUtilProvider;
	private final Provider<FileManager> fileManagerProvider;
	private final Provider<MozaBookLogger> mozaBookLoggerProvider;
	private final Provider<LoginRepository> loginRepositoryProvider;
	/**
	 * Both file-manager Providers have the type Provider<FileManager>, so swapping them in a
	 * constructor or create call still compiles. Only their position decides which value the
	 * fragment finally keeps.
	 */
	private final Provider<FileManager> fileManagerProvider2;
	private final Provider<ToolsRepository> toolsRepositoryProvider;
	private final Provider<MbSchedulerProvider> schedulersProvider;

	/**
	 * Stores the eight Providers without calling get(), so no dependency is built until
	 * injectMembers runs.
	 */
	public TableOfContentsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
			Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
			Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<LoginRepository> loginRepositoryProvider,
			Provider<FileManager> fileManagerProvider2, Provider<ToolsRepository> toolsRepositoryProvider,
			Provider<MbSchedulerProvider> schedulersProvider) {
		this.androidInjectorProvider = androidInjectorProvider;
		this.analyticsUtilProvider = analyticsUtilProvider;
		this.fileManagerProvider = fileManagerProvider;
		this.mozaBookLoggerProvider = mozaBookLoggerProvider;
		this.loginRepositoryProvider = loginRepositoryProvider;
		this.fileManagerProvider2 = fileManagerProvider2;
		this.toolsRepositoryProvider = toolsRepositoryProvider;
		this.schedulersProvider = schedulersProvider;
	}

	/**
	 * Forwards the arguments in the same order. fileManagerProvider is the third argument and
	 * fileManagerProvider2 the sixth, and only the sixth one's value survives injection.
	 */
	public static MembersInjector<TableOfContentsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider, Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<FileManager> fileManagerProvider2, Provider<ToolsRepository> toolsRepositoryProvider, Provider<MbSchedulerProvider> schedulersProvider) {
		return new TableOfContentsFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, loginRepositoryProvider, fileManagerProvider2, toolsRepositoryProvider, schedulersProvider);
	}

	@Override
	public void injectMembers(TableOfContentsFragment instance) {
		DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
		BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
		// get() is still called here even though the value is overwritten a few steps later, so
		// any cost or side effect of this Provider still happens on each injection.
		BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
		BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
		// From here on, this class's own setters run. The unqualified injectFileManager call
		// resolves to the static method in this class, not to the one in
		// BaseFragment_MembersInjector.
		injectLoginRepository(instance, loginRepositoryProvider.get());
		// Sets the BaseFragment fileManager field again, now from fileManagerProvider2.
		injectFileManager(instance, fileManagerProvider2.get());
		injectToolsRepository(instance, toolsRepositoryProvider.get());
		injectSchedulers(instance, schedulersProvider.get());
	}

	public static void injectLoginRepository(TableOfContentsFragment instance, LoginRepository loginRepository) {
		instance.loginRepository = loginRepository;
	}

	/**
	 * Writes the same field that BaseFragment_MembersInjector.injectFileManager writes. Calling
	 * either one after injectMembers replaces the file manager the fragment holds.
	 */
	public static void injectFileManager(TableOfContentsFragment instance, FileManager fileManager) {
		instance.fileManager = fileManager;
	}

	public static void injectToolsRepository(TableOfContentsFragment instance, ToolsRepository toolsRepository) {
		instance.toolsRepository = toolsRepository;
	}

	/**
	 * Direct write with no null check. A null schedulers value is stored, and a null instance
	 * throws NullPointerException.
	 */
	public static void injectSchedulers(TableOfContentsFragment instance, MbSchedulerProvider schedulers) {
		instance.schedulers = schedulers;
	}
}
